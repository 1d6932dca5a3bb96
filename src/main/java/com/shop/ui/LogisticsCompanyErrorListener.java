/*
 * A network failure while loading logistics companies is shown through the activity's shared
 * network-error display with that screen's TAG.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LogisticsCompanyErrorListener implements Response.ErrorListener {

    final LogisticsCompanyActivity activity;

    LogisticsCompanyErrorListener(LogisticsCompanyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError(LogisticsCompanyActivity.TAG);
    }
}
