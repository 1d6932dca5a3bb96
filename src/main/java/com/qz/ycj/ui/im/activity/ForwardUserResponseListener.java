/*
 * Handles the reply to the forward request. Status 1 removes the group conversation through the IM
 * library, whose callback then finishes the screen, while status 15 and other statuses only log.
 * The loading dialog is dismissed for every status that parses.
 */
package com.qz.ycj.ui.im.activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.qz.ycj.log.Logger;

class ForwardUserResponseListener implements Response.Listener {
    final ConversationActivity activity;
    /**
     * Group id captured when the request was sent, so the conversation removed is the one that was
     * forwarded.
     */
    final String targetId;

    ForwardUserResponseListener(ConversationActivity context, String targetId) {
        activity = context;
        this.targetId = targetId;
    }

    @Override
    public void onResponse(Object jsonObject) {
        handleResponse((JSONObject) jsonObject);
    }

    public void handleResponse(JSONObject json) {
        Logger.tag(ConversationActivity.TAG, 1).debug("Response : %s", "forwardUser");
        Logger.tag(ConversationActivity.TAG, 0).info(json.toString());
        try {
            int statusCode = json.getInt("STATUS_CODE");
            switch (statusCode) {
                case 1:
                    Logger.tag(ConversationActivity.TAG, 0).debug("request success!");
                    activity.removeConversation(targetId);
                    break;
                case 15:
                    Logger.tag(ConversationActivity.TAG, 0).info("lack params!");
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.tag(ConversationActivity.TAG, 0).error(e, "JSONException");
        }
    }
}
