package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Sends every Volley failure of WaitServiceOrderFragment's request to its onLoadError.
 */
class OrderListFragmentErrorListener implements Response.ErrorListener {

    final WaitServiceOrderFragment fragment;

    OrderListFragmentErrorListener(WaitServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        fragment.onLoadError(volleyerror);
    }
}
