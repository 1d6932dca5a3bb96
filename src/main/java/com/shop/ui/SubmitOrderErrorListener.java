/*
 * Volley error handler for AddNewOrderActivity. It discards the error details and has the activity
 * report a network error.
 */
package com.shop.ui;

import com.android.volley.VolleyError;

class SubmitOrderErrorListener implements com.android.volley.Response.ErrorListener {
    final AddNewOrderActivity activity;

    SubmitOrderErrorListener(final AddNewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(AddNewOrderActivity.TAG);
    }
}
