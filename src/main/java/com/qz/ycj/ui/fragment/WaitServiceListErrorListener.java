/*
 * Volley error callback that passes every failed waiting-for-service request, unchanged, to
 * WaitServiceListFragment's onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WaitServiceListErrorListener implements Response.ErrorListener {
    final WaitServiceListFragment fragment;

    WaitServiceListErrorListener(WaitServiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.onLoadError(error);
    }
}
