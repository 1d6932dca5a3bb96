/*
 * Forwards a Volley failure of the finished-orders request to FinishedOrdersFragment.onLoadError.
 * This is the same path the response listener uses for server-side errors.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FinishedOrdersErrorListener implements Response.ErrorListener {
    final FinishedOrdersFragment fragment;

    FinishedOrdersErrorListener(final FinishedOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.onLoadError(volleyError);
    }

}
