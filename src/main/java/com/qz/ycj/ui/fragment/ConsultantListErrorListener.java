/*
 * Volley error callback for the consultant list: every request failure is passed unchanged to the
 * fragment's onLoadError, and the listener keeps no state beyond that fragment reference.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ConsultantListErrorListener implements Response.ErrorListener {
    final ConsultantListFragment fragment;

    ConsultantListErrorListener(ConsultantListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.onLoadError(error);
    }
}
