/*
 * Handles the JSON reply to the grab list request from OrderGrabFragment.requestData and reports
 * the outcome through the fragment's paging calls. On success the ARRORDER string is parsed with
 * Gson into a list of OrderBean and passed to onLoadResult together with the PageLoader captured
 * when the request was made. Codes 0 and 15, as well as any JSON failure, become a VolleyError
 * passed to onLoadError, and code 16 sends the user to login. Other codes do nothing.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;
import com.qz.ycj.ui.fragment.list.PageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class OrderListResponseListener implements Response.Listener<JSONObject> {

	final OrderGrabFragment fragment;
	/**
	 * PageLoader given to requestData; it is returned with the results so the page reaches the
	 * loader that asked for it.
	 */
	final PageLoader holder;

	OrderListResponseListener(OrderGrabFragment fragment, PageLoader holder) {
		this.fragment = fragment;
		this.holder = holder;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject response) {
		Logger.tag(OrderGrabFragment.TAG, 1).d("Response : %s", "reminderOrderList");
		Logger.tag(OrderGrabFragment.TAG, 0).json(response.toString());
		try {
			// Only code 1 delivers data; codes 0 and 15 end the load as an error.
			switch (response.getInt("STATUS_CODE")) {
				// 后台执行错误
				case 0:
					Logger.tag(OrderGrabFragment.TAG, 0).e("server error : %s",
							response.getString("RESULT_MSG"));
					fragment.onLoadError(new VolleyError(response.getString("RESULT_MSG")));
					break;
				// 请求成功，返回数据
				case 1:
					Logger.tag(OrderGrabFragment.TAG, 0).d("request success!");
					String arrOrder = response.getString("ARRORDER");
					Gson gson = new Gson();
					// ARRORDER arrives as a JSON string. The TypeToken subclass supplies
					// List<OrderBean> as the target type, which a class literal cannot express
					// because of erasure.
					List<OrderBean> bookings = gson.fromJson(arrOrder, new OrderListTypeToken3(this).getType());
					fragment.onLoadResult(holder, bookings);
					break;
				// 请求失败，缺少参数
				case 15:
					Logger.tag(OrderGrabFragment.TAG, 0).e("lack params!");
					fragment.onLoadError(new VolleyError("lack params!"));
					break;
				// 如果账户在其他设备登录，强制返回登录页面
				case 16:
					Logger.tag(OrderGrabFragment.TAG, 0).d(
							"user login on other mobile , please re-login!");
					// Without an attached activity there is nothing to start login from or to
					// finish, so the redirect is skipped.
					if (fragment.getActivity() == null) {
						break;
					}
					LoginActivity.start(fragment.getActivity());
					fragment.getActivity().finish();
					break;
				default:
					break;

			}
		} catch (JSONException e) {
			Logger.tag(OrderGrabFragment.TAG, 0).exception(e, "JSONException");
			// A malformed reply also ends the load through onLoadError, with the JSONException
			// wrapped in the error.
			fragment.onLoadError(new VolleyError(e));
		}
	}

}
