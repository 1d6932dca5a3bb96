/*
 * Volley error callback for the chat-record request, the first of the contact screen's two chained
 * requests; a failure shows the network error under that screen's tag.
 */
package com.qz.ycj.ui.im.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChatRecordErrorListener implements Response.ErrorListener {
    final ContactActivity activity;

    ChatRecordErrorListener(ContactActivity contactActivity) {
        activity = contactActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError(ContactActivity.TAG);
    }
}
