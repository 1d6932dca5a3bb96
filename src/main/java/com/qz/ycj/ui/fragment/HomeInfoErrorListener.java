/*
 * Network-failure callback for the home totals request: it logs the Volley error and shows a
 * connection-failed toast on the home fragment's activity.
 */
package com.qz.ycj.ui.fragment;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.qz.ycj.log.Logger;

class HomeInfoErrorListener implements ErrorListener {
	final HomeFragment fragment;
	HomeInfoErrorListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.with(getClass().getSimpleName(), 0).error(error, "VolleyError");
		Toast.makeText(fragment.getActivity(), "网络链接失败", Toast.LENGTH_SHORT).show();
	}

}
