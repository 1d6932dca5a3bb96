/*
 * Handles the JSON reply to one order search for SearchOrderFragment. After logging the raw reply
 * it reads STATUS_CODE; on success RESULT_DATA is parsed by Gson into OrderBean objects and passed
 * to the fragment with the stored load mode. Error codes go to onLoadError, and one code sends the
 * user to the login screen and closes the activity.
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

class OrdersListResponseListener implements Response.Listener<JSONObject> {
    final SearchOrderFragment fragment;
    /**
     * Returned unchanged with the list so the fragment knows which kind of load the reply belongs
     * to.
     */
    final PageLoader mode;

    OrdersListResponseListener(SearchOrderFragment fragment, PageLoader mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        Logger.tag(SearchOrderFragment.TAG, 1).debug("Response : %s", "getServOrderForQuery");
        Logger.tag(SearchOrderFragment.TAG, 0).print(response.toString());
        // A JSONException from a missing key is caught below, and the fragment is told the load
        // failed.
        try {
            final int code = response.getInt("STATUS_CODE");
            // Only status 1 hands data to the fragment. Codes 0 and 15 end the load as an error,
            // and any other code is ignored.
            switch (code) {
                case 1:
                    Logger.tag(SearchOrderFragment.TAG, 0).debug("request success!");
                    // RESULT_DATA is taken as JSON text and parsed again by Gson into the order
                    // list.
                    String result = response.getString("RESULT_DATA");
                    Gson gson = new Gson();
                    List<OrderBean> list = gson.fromJson(result, new OrdersListTypeToken(this).getType());
                    fragment.onLoadResult(mode, list);
                    break;
                case 0:
                    Logger.tag(SearchOrderFragment.TAG, 0).print("server error : %s", response.getString("RESULT_MSG"));
                    // The server's RESULT_MSG becomes the error text; without that key the
                    // JSONException path reports instead.
                    fragment.onLoadError(new VolleyError(response.getString("RESULT_MSG")));
                    break;
                case 15:
                    Logger.tag(SearchOrderFragment.TAG, 0).print("lack params!");
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.tag(SearchOrderFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    // Code 16 opens login and finishes the activity instead of ending the load
                    // with an error.
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;

            }

        } catch (JSONException e) {
            Logger.tag(SearchOrderFragment.TAG, 0).exception(e, "JSONException");
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
