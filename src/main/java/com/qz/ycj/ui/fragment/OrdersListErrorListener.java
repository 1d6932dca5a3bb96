/*
 * Volley error callback for an order search request; it hands any failure unchanged to the search
 * fragment's onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrdersListErrorListener implements Response.ErrorListener {
    final SearchOrderFragment fragment;

    OrdersListErrorListener(SearchOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onLoadError(error);
    }
}
