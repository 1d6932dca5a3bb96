/*
 * Volley error callback for the mall grid. It forwards the error unchanged to
 * IntegralMallFragment.onLoadError, the same path the success listener uses for failures.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IntegralMallErrorListener implements Response.ErrorListener {

    final IntegralMallFragment fragment ;

    IntegralMallErrorListener(IntegralMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onLoadError(error);
    }
}
