/*
 * Handles the customer-detail JSON response for CustomerDetailActivity. On STATUS_CODE 1, the
 * whole response is parsed into a CustomerDetailBean, stored as activity.customerDetail and passed
 * to bindCustomer. Code 16 opens login and finishes the activity, and 0 and 15 only log. Loading
 * is dismissed after any status code that parses.
 */
package com.shop.ui;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;
import com.qz.ycj.bean.CustomerDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理客户详情请求结果的响应类。
 *
 */
class CustomerDetailResponseListener implements Listener<JSONObject> {
	
	final CustomerDetailActivity activity;
	
	CustomerDetailResponseListener(final CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleCustomerDetailResponse(response);
	}
	
	public void handleCustomerDetailResponse(final JSONObject response) {
		Logger.getLogger(CustomerDetailActivity.TAG, 1).debug("Response : %s", "findCustomerInfo");
		Logger.getLogger(CustomerDetailActivity.TAG, 0).info(response.toString());
		try {
			int statusCode = response.getInt("STATUS_CODE");
			switch (statusCode) {
			case 0:
				// 操作失败
				Logger.getLogger(CustomerDetailActivity.TAG, 0)
					.info("server error : %s", response.getString("RESULT_MSG"));
				break;
			case 1:
				// 操作成功
				Logger.getLogger(CustomerDetailActivity.TAG, 0).debug("request success!");
				Gson gson = new Gson();
				// Setting customerDetail is what lets the edit and add-order click listeners act,
				// since both do nothing while it is null.
				activity.customerDetail = gson.fromJson(response.toString(), CustomerDetailBean.class);
				activity.bindCustomer(activity.customerDetail);
				break;
			case 15:
				// 缺少必需参数
				Logger.getLogger(CustomerDetailActivity.TAG, 0).info("lack params!");
				break;
			case 16:
				// 状态无效
				// 请重新登录
				Logger.getLogger(CustomerDetailActivity.TAG, 0).debug("user login on other mobile , please re-login!");
				LoginActivity.start(activity);
				activity.finish();
				break;
			default:
				break;
			}
			activity.dismissLoading();
		} catch (JSONException e) {
			// A missing or non-integer STATUS_CODE ends here without dismissLoading being called.
			Logger.getLogger(CustomerDetailActivity.TAG, 0).error(e, "JSONException");
		}
	}
}
