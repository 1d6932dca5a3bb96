/*
 * Volley failure callback that ignores the VolleyError's details and calls the activity's
 * showNetworkError with OrderGoodsDetailActivity.TAG.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderGoodsCancelErrorListener implements Response.ErrorListener {
    final OrderGoodsDetailActivity activity;
    OrderGoodsCancelErrorListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(OrderGoodsDetailActivity.TAG);
    }
}
