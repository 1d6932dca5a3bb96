/*
 * Network error callback for the feedback request that passes the failure to the feedback
 * activity's network error display with its log tag.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SuggestErrorListener implements Response.ErrorListener {
    private final SuggestActivity activity;

    SuggestErrorListener(SuggestActivity that) {
        this.activity = that;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        activity.showNetworkError(SuggestActivity.TAG);
    }
}
