/*
 * Volley error handler for main-activity requests that calls showNetworkError with
 * MainActivity.TAG, the same effect as CreateGroupErrorListener.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainActivityErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    MainActivityErrorListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError(MainActivity.TAG);
    }
}
