/*
 * Passes a Volley request failure straight to the reminder tab 1 fragment's onLoadError, the same
 * method the success listener uses for its error cases.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PendingOrdersErrorListener implements Response.ErrorListener {

    final ReminderTabOneFragment fragment;

    PendingOrdersErrorListener(ReminderTabOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onLoadError(error);
    }
}
