package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Transport failures of the finish request show the shared network error.
 */
class OrderGoodsFinishErrorListener implements Response.ErrorListener {
    final OrderGoodsDetailActivity activity;

    OrderGoodsFinishErrorListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is not read. Timeouts, HTTP errors and parse failures all show this
        // message.
        activity.showNetworkError(OrderGoodsDetailActivity.TAG);
    }
}
