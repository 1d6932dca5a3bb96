/*
 * Handles the JSON reply to one monthly orders request for OrdersOfMonthFragment. It logs the raw
 * reply, reads STATUS_CODE, and on success parses RESULT_DATA with Gson into OrderBean objects
 * that go to the fragment with the load mode given at construction. Error codes end in
 * onLoadError, and one code returns the user to login and closes the activity.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class OrdersOfMonthResponseListener implements Response.Listener<JSONObject> {
    final OrdersOfMonthFragment fragment;
    /**
     * Handed back unchanged with the list so the fragment can tell which load this reply answers.
     */
    final PageLoader mode;

    OrdersOfMonthResponseListener(OrdersOfMonthFragment fragment, PageLoader mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        Logger.tag(OrdersOfMonthFragment.TAG, 1).debug("Response : %s", "getServOrderForQueryOfMonth");
        Logger.tag(OrdersOfMonthFragment.TAG, 0).print(response.toString());
        // A missing STATUS_CODE or RESULT_DATA key lands in the catch below, which reports the
        // failure to the fragment.
        try {
            final int code = response.getInt("STATUS_CODE");
            // Data is delivered only for status 1. Codes 0 and 15 end the load as an error, and
            // other codes are dropped silently.
            switch (code) {
                case 1:
                    Logger.tag(OrdersOfMonthFragment.TAG, 0).debug("request success!");
                    // RESULT_DATA comes back as JSON text and is parsed a second time by Gson into
                    // orders.
                    String result = response.getString("RESULT_DATA");
                    Gson gson = new Gson();
                    List<OrderBean> list = gson.fromJson(result, new OrdersOfMonthTypeToken(this).getType());
                    fragment.onLoadResult(mode, list);
                    break;
                case 0:
                    Logger.tag(OrdersOfMonthFragment.TAG, 0).print("server error : %s", response.getString("RESULT_MSG"));
                    // RESULT_MSG becomes the error message; if the key is absent the JSONException
                    // path reports instead.
                    fragment.onLoadError(new VolleyError(response.getString("RESULT_MSG")));
                    break;
                case 15:
                    Logger.tag(OrdersOfMonthFragment.TAG, 0).print("lack params!");
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.tag(OrdersOfMonthFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    // Code 16 sends the user to login and finishes the activity rather than
                    // reporting an error.
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;

            }

        } catch (JSONException e) {
            Logger.tag(OrdersOfMonthFragment.TAG, 0).exception(e, "JSONException");
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
