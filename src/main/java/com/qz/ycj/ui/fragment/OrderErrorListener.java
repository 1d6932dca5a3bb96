/*
 * Volley error callback for finished orders. It forwards the error unchanged to
 * OrderListFragment.onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderErrorListener implements Response.ErrorListener {

    final OrderListFragment fragment ;

    OrderErrorListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onLoadError(error);
    }
}
