/*
 * Turns the server's JSON reply for one order-list page into either a loaded page or a failure on
 * the fragment. Volley calls onResponse, which casts the raw object and hands it to
 * handleResponse. On success, handleResponse parses the ARRORDER string into OrderBean objects
 * through ReminderOrderListTypeToken. It then passes them, together with the PageLoader the
 * request came from, to onLoadResult. Every response is logged in full first.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.shop.ui.LoginActivity;
import com.qz.ycj.log.Logger;
import com.qz.ycj.ui.fragment.list.PageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one page of the order list; codes 0 and 15 end the load as an error, and other codes
 * except 1 and 16 are ignored.
 */
class ReminderOrderListListener implements Response.Listener {

    final ReminderTabThreeFragment owner;
    final PageLoader helper;

    ReminderOrderListListener(ReminderTabThreeFragment owner, PageLoader pagehelper) {
        this.owner = owner;
        helper = pagehelper;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes Volley delivers a JSONObject; any other body type throws
        // ClassCastException here.
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject jsonobject) {
        Logger.tag(ReminderTabThreeFragment.TAG, 1).debug("Response : %s", "reminderOrderList");
        Logger.tag(ReminderTabThreeFragment.TAG, 0).info(jsonobject.toString());
        try {
            // A missing STATUS_CODE throws JSONException, which ends the load as an error.
            int i = jsonobject.getInt("STATUS_CODE");
            switch (i) {
                case 0:
                    Logger.tag(ReminderTabThreeFragment.TAG, 0).info("server error : %s", new Object[]{jsonobject.getString("RESULT_MSG")});
                    owner.onLoadError(new VolleyError(jsonobject.getString("RESULT_MSG")));
                    break;

                case 1:
                    Logger.tag(ReminderTabThreeFragment.TAG, 0).debug("request success!");
                    // An absent ARRORDER also makes getString throw JSONException, so the load
                    // ends as an error rather than as an empty page.
                    String s = jsonobject.getString("ARRORDER");
                    Object obj = (List) (new Gson()).fromJson(s, (new ReminderOrderListTypeToken(this)).getType());
                    // The PageLoader captured at request time goes back with the list, tying the
                    // result to the load that started it.
                    owner.onLoadResult(helper, (List) obj);
                    break;

                case 15:
                    Logger.tag(ReminderTabThreeFragment.TAG, 0).info("lack params!", new Object[0]);
                    owner.onLoadError(new VolleyError("lack params!"));
                    break;

                case 16:
                    Logger.tag(ReminderTabThreeFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    // For code 16 the login screen opens and the hosting activity finishes;
                    // neither onLoadResult nor onLoadError is called for this page.
                    LoginActivity.start(owner.getActivity());
                    owner.getActivity().finish();
                    break;

                default:
                    break;
            }
        } catch (JSONException jsonexception) {
            Logger.tag(ReminderTabThreeFragment.TAG, 0).error(jsonexception, "JSONException");
            owner.onLoadError(new VolleyError(jsonexception));
        }
    }
}
