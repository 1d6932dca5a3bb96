/*
 * Handles the home-data reply by reading STATUS_CODE. On 1 it maps the whole JSON object onto a
 * HomeDetailBean with Gson, stores it on the fragment and binds it. Codes 0 and 15 are only
 * logged, 16 opens the login screen and closes the current activity, and unlisted codes do
 * nothing.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.bean.HomeDetailBean;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

class HomeResponseListener implements Response.Listener
{
    final HomeFragment2 fragment;

    HomeResponseListener(HomeFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response)
    {
        // The raw Listener hands over an Object; the request must deliver a JSONObject, otherwise
        // this cast throws ClassCastException.
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response)
    {
        Logger.withTag(HomeFragment2.TAG, 1).debug("Response : %s", "getHomeMessage");
        Logger.withTag(HomeFragment2.TAG, 0).info(response.toString());
        try
        {
            // A missing or non-integer STATUS_CODE throws JSONException, which the catch below
            // only logs.
            int status = response.getInt("STATUS_CODE");
            switch (status)
            {
                case 1:
                    Logger.withTag(HomeFragment2.TAG, 0).debug("request success!");
                    Gson gson = new Gson();
                    HomeDetailBean res = gson.fromJson(response.toString(), HomeDetailBean.class);
                    // The bean must be stored before bindDetail runs, because bindDetail reads it
                    // from the fragment.
                    this.fragment.detailBean = res;
                    this.fragment.bindDetail();
                    break;
                case 0:
                    Logger.withTag(HomeFragment2.TAG, 0).info("server error : %s", response.getString("RESULT_MSG"));
                    break;
                case 15:
                    Logger.withTag(HomeFragment2.TAG, 0).info("lack params!");
                    break;
                case 16:
                    Logger.withTag(HomeFragment2.TAG, 0).debug("user login on other mobile , please re-login!");
                    LoginActivity.start(this.fragment.getActivity());
                    this.fragment.getActivity().finish();
                    break;
            }
        } catch (JSONException e)
        {
            Logger.withTag(HomeFragment2.TAG, 0).error(e, "JSONException");
        }
    }
}
