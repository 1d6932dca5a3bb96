/*
 * Volley error callback that passes every failure unchanged to the target's onLoadError, the same
 * pattern GrabErrorListener uses for OrderGrabFragment.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorForwarder implements Response.ErrorListener {
	final CarOrderFragment target;

	VolleyErrorForwarder(CarOrderFragment target){
		this.target = target;
	}

	@Override
	public void onErrorResponse(VolleyError paramVolleyError) {
		target.onLoadError(paramVolleyError);
	}
}
