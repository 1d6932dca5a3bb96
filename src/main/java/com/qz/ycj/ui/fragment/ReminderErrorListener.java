package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reminder failures go to the same error handling as list loads.
 */
class ReminderErrorListener implements Response.ErrorListener {

    final PendingOrderFragment fragment;

    ReminderErrorListener(PendingOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onLoadError(error);
    }
}
