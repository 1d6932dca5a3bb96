/*
 * Handles the consultant-detail JSON response for ConsultantDetailActivity by branching on
 * STATUS_CODE. On success, the whole response is parsed into a SaDetailBean and stored as
 * activity.detail before initViews is called. Code 16 opens login and finishes the activity, and 0
 * and 15 only log. No loading indicator is dismissed here.
 */
package com.shop.ui;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;
import com.qz.ycj.bean.SaDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理顾问详情相关请求结果的响应类。
 *
 */
class ConsultantDetailResponseListener implements Listener<JSONObject> {
	
	final ConsultantDetailActivity activity;
	
	ConsultantDetailResponseListener(final ConsultantDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		handleConsultantDetailResponse(response);
	}
	
	public void handleConsultantDetailResponse(final JSONObject response) {
		Logger.getLogger(ConsultantDetailActivity.TAG, 1).debug("Response : %s", "getSaDetail");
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
				Gson gson = new Gson();
				// Assigned before initViews runs. The certificate click and status-update handlers
				// read this same field afterwards.
				activity.detail = gson.fromJson(response.toString(), SaDetailBean.class);
				activity.initViews();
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
				// Finishing removes this screen from the back stack, so pressing back on the login
				// screen does not return here.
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
