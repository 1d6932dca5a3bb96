/*
 * Volley error callback for the consultant status update; it only calls showNetworkError, so
 * statusView, actionButton and detail keep their previous values.
 */
package com.shop.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * error listener for volley error.
 *
 */
class ConsultantStatusErrorListener implements ErrorListener {
	
	final ConsultantDetailActivity activity;
	
	ConsultantStatusErrorListener(final ConsultantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showNetworkError(ConsultantDetailActivity.TAG);
	}
}
