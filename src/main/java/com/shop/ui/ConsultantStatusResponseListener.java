/*
 * Applies the result of the consultant status-update request to ConsultantDetailActivity. On
 * STATUS_CODE 1, it does not read a new status from the response. Instead it advances the locally
 * held activity.detail status and rewrites the status label and action button to match. Code 16
 * opens login and finishes the activity, and 0 and 15 only log.
 */
package com.shop.ui;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

import com.qz.ycj.log.Logger;

/**
 * 处理顾问状态更新请求结果的响应类。
 *
 */
class ConsultantStatusResponseListener implements Listener<JSONObject> {
	
	final ConsultantDetailActivity activity;
	
	ConsultantStatusResponseListener(final ConsultantDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		handleConsultantStatusResponse(response);
	}
	
	public void handleConsultantStatusResponse(final JSONObject response) {
		Logger.getLogger(ConsultantDetailActivity.TAG, 1).debug("Response : %s", "setSaUptoDown");
		Logger.getLogger(ConsultantDetailActivity.TAG, 0).info(response.toString());
		try {
			int statusCode = response.getInt("STATUS_CODE");
			switch (statusCode) {
			case 0:
				// 操作失败
				Logger.getLogger(ConsultantDetailActivity.TAG, 0)
					.info("server error : %s", response.getString("RESULT_MSG"));
				break;
			case 1:
				// 操作成功
				Logger.getLogger(ConsultantDetailActivity.TAG, 0).debug("request success!");
				// The status steps 0 to 1, 1 to 2, and 2 to 1, so a consultant at 0 reaches 1
				// after one success and 2 after the next. Any other value changes nothing. The
				// else-if chain runs one step per response; separate ifs would cascade from 0
				// straight to 2 in a single call.
				if (activity.detail.getStatus() == 0) {
					activity.statusView.setText("使用中");
					activity.actionButton.setText("停用账号");
					activity.detail.setStatus(1);
				} else if (activity.detail.getStatus() == 1) {
					// Status 1 turns into the disabled label with an enable button, the reverse of
					// the in-use label and disable button used for statuses 0 and 2.
					activity.statusView.setText("已停用");
					activity.actionButton.setText("启用账号");
					activity.detail.setStatus(2);
				} else if (activity.detail.getStatus() == 2) {
					activity.statusView.setText("使用中");
					activity.actionButton.setText("停用账号");
					activity.detail.setStatus(1);
				}
				break;
			case 15:
				// 缺少必需参数
				Logger.getLogger(ConsultantDetailActivity.TAG, 0).info("lack params!");
				break;
			case 16:
				// 状态无效
				// 请重新登录
				Logger.getLogger(ConsultantDetailActivity.TAG, 0).debug("user login on other mobile , please re-login!");
				LoginActivity.start(activity);
				activity.finish();
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			Logger.getLogger(ConsultantDetailActivity.TAG, 0).error(e, "JSONException");
		}
	}

}
