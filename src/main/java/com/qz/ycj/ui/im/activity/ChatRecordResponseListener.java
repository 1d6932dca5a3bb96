/*
 * Handles the reply to the contact screen's chat-record request. On status 1 it parses RESULT_DATA
 * as a list of contacts and hands them to loadGroupList, which sends the second request. The
 * group-list listener later puts these contacts in front as a recent-contacts group.
 */
package com.qz.ycj.ui.im.activity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.bean.ContactBean;
import com.qz.ycj.log.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ChatRecordResponseListener implements Response.Listener {
    final ContactActivity activity;

    ChatRecordResponseListener(ContactActivity context) {
        this.activity = context;
    }

    @Override
    public void onResponse(Object jsonObject) {
        handleResponse((JSONObject) jsonObject);
    }

    public void handleResponse(JSONObject json) {
        Logger.tag(ContactActivity.TAG, 1).debug("Response : %s", "getUserChatRecord");
        Logger.tag(ContactActivity.TAG, 0).info(json.toString());
        try {
            int statusCode = json.getInt("STATUS_CODE");
            // Only status 1 continues the chain; any other code ends the loading here.
            switch (statusCode) {
                case 1:
                    Logger.tag(ContactActivity.TAG, 0).debug("request success!");
                    // RESULT_DATA is read as text and then parsed a second time by Gson.
                    String result = json.getString("RESULT_DATA");
                    Gson g = new Gson();
                    // The TypeToken subclass keeps the generic List<ContactBean> type so Gson
                    // builds typed elements.
                    List<ContactBean> recentContacts = g.fromJson(result, new ContactBeanListToken(this).getType());
                    activity.loadGroupList(recentContacts);
                    break;
                case 15:
                    Logger.tag(ContactActivity.TAG, 0).info("lack params!");
                    break;
            }
            if (statusCode != 1) activity.dismissLoading();
        } catch (JSONException e) {
            Logger.tag(ContactActivity.TAG, 0).error(e, "JSONException");
        }
    }
}
