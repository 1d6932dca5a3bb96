/*
 * Handles the product-detail JSON response for CommodDetailActivity. On STATUS_CODE 1, the whole
 * response object is parsed into a CommodDetailBean rather than a RESULT_DATA field. That bean is
 * stored on the activity and passed to showDetail. Codes 0 and 15 only log, and the loading
 * indicator is dismissed after any status code that parses.
 */
package com.shop.ui;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;
import com.qz.ycj.bean.CommodDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理商品详情相关接口请求结果的响应类。
 *
 */
class CommodDetailResponseListener implements Listener<JSONObject> {
	
	final CommodDetailActivity activity;
	
	CommodDetailResponseListener(final CommodDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		handleCommodDetailResponse(response);
	}
	
	public void handleCommodDetailResponse(final JSONObject response) {
		Logger.getLogger(CommodDetailActivity.TAG, 1).debug("Response : %s", "getDetailById");
		Logger.getLogger(CommodDetailActivity.TAG, 0).info(response.toString());
		try {
			int statusCode = response.getInt("STATUS_CODE");
			switch (statusCode) {
			case 0:
				// 请求操作失败
				Logger.getLogger(CommodDetailActivity.TAG, 0)
					.info("server error : %s", response.getString("RESULT_MSG"));
				break;
			case 1:
				// 请求操作成功
				Logger.getLogger(CommodDetailActivity.TAG, 0).debug("request success!");
				Gson gson = new Gson();
				// Gson maps the top-level keys of the response onto CommodDetailBean, so the
				// bean's fields must match top-level JSON names, not a nested payload.
				activity.commodDetail = gson.fromJson(response.toString(), CommodDetailBean.class);
				activity.showDetail(activity.commodDetail);
				break;
			case 15:
				// 缺少必需参数
				Logger.getLogger(CommodDetailActivity.TAG, 0).info("lack params!");
				break;
			default:
				break;
			}
			activity.dismissLoading();
		} catch (JSONException e) {
			// A missing or non-integer STATUS_CODE ends here, and dismissLoading is then not
			// called.
			Logger.getLogger(CommodDetailActivity.TAG, 0).error(e, "JSONException");
		}
	}
}
