/*
 * Handles the server reply to the member screen's add-member request. Status 1 returns the chosen
 * contact to the caller as the result and closes the screen, while status 15 and any other status
 * only log. The loading dialog is dismissed after every status that parses.
 */
package com.qz.ycj.ui.im.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.qz.ycj.bean.ContactBean;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class CarryUFlyResponseListener implements Response.Listener {
    final GroupMemberActivity activity;
    /**
     * Contact that was sent to the server; it becomes the result extra on success.
     */
    final ContactBean bean;

    CarryUFlyResponseListener(GroupMemberActivity groupMemberActivity, ContactBean contactBean) {
        activity = groupMemberActivity;
        this.bean = contactBean;
    }

    @Override
    public void onResponse(Object jsonObject) {
        handleResponse((JSONObject) jsonObject);
    }

    public void handleResponse(JSONObject json) {
        Logger.tag(GroupMemberActivity.TAG, 1).debug("Response : %s", "carryUFly");
        Logger.tag(GroupMemberActivity.TAG, 0).info(json.toString());
        try {
            int statusCode = json.getInt("STATUS_CODE");
            switch (statusCode) {
                case 1:
                    Logger.tag(GroupMemberActivity.TAG, 0).debug("request success!");
                    Intent intent = new Intent();
                    // ConversationActivity reads this key under request code 7 and appends the
                    // contact to its member list.
                    intent.putExtra("intent_extra_add_new_member", bean);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    break;
                case 15:
                    Logger.tag(GroupMemberActivity.TAG, 0).info("lack params!");
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.tag(GroupMemberActivity.TAG, 0).error(e, "JSONException");
        }
    }
}
