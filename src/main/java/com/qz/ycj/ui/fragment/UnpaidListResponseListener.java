/*
 * Turns the JSON reply to the unpaid-orders request into a callback on UnpaidListFragment. It logs
 * the reply and switches on STATUS_CODE. On success, Gson parses RESULT_DATA into OrderBean items,
 * which are delivered with the PageLoader given at construction. Server errors, missing parameters
 * and malformed JSON all reach onLoadError as VolleyErrors. Status 16 opens the login screen and
 * finishes the host activity.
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

class UnpaidListResponseListener implements Response.Listener {
    final UnpaidListFragment fragment;
    final PageLoader target;

    UnpaidListResponseListener(UnpaidListFragment fragment, PageLoader target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject respObj) {
        Logger.of(UnpaidListFragment.TAG, 1).debug("Response : %s", "getServOrderForWaitServ");
        Logger.of(UnpaidListFragment.TAG, 0).info(respObj.toString());
        try {
            // A missing or non-numeric STATUS_CODE throws into the catch. A code matching no case
            // gives the fragment no callback at all.
            switch (respObj.getInt("STATUS_CODE")) {
                case 0:
                    Logger.of(UnpaidListFragment.TAG, 0).info("server error : %s", respObj.getString("RESULT_MSG"));
                    this.fragment.onLoadError(new VolleyError(respObj.getString("RESULT_MSG")));
                    break;
                case 1:
                    Logger.of(UnpaidListFragment.TAG, 0).debug("request success!");
                    // getString coerces the field to text, so a JSON array here comes back as its
                    // string form, which Gson then parses.
                    String dataStr = respObj.getString("RESULT_DATA");
                    // If RESULT_DATA holds the text null, Gson returns null, and that null list is
                    // passed to onLoadResult.
                    List<OrderBean> list = new Gson().fromJson(dataStr, new UnpaidOrderTypeToken(this).getType());
                    this.fragment.onLoadResult(this.target, list);
                    break;
                case 15:
                    Logger.of(UnpaidListFragment.TAG, 0).info("lack params!", new Object[0]);
                    this.fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.of(UnpaidListFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    LoginActivity.start(this.fragment.getActivity());
                    this.fragment.getActivity().finish();
                    break;
            }
        } catch (JSONException e) {
            Logger.of(UnpaidListFragment.TAG, 0).error(e, "JSONException");
            this.fragment.onLoadError(new VolleyError(e));
        }
    }
}
