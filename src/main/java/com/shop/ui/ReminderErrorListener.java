/*
 * Failure handler for the reminder request on the order detail screen; it passes the activity's
 * TAG to showNetworkError so the activity reports the network problem.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReminderErrorListener implements Response.ErrorListener {
    final MerchantOrderDetailActivity activity;

    ReminderErrorListener(MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError(MerchantOrderDetailActivity.TAG);
    }
}
