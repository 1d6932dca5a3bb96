/*
 * Volley error callback for the grab list request made in OrderGrabFragment.requestData; it hands
 * every failure unchanged to the fragment's onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GrabErrorListener implements Response.ErrorListener {
	final OrderGrabFragment fragment;

	GrabErrorListener(OrderGrabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError paramVolleyError) {
		fragment.onLoadError(paramVolleyError);
	}
}
