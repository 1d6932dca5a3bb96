/*
 * Network error callback for the schedule request that passes the failure to the time-split
 * activity's network error display with its log tag.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TimeSplitErrorListener implements Response.ErrorListener {

    private final TimeSplitActivity activity;

    TimeSplitErrorListener(TimeSplitActivity that) {
        this.activity = that;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        activity.showNetworkError(TimeSplitActivity.TAG);
    }
}
