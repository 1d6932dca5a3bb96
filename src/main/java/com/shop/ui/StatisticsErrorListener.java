/*
 * Network error callback for the order statistics request that passes the failure to the
 * statistics activity's network error display with its log tag.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StatisticsErrorListener implements Response.ErrorListener {

    private final StatisticsActivity activity;

    StatisticsErrorListener(StatisticsActivity that) {
        this.activity = that;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        activity.showNetworkError(StatisticsActivity.TAG);
    }
}
