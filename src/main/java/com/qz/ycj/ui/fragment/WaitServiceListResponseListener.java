/*
 * Turns the JSON reply to the waiting-for-service request into a callback on
 * WaitServiceListFragment. It logs the reply and switches on STATUS_CODE. On success, Gson parses
 * RESULT_DATA into OrderBean items, which go to onLoadResult with the PageLoader given at
 * construction. Status 0, status 15 and malformed JSON become VolleyErrors for onLoadError. Status
 * 16 sends the user to the login screen and finishes the host activity.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;
import com.qz.ycj.ui.fragment.list.PageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class WaitServiceListResponseListener implements Response.Listener {
    final WaitServiceListFragment fragment;
    final PageLoader target;

    WaitServiceListResponseListener(WaitServiceListFragment fragment, PageLoader target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject respObj) {
        Logger.of(WaitServiceListFragment.TAG, 1).debug("Response : %s", "getServOrderForWaitServ");
        Logger.of(WaitServiceListFragment.TAG, 0).info(respObj.toString());
        try {
            // A missing or non-numeric STATUS_CODE throws into the catch. A code outside 0, 1, 15
            // and 16 leaves the fragment without any callback.
            switch (respObj.getInt("STATUS_CODE")) {
                case 0:
                    Logger.of(WaitServiceListFragment.TAG, 0).info("server error : %s", respObj.getString("RESULT_MSG"));
                    this.fragment.onLoadError(new VolleyError(respObj.getString("RESULT_MSG")));
                    break;
                case 1:
                    Logger.of(WaitServiceListFragment.TAG, 0).debug("request success!");
                    // getString coerces the value to text, and a missing RESULT_DATA throws and
                    // ends the load as an error.
                    String dataStr = respObj.getString("RESULT_DATA");
                    List<OrderBean> list = new Gson().fromJson(dataStr, new WaitServiceOrderTypeToken(this).getType());
                    this.fragment.onLoadResult(this.target, list);
                    break;
                case 15:
                    Logger.of(WaitServiceListFragment.TAG, 0).info("lack params!", new Object[0]);
                    this.fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.of(WaitServiceListFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    // No error reaches the fragment here: the login screen opens and the host
                    // activity is finished.
                    LoginActivity.start(this.fragment.getActivity());
                    this.fragment.getActivity().finish();
                    break;
            }
        } catch (JSONException e) {
            Logger.of(WaitServiceListFragment.TAG, 0).error(e, "JSONException");
            this.fragment.onLoadError(new VolleyError(e));
        }
    }
}
