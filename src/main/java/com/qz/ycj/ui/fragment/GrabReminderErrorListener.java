/*
 * Volley error callback for the reminder request sent by OrderGrabFragment.grabOrder; it passes
 * the error to the fragment's onLoadError, the same path that list-load failures take.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.VolleyError;

class GrabReminderErrorListener implements com.android.volley.Response.ErrorListener {
	final OrderGrabFragment fragment;

	GrabReminderErrorListener(OrderGrabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError paramVolleyError) {
		fragment.onLoadError(paramVolleyError);
	}


}
