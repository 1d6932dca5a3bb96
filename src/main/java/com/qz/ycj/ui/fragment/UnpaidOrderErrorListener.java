/*
 * Passes each Volley failure of UnpaidOrderFragment's request straight to its onLoadError, the
 * same path server-reported errors take.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UnpaidOrderErrorListener implements Response.ErrorListener {

    final UnpaidOrderFragment fragment;

    UnpaidOrderErrorListener(UnpaidOrderFragment unpaidorderfragment) {
        fragment = unpaidorderfragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        fragment.onLoadError(volleyerror);
    }
}
