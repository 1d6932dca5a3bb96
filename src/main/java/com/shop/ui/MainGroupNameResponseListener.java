/*
 * Handles the group-name reply by refreshing Rong IM's cached group info. An empty name or icon is
 * replaced with a fixed default, and the marker icon "LOCAL" maps to an empty URI.
 */
package com.shop.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;

import com.qz.ycj.log.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import org.json.JSONException;
import org.json.JSONObject;

class MainGroupNameResponseListener implements Response.Listener {

    final MainActivity activity;

    MainGroupNameResponseListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Object response) {
        handleGroupNameResponse((JSONObject) response);
    }

    public void handleGroupNameResponse(JSONObject response) {
        Logger.withTag(MainActivity.TAG, 1).debug("Response : %s", "getGroupName");
        // Logs the whole response for every reply.
        Logger.withTag(MainActivity.TAG, 0).error(response.toString());

        try {
            int errCode = response.getInt("STATUS_CODE");
            switch (errCode) {
                case 1:
                    Logger.withTag(MainActivity.TAG, 0).debug("request success!");
                    // Any missing key throws JSONException, and the cache is left unrefreshed.
                    String groupName = response.getString("GROUP_NAME");
                    String groupIcon = response.getString("GROUP_ICON");
                    String groupId = response.getString("GROUP_ID");

                    // TextUtils.isEmpty treats both null and "" as empty.
                    if (TextUtils.isEmpty(groupName)) groupName = "默认群组名";
                    if (TextUtils.isEmpty(groupIcon))
                        groupIcon = "http://img0w.pconline.com.cn/pconline/1401/15/4172339_touxiang/23.jpg";

                    // The LOCAL check runs after defaulting, so an empty icon never reaches it as
                    // empty.
                    if ("LOCAL".equals(groupIcon)) {
                        RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, groupName, Uri.parse("")));
                    } else {
                        RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, groupName, Uri.parse(groupIcon)));
                    }
                    break;
                case 15:
                    Logger.withTag(MainActivity.TAG, 0).error("lack params!");
                    break;
                // Codes other than 1 and 15, including 0, are ignored without logging.
                default:
                    break;
            }

        } catch (JSONException e) {
            Logger.withTag(MainActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
