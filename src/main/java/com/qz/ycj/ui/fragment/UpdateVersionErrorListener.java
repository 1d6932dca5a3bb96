/*
 * Network-failure callback for the version check. It shows a connection-failed toast on the
 * user-center fragment's activity and discards the error without logging it.
 */
package com.qz.ycj.ui.fragment;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class UpdateVersionErrorListener implements ErrorListener {
	final UserCenterFragment fragment;
	UpdateVersionErrorListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		Toast.makeText(fragment.getActivity(), "网络链接失败",
				Toast.LENGTH_SHORT).show();
	}
}
