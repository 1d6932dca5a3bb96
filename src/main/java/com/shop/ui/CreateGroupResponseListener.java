/*
 * Handles the reply to the group-creation request made from the main screen. On STATUS_CODE 1 it
 * reads the group's id, name and icon URL, stores them in RongIM's group info cache, and then
 * opens the group chat from the main activity. Code 15 is only logged, and every other code is
 * ignored. A missing field or a non-integer status ends in the JSONException handler.
 */
package com.shop.ui;

import android.net.Uri;

import com.android.volley.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class CreateGroupResponseListener implements Response.Listener<JSONObject> {
    final MainActivity activity;

    CreateGroupResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject object) {
        handleResponse(object);
    }

    public void handleResponse(JSONObject response) {
        Logger.withTag(MainActivity.TAG, 1).debug(
                "Response : %s", "createMulitGroup");
        Logger.withTag(MainActivity.TAG, 0).json(
                response.toString());
        try {
            int statusCode = response.getInt("STATUS_CODE");
            String groupId = null;
            String groupName = null;
            String groupIcon = null;
            switch (statusCode) {
                case 1:
                    Logger.withTag(MainActivity.TAG, 0)
                            .debug("request success!");
                    // All three fields must be present: if any getString throws, neither the cache
                    // update nor the chat start happens.
                    groupId = response.getString("GROUP_ID");
                    groupName = response.getString("GROUP_NAME");
                    groupIcon = response.getString("GROUP_ICON");
                    // Refreshing first means the cache already holds this name and icon when the
                    // group chat is opened.
                    RongIM.getInstance().refreshGroupInfoCache(
                            new Group(groupId, groupName, Uri
                                    .parse(groupIcon)));
                    RongIM.getInstance().startGroupChat(activity,
                            groupId, groupName);
                    break;
                case 15:
                    Logger.withTag(MainActivity.TAG, 0).error(
                            "lack params!");
                    break;
            }
        } catch (JSONException ex) {
            Logger.withTag(MainActivity.TAG, 0).exception(ex,
                    "JSONException");
        }
    }
}
