/*
 * Volley error handler with an empty callback, so a failed request that uses it produces no
 * message, no log and no loading-state change.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainActivityNoopErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    MainActivityNoopErrorListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
