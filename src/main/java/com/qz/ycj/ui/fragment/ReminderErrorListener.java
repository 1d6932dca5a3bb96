package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qz.ycj.ui.fragment.list.PullListFragment;

/**
 * Reminder failures go to the same error handling as list loads (reminder tab 1 or tab 3).
 */
class ReminderErrorListener implements Response.ErrorListener {

    final PullListFragment<?> fragment;

    ReminderErrorListener(PullListFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onLoadError(error);
    }
}
