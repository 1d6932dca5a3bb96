/*
 * Error handler for the service-permission request with an empty body, so a network failure leaves
 * the user's current permission flags unchanged.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ServicePowerNoopErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    ServicePowerNoopErrorListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
