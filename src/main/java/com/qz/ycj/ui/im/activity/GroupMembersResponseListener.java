/*
 * Handles the reply to the group-member request. It dismisses loading first, then on status 1
 * parses the members into ConversationActivity.members and removes the conversation when the
 * current user is not among them. Status 16 sends the user to login and closes the screen, while 0
 * and 15 only log.
 */
package com.qz.ycj.ui.im.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.bean.ContactBean;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class GroupMembersResponseListener implements Response.Listener {
    final ConversationActivity activity;
    /**
     * Group id the request was sent for, used when the conversation has to be removed.
     */
    final String targetId;

    GroupMembersResponseListener(ConversationActivity context, String targetId) {
        activity = context;
        this.targetId = targetId;
    }

    @Override
    public void onResponse(Object jsonObject) {
        handleResponse((JSONObject) jsonObject);
    }

    public void handleResponse(JSONObject json) {
        // Dismissed before parsing, so the dialog closes even when the body lacks STATUS_CODE.
        activity.dismissLoading();
        Logger.tag(ConversationActivity.TAG, 1).debug("Response : %s", "getGroupMembers");
        Logger.tag(ConversationActivity.TAG, 0).info(json.toString());
        try {
            int statusCode = json.getInt("STATUS_CODE");
            switch (statusCode) {
                case 0:
                    Logger.tag(ConversationActivity.TAG, 0).info("server error : %s", json.getString("RESULT_MSG"));
                    break;
                case 1:
                    Logger.tag(ConversationActivity.TAG, 0).debug("request success!");
                    String result = json.getString("RESULT_DATA");
                    Gson gson = new Gson();
                    // Gson builds an ArrayList for a List type, which lets the result be assigned
                    // to an ArrayList.
                    ArrayList<ContactBean> members = gson.fromJson(result, new GroupMemberListToken(this).getType());
                    // Stored before the membership check, so the list is in place even when the
                    // screen is about to close.
                    activity.members = members;
                    boolean inGroup = activity.containsCurrentUser(members);
                    if (!inGroup) {
                        Toast.makeText(activity, "您不在该会话里面", Toast.LENGTH_LONG).show();
                        // Removal is asynchronous, and RemoveConversationCallback finishes the
                        // screen once the IM library confirms it.
                        activity.removeConversation(targetId);
                    }
                    break;
                case 15:
                    Logger.tag(ConversationActivity.TAG, 0).info("lack params!");
                    break;
                case 16:
                    Logger.tag(ConversationActivity.TAG, 0).debug("user login on other mobile , please re-login!");
                    // The log marks 16 as a login from another device, so the user is sent to the
                    // login screen and this screen closes.
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            Logger.tag(ConversationActivity.TAG, 0).error(e, "JSONException");
        }
    }
}
