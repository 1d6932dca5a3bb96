package com.shop.ui;

import com.android.volley.VolleyError;

/**
 * Behaves the same as MerchantOrderFinishErrorListener; the error object itself is never
 * inspected.
 */
class MerchantOrderDetailLoadErrorListener implements com.android.volley.Response.ErrorListener{
    final MerchantOrderDetailActivity activity;
    MerchantOrderDetailLoadErrorListener(final MerchantOrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the activity's shared network-error path runs, tagged with the detail screen's TAG.
        activity.showNetworkError(MerchantOrderDetailActivity.TAG);
    }
}
