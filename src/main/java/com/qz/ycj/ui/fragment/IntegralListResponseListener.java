/*
 * Handles the JSON reply to one integral list request on behalf of MyIntegralListFragment. It logs
 * the raw reply, reads STATUS_CODE, and on success turns RESULT_DATA into IntegralListBean objects
 * with Gson and hands them to the fragment together with the load mode it was built with. Error
 * codes reach onLoadError, and one code sends the user back to the login screen.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.bean.IntegralListBean;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class IntegralListResponseListener implements Response.Listener<JSONObject> {
    final MyIntegralListFragment fragment;
    /**
     * Returned unchanged with the parsed list so the fragment can tell which load this reply
     * answers.
     */
    final PageLoader mode;

    IntegralListResponseListener(MyIntegralListFragment fragment, PageLoader mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        Logger.tag(MyIntegralListFragment.TAG, 1).debug("Response : %s", "getIntegralList");
        Logger.tag(MyIntegralListFragment.TAG, 0).print(response.toString());
        // A missing STATUS_CODE or RESULT_DATA key throws JSONException, caught below, where the
        // fragment is told the load failed.
        try {
            final int code = response.getInt("STATUS_CODE");
            // Only status 1 delivers data. Codes 0 and 15 end the load as an error, and any
            // unlisted code is ignored silently.
            switch (code) {
                case 1:
                    Logger.tag(MyIntegralListFragment.TAG, 0).debug("request success!");
                    // getString yields the value as JSON text, which Gson then parses a second
                    // time into the bean list.
                    String result = response.getString("RESULT_DATA");
                    Gson gson = new Gson();
                    List<IntegralListBean> list = gson.fromJson(result, new IntegralListTypeToken(this).getType());
                    fragment.onLoadResult(mode, list);
                    break;
                case 0:
                    Logger.tag(MyIntegralListFragment.TAG, 0).print("server error : %s", response.getString("RESULT_MSG"));
                    // The server's RESULT_MSG becomes the error message; if that key is absent,
                    // the JSONException path reports instead.
                    fragment.onLoadError(new VolleyError(response.getString("RESULT_MSG")));
                    break;
                case 15:
                    Logger.tag(MyIntegralListFragment.TAG, 0).print("lack params!");
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.tag(MyIntegralListFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    // Code 16 replaces the screen with login and finishes the activity rather than
                    // reporting an error.
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
            }
        } catch (JSONException e) {
            Logger.tag(MyIntegralListFragment.TAG, 0).exception(e, "JSONException");
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
