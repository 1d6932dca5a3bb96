/*
 * Volley error callback that passes every failed waiting-grab list request, unchanged, to
 * WaitingGrabListFragment's onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WaitingGrabErrorListener implements Response.ErrorListener {
    final WaitingGrabListFragment fragment;

    WaitingGrabErrorListener(WaitingGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.onLoadError(error);
    }
}
