/*
 * Volley error handler for the push request. Whatever the VolleyError, it makes
 * OrderDetailActivity show a network error under its TAG.
 */
package com.shop.ui;

import com.android.volley.VolleyError;

class OrderDetailPushErrorListener implements com.android.volley.Response.ErrorListener {
    final OrderDetailActivity activity;

    OrderDetailPushErrorListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(OrderDetailActivity.TAG);
    }
}
