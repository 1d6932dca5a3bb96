/*
 * Volley error callback for the customer-detail request; it only calls showNetworkError, so
 * customerDetail is left unchanged and dependent clicks keep their current behaviour.
 */
package com.shop.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * error listener for volley error.
 *
 */
class CustomerDetailErrorListener implements ErrorListener {
	
	final CustomerDetailActivity activity;
	
	CustomerDetailErrorListener(final CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showNetworkError(CustomerDetailActivity.TAG);
	}
}
