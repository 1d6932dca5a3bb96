/*
 * Network error callback for the rankings request that hands the failure to the statistics
 * activity's network error display, tagged with its log tag.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RankingsErrorListener implements Response.ErrorListener {
    private final StatisticsActivity activity;

    RankingsErrorListener(StatisticsActivity that) {
        this.activity = that;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        activity.showNetworkError(StatisticsActivity.TAG);
    }
}
