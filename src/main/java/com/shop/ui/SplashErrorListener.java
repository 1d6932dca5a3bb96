/*
 * Network error callback for splash-screen requests that passes the failure to the splash
 * activity's network error display with its log tag.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashErrorListener implements Response.ErrorListener {
    private final SplashActivity activity;

    SplashErrorListener(SplashActivity that) {
        this.activity = that;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        activity.showNetworkError(SplashActivity.TAG);
    }
}
