/*
 * Volley error callback for WiatExamineFragment: every network or request failure is passed
 * unchanged to its onLoadError, the same path that server-reported errors take.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ExamineListErrorListener implements Response.ErrorListener {
    final WiatExamineFragment fragment;

    ExamineListErrorListener(WiatExamineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.onLoadError(error);
    }
}
