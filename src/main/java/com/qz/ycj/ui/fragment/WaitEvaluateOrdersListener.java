/*
 * Handles the reply to the wait-evaluate order page request made in
 * WaitEvaluateOrderFragment.requestData. onResponse casts the reply to JSONObject, and
 * handleResponse branches on STATUS_CODE. Code 1 parses RESULT_DATA with Gson into OrderBean
 * objects for the waiting loader. Codes 0 and 15, and JSON failures, go to onLoadError. Code 16
 * opens the login screen and closes the activity.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.bean.OrderBean;
import com.shop.ui.LoginActivity;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.log.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class WaitEvaluateOrdersListener implements Response.Listener {

    final WaitEvaluateOrderFragment fragment;
    final PageLoader loader;

    WaitEvaluateOrdersListener(WaitEvaluateOrderFragment fragment, PageLoader loader) {
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response) {
        // The cast holds only for replies that are JSONObjects; any other type throws
        // ClassCastException.
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        Logger.withTag(WaitEvaluateOrderFragment.TAG, 1).debug("Response : %s", "getServOrderForWaitEvaluate");
        Logger.withTag(WaitEvaluateOrderFragment.TAG, 0).json(response.toString());

        try {
            // Any code other than 1, 0, 15 or 16 matches no case, so the loader gets neither a
            // result nor an error.
            switch (response.getInt("STATUS_CODE")) {
                case 1://正确的处理流程
                    Logger.withTag(WaitEvaluateOrderFragment.TAG, 0).debug("request success!");
                    String data = response.getString("RESULT_DATA");
                    Gson gson = new Gson();
                    // Here the list is read from RESULT_DATA, and OrderListTypeToken2 supplies the
                    // generic List<OrderBean> type that Gson needs.
                    List<OrderBean> loadResult = gson.fromJson(data, new OrderListTypeToken2(this).getType());
                    // Only status 1 gives the loader a result; codes 0 and 15 end the load with
                    // onLoadError.
                    fragment.onLoadResult(loader, loadResult);
                    break;
                case 0:
                    String msg = response.getString("RESULT_MSG");
                    Logger.withTag(WaitEvaluateOrderFragment.TAG, 0).error("server error : %s", msg);
                    // The server's RESULT_MSG becomes the error text, so the message logged above
                    // is also what the error path receives.
                    fragment.onLoadError(new VolleyError(msg));
                    break;
                case 15:
                    Logger.withTag(WaitEvaluateOrderFragment.TAG, 0).error("lack params!");
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.withTag(WaitEvaluateOrderFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    // The reply can arrive after the fragment has left its activity. Without this
                    // check, getActivity().finish() would throw NullPointerException.
                    if (fragment.getActivity() == null) {
                        break;
                    }
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
            }
        } catch (JSONException e) {
            Logger.withTag(WaitEvaluateOrderFragment.TAG, 0).logException(e, "JSONException");
            // Wrapping the JSONException in a VolleyError ends the load through the same error
            // path as network failures.
            fragment.onLoadError(new VolleyError(e));
        }

    }
}
