/*
 * Reports a failed cancel-order network call by passing the detail activity's TAG to its
 * showNetworkError, so the activity decides how the failure is shown.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CancelOrderErrorListener implements Response.ErrorListener {
    final MerchantOrderDetailActivity activity;

    CancelOrderErrorListener(MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError(MerchantOrderDetailActivity.TAG);
    }
}
