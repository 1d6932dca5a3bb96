/*
 * Volley error handler for the order-finish request. It ignores the VolleyError details and lets
 * MerchantOrderDetailActivity report a network error under its TAG.
 */
package com.shop.ui;

import com.android.volley.VolleyError;

class MerchantOrderFinishErrorListener implements com.android.volley.Response.ErrorListener{
    final MerchantOrderDetailActivity activity;
    MerchantOrderFinishErrorListener(final MerchantOrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(MerchantOrderDetailActivity.TAG);
    }
}
