/*
 * Volley error handler for the integral request. It ignores the VolleyError and has
 * MyIntegralActivity report a network error.
 */
package com.shop.ui;

import com.android.volley.VolleyError;

class UserIntegralErrorListener implements com.android.volley.Response.ErrorListener {
    final MyIntegralActivity activity;

    UserIntegralErrorListener(final MyIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(MyIntegralActivity.TAG);
    }
}
