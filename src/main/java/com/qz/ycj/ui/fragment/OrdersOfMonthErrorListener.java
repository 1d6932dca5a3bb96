/*
 * Volley error callback for a monthly orders request; any failure is passed straight to the
 * fragment's onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrdersOfMonthErrorListener implements Response.ErrorListener {
    final OrdersOfMonthFragment fragment;

    OrdersOfMonthErrorListener(OrdersOfMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onLoadError(error);
    }
}
