/*
 * Volley error callback for the product-detail request; each failure is reported only through the
 * activity's showNetworkError, tagged with its TAG.
 */
package com.shop.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * error listener for volley error.
 *
 */
class CommodDetailErrorListener implements ErrorListener {
	
	final CommodDetailActivity activity;
	
	CommodDetailErrorListener(final CommodDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showNetworkError(CommodDetailActivity.TAG);
	}	
}
