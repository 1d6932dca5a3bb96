/*
 * Volley error callback for a consultant list request; it forwards any network or server failure
 * unchanged to the fragment's onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ConsultantSearchErrorListener implements Response.ErrorListener {
    final ConsultantSearchFragment fragment;

    ConsultantSearchErrorListener(ConsultantSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onLoadError(error);
    }
}
