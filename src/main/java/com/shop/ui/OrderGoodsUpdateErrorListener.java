package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Transport failures of the update request show the shared network error.
 */
class OrderGoodsUpdateErrorListener implements Response.ErrorListener {
    final OrderGoodsDetailActivity activity;

    OrderGoodsUpdateErrorListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(OrderGoodsDetailActivity.TAG);
    }
}
