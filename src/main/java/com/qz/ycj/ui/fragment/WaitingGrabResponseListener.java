/*
 * Turns the JSON reply to the grabbable-orders list request into a callback on
 * WaitingGrabListFragment. It logs the reply and switches on STATUS_CODE. On success, Gson parses
 * RESULT_DATA into OrderBean items, which are delivered with the PageLoader given at construction.
 * Status 0, status 15 and malformed JSON reach onLoadError as VolleyErrors. Status 16 opens the
 * login screen and finishes the host activity.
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

class WaitingGrabResponseListener implements Response.Listener {
    final WaitingGrabListFragment fragment;
    final PageLoader target;

    WaitingGrabResponseListener(WaitingGrabListFragment fragment, PageLoader target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject respObj) {
        Logger.of(WaitingGrabListFragment.TAG, 1).debug("Response : %s", "getServOrderForCanGrab");
        Logger.of(WaitingGrabListFragment.TAG, 0).info(respObj.toString());
        try {
            // A missing or non-numeric STATUS_CODE throws into the catch. Codes with no case here,
            // such as 11, give the fragment no callback.
            switch (respObj.getInt("STATUS_CODE")) {
                case 0:
                    Logger.of(WaitingGrabListFragment.TAG, 0).info("server error : %s", respObj.getString("RESULT_MSG"));
                    this.fragment.onLoadError(new VolleyError(respObj.getString("RESULT_MSG")));
                    break;
                case 1:
                    Logger.of(WaitingGrabListFragment.TAG, 0).debug("request success!");
                    // If RESULT_DATA holds the text null, Gson returns null, and onLoadResult
                    // receives a null list.
                    String dataStr = respObj.getString("RESULT_DATA");
                    List<OrderBean> list = new Gson().fromJson(dataStr, new WaitingGrabOrderTypeToken(this).getType());
                    this.fragment.onLoadResult(this.target, list);
                    break;
                case 15:
                    Logger.of(WaitingGrabListFragment.TAG, 0).info("lack params!", new Object[0]);
                    this.fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.of(WaitingGrabListFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    // The fragment is told of no error in this case: the login screen starts and
                    // the host activity finishes.
                    LoginActivity.start(this.fragment.getActivity());
                    this.fragment.getActivity().finish();
                    break;
            }
        } catch (JSONException e) {
            Logger.of(WaitingGrabListFragment.TAG, 0).error(e, "JSONException");
            this.fragment.onLoadError(new VolleyError(e));
        }
    }
}
