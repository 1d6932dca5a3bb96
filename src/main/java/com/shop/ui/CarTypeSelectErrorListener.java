/*
 * On a Volley network error, reports the failure through showNetworkError and hides both the
 * loading view and the series list, so neither a spinner nor stale series stays visible.
 */
package com.shop.ui;

import android.view.View;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * error listener for volley error.
 *
 */
class CarTypeSelectErrorListener implements ErrorListener {
	
	final CarTypeSelectActivity activity;
	
	CarTypeSelectErrorListener(final CarTypeSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showNetworkError(CarTypeSelectActivity.TAG);
		activity.modelLoadingView.setVisibility(View.GONE);
		activity.seriesListView.setVisibility(View.GONE);
	}

}
