/*
 * Network and HTTP failures take this route, while server status errors reach the same onLoadError
 * through WaitServiceOrderResponseListener, so the fragment handles both in one method.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Sends every Volley failure of WaitServiceOrderFragment's request to its onLoadError.
 */
class WaitServiceOrderErrorListener implements Response.ErrorListener {

    final WaitServiceOrderFragment fragment;

    WaitServiceOrderErrorListener(WaitServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        fragment.onLoadError(volleyerror);
    }
}
