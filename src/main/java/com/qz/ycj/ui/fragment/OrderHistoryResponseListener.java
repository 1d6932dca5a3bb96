/*
 * Success callback for a paged car order-history request. It logs the reply and switches on
 * STATUS_CODE. On 1 it parses RESULT_DATA, which is held as a JSON string, into a list and hands
 * it with the page loader to CarOrderFragment.onLoadResult. On 16 it opens the login screen and
 * finishes the current activity.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.shop.ui.LoginActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class OrderHistoryResponseListener implements Listener<JSONObject> {
	/**
	 * Page loader passed back unchanged, together with the parsed list, to the owner's
	 * onLoadResult.
	 */
	final PageLoader callback;
	final CarOrderFragment owner;
	OrderHistoryResponseListener(CarOrderFragment owner, PageLoader callback) {
		this.owner = owner;
		this.callback = callback;
	}
	@Override
	public void onResponse(JSONObject response) {
		handleOrderHistoryResponse(response);
	}
	public void handleOrderHistoryResponse(JSONObject response) {
		Logger.with(CarOrderFragment.TAG, 1).info("Response : %s", "getServOrderForCarHistory");
		Logger.with(CarOrderFragment.TAG, 0).print(response.toString());
		try {
			switch (response.getInt("STATUS_CODE")) {
			case 1:
				Logger.with(CarOrderFragment.TAG, 0).info("request success!");
				String resultData = response.getString("RESULT_DATA");
				// OrderListTypeToken supplies the element type for Gson; the raw List is passed on
				// without a checked element type.
				List orderBeans = new Gson().fromJson(resultData, new OrderListTypeToken(this).getType());
				owner.onLoadResult(callback, orderBeans);
				break;
			case 0:
				Logger.with(CarOrderFragment.TAG, 0).print("server error : %s", response.getString("RESULT_MSG"));
				break;
			case 15:
				Logger.with(CarOrderFragment.TAG, 0).print("lack params!");
				break;
			// Only code 1 calls onLoadResult. Codes 0, 15, 16 and any unknown code never deliver a
			// result to the page loader.
			case 16:
				Logger.with(CarOrderFragment.TAG, 0).info("user login on other mobile , please re-login!");
				LoginActivity.start(owner.getActivity());
				owner.getActivity().finish();
				break;
			}
		} catch (JSONException e) {
			Logger.with(CarOrderFragment.TAG, 0).error(e, "JSONException");
		}
	}
}
