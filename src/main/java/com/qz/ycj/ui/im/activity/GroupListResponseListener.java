/*
 * Handles the reply to the shop contact-group request, the second of the contact picker's chained
 * requests, and ends that chain by dismissing the loading dialog. On status 1 it parses the
 * groups, puts the recent contacts from the first request in front as their own group, fills and
 * expands the list, and caches the groups in ContactSelection so later pickers skip both requests.
 */
package com.qz.ycj.ui.im.activity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.bean.ContactGroupBean;
import com.qz.ycj.log.Logger;
import com.qz.ycj.ui.im.ContactSelection;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class GroupListResponseListener implements Response.Listener {
    final ContactActivity activity;
    /**
     * Recent contacts parsed by ChatRecordResponseListener, carried here to form group 0.
     */
    final List recentContacts;

    GroupListResponseListener(ContactActivity contactActivity, List recentContacts) {
        activity = contactActivity;
        this.recentContacts = recentContacts;
    }

    @Override
    public void onResponse(Object jsonObject) {
        handleResponse((JSONObject) jsonObject);
    }

    public void handleResponse(JSONObject json) {
        Logger.tag(ContactActivity.TAG, 1).debug("Response : %s", "getServUserGroupByShop");
        Logger.tag(ContactActivity.TAG, 0).info(json.toString());
        try {
            int statusCode = json.getInt("STATUS_CODE");
            switch (statusCode) {
                case 1:
                    Logger.tag(ContactActivity.TAG, 0).debug("request success!");
                    String result = json.getString("RESULT_DATA");
                    Gson g = new Gson();
                    List<ContactGroupBean> groups = g.fromJson(result, new ContactGroupListToken(this).getType());
                    // Inserting at index 0 makes recent contacts the first group, which is why
                    // both load paths expand group 0; for example, a reply with groups X and Y
                    // becomes recent, X, Y.
                    groups.add(0, new ContactGroupBean(null, "最近联系人", recentContacts));
                    activity.adapter.addGroups(groups);
                    activity.listView.expandGroup(0);
                    // Caching happens only on status 1, so a failed load leaves the groups null
                    // and the next opening repeats both requests.
                    ContactSelection.getInstance().setGroups(groups);
                    break;
                case 15:
                    Logger.tag(ContactActivity.TAG, 0).info("lack params!");
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.tag(ContactActivity.TAG, 0).error(e, "JSONException");
        }
    }
}
