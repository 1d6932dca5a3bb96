/*
 * Volley error callback for the second chained request, which fetches the shop's contact groups;
 * any failure shows the network error under the contact screen's tag.
 */
package com.qz.ycj.ui.im.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GroupListErrorListener implements Response.ErrorListener {
    final ContactActivity activity;

    GroupListErrorListener(ContactActivity contactActivity) {
        activity = contactActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError(ContactActivity.TAG);
    }
}
