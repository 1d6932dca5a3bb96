/*
 * Success callback for the version check that logs the raw reply and dispatches on STATUS_CODE. On
 * code 1 it maps the whole response to UpdateVersionBean and calls
 * UserCenterFragment.showUpdateDialog, which offers the download. On code 2 it tells the user the
 * installed version is already the latest.
 */
package com.qz.ycj.ui.fragment;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;
import com.qz.ycj.bean.UpdateVersionBean;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateVersionResponseListener implements Listener<JSONObject> {
	final UserCenterFragment fragment;
	UpdateVersionResponseListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleUpdateVersionResponse(response);
	}
	public void handleUpdateVersionResponse(JSONObject response) {
		Logger.with(UserCenterFragment.TAG, 1).info("Response : %s", "updateVersion");
		Logger.with(UserCenterFragment.TAG, 0).print(response.toString());
		try {
			// A missing or non-integer STATUS_CODE raises JSONException, which is caught below.
			// Codes 0 and 15 are only logged, and unknown codes do nothing.
			switch (response.getInt("STATUS_CODE")) {
			case 1:
				UpdateVersionBean versionBean = new Gson().fromJson(response.toString(), UpdateVersionBean.class);
				fragment.showUpdateDialog(versionBean);
				break;
			case 0:
				Logger.with(UserCenterFragment.TAG, 0).print("server error : %s", response.getString("RESULT_MSG"));
				break;
			case 15:
				Logger.with(UserCenterFragment.TAG, 0).print("lack params!");
				break;
			case 2:
				Toast.makeText(fragment.getActivity(), "当前为最新版本", Toast.LENGTH_SHORT).show();
				Logger.with(UserCenterFragment.TAG, 0).info("版本号已最新");
				break;
			}
		} catch (JSONException e) {
			Logger.with(UserCenterFragment.TAG, 0).error(e, "JSONException");
		}
	}
}
