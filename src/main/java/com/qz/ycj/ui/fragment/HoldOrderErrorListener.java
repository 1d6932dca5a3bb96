/*
 * Error callback for the grab request: it hides the host's loading indicator, then passes the
 * error to the waiting-grab fragment's onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.shop.ui.BaseActivity;

class HoldOrderErrorListener implements Response.ErrorListener {
    final WaitingGrabListFragment fragment;

    HoldOrderErrorListener(WaitingGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // instanceof is false for null, so a detached fragment (getActivity() null) skips the
        // dismissal.
        if (this.fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.fragment.getActivity()).dismissLoading();
        }
        this.fragment.onLoadError(error);
    }
}
