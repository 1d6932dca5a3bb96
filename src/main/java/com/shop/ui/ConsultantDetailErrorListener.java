/*
 * Volley error callback for the consultant-detail request; it only calls showNetworkError, leaving
 * the views and activity.detail unchanged.
 */
package com.shop.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * error listener for volley error.
 *
 */
class ConsultantDetailErrorListener implements ErrorListener {
	
	final ConsultantDetailActivity activity;
	
	ConsultantDetailErrorListener(final ConsultantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showNetworkError(ConsultantDetailActivity.TAG);
	}
}
