/*
 * Volley failure callback that ignores the VolleyError's details and calls the activity's
 * showNetworkError with OrderGoodsDetailActivity.TAG.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderGoodsDetailErrorListener implements Response.ErrorListener {
    final OrderGoodsDetailActivity activity;
    OrderGoodsDetailErrorListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(OrderGoodsDetailActivity.TAG);
    }
}
