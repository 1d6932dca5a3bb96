/*
 * Volley error handler for the finish request. It discards the VolleyError and has
 * OrderDetailActivity show a network error under its TAG.
 */
package com.shop.ui;

import com.android.volley.VolleyError;

class OrderDetailFinishErrorListener implements com.android.volley.Response.ErrorListener {
    final OrderDetailActivity activity;

    OrderDetailFinishErrorListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(OrderDetailActivity.TAG);
    }
}
