/*
 * A network failure while submitting shipping details is shown through the activity's shared
 * network-error display, tagged with its TAG.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LogisticsInfoErrorListener implements Response.ErrorListener {

    final LogisticsInformationActivity activity;

    LogisticsInfoErrorListener(LogisticsInformationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError(LogisticsInformationActivity.TAG);
    }
}
