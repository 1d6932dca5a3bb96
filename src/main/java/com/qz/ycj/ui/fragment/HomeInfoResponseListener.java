/*
 * Success callback for the home totals request that logs the raw JSON and dispatches on its
 * STATUS_CODE field. Only code 1 reaches the screen: the whole response is mapped onto
 * HomeInfoBean and passed to HomeFragment.showHomeInfo.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;
import com.qz.ycj.bean.HomeInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

class HomeInfoResponseListener implements Listener<JSONObject> {
	final HomeFragment fragment;
	HomeInfoResponseListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleHomeInfoResponse(response);
	}
	public void handleHomeInfoResponse(JSONObject response) {
		Logger.with(HomeFragment.TAG, 1).info("Response : %s", "getHomeInfo");
		Logger.with(HomeFragment.TAG, 0).print(response.toString());
		try {
			// Codes 0 and 15 are only logged, and any other code is silently ignored. A missing or
			// non-integer STATUS_CODE throws JSONException, which is caught and logged below.
			switch (response.getInt("STATUS_CODE")) {
			case 1:
				Logger.with(HomeFragment.TAG, 0).info("request success!");
				HomeInfoBean infoBean = new Gson().fromJson(response.toString(), HomeInfoBean.class);
				fragment.showHomeInfo(infoBean);
				break;
			case 0:
				Logger.with(HomeFragment.TAG, 0).print("server error : %s", response.getString("RESULT_MSG"));
				break;
			case 15:
				Logger.with(HomeFragment.TAG, 0).print("lack params!");
				break;
			}
		} catch (JSONException e) {
			Logger.with(HomeFragment.TAG, 0).error(e, "JSONException");
		}
	}
}
