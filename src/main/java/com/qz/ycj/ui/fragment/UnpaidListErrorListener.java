/*
 * Volley error callback that passes every failed unpaid-orders request, unchanged, to
 * UnpaidListFragment's onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UnpaidListErrorListener implements Response.ErrorListener {
    final UnpaidListFragment fragment;

    UnpaidListErrorListener(UnpaidListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.onLoadError(error);
    }
}
