/*
 * Volley error callback for the group-member request sent from ConversationActivity.initData;
 * failures go to showNetworkError with the conversation screen's tag, and members stays null.
 */
package com.qz.ycj.ui.im.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GroupMembersErrorListener implements Response.ErrorListener {
    final ConversationActivity activity;

    GroupMembersErrorListener(ConversationActivity conversationActivity) {
        activity = conversationActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError(ConversationActivity.TAG);
    }
}
