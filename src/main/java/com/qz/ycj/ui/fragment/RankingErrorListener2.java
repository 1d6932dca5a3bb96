/*
 * Passes a Volley failure of the rankings request straight to RankingFragment.onLoadError, the
 * same handler used for server-side error codes.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RankingErrorListener2 implements Response.ErrorListener {
    final RankingFragment fragment;

    RankingErrorListener2(final RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.onLoadError(volleyError);
    }

}
