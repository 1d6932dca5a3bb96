package com.shop.ui;

import com.android.volley.VolleyError;

/**
 * Behaves the same as MerchantOrderDetailErrorListener; the error object itself is never
 * inspected.
 */
class MerchantOrderDetailRetryErrorListener implements com.android.volley.Response.ErrorListener{
    final MerchantOrderDetailActivity activity;
    MerchantOrderDetailRetryErrorListener(final MerchantOrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(MerchantOrderDetailActivity.TAG);
    }
}
