/*
 * Parses the reminder order list reply for reminder tab 1 and gives the outcome to the fragment,
 * together with the PageLoader that asked for the page. Volley hands over a plain Object, and
 * onResponse casts it to JSONObject. handleResponse then branches on STATUS_CODE: 1 parses
 * ARRORDER with Gson into OrderBean objects, 0 and 15 report a load error, and 16 sends the user
 * to login and closes the activity.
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

class PendingOrdersListener implements Response.Listener {

    final ReminderTabOneFragment fragment;
    final PageLoader loader;

    PendingOrdersListener(ReminderTabOneFragment fragment, PageLoader loader) {
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response) {
        // The cast holds only when the request returns a JSONObject; any other response type
        // throws ClassCastException here.
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        Logger.withTag(ReminderTabOneFragment.TAG, 1).debug("Response : %s", "reminderOrderList");
        Logger.withTag(ReminderTabOneFragment.TAG, 0).json(response.toString());

        try {
            // A missing or non-numeric STATUS_CODE makes getInt throw JSONException, and the catch
            // turns that into a load error. Codes not listed match no case, so the loader gets
            // neither a result nor an error.
            switch (response.getInt("STATUS_CODE")) {
                case 1://正确的处理流程
                    Logger.withTag(ReminderTabOneFragment.TAG, 0).debug("request success!");
                    String data = response.getString("ARRORDER");
                    Gson gson = new Gson();
                    // A plain List.class cannot carry the element type, so the token subclass
                    // supplies List<OrderBean> for Gson to build typed beans.
                    List<OrderBean> loadResult = gson.fromJson(data, new PendingOrderTypeToken(this).getType());
                    // Only this branch calls onLoadResult; codes 0 and 15 end the load with
                    // onLoadError.
                    fragment.onLoadResult(loader, loadResult);
                    break;
                case 0:
                    String msg = response.getString("RESULT_MSG");
                    Logger.withTag(ReminderTabOneFragment.TAG, 0).error("server error : %s", msg);
                    fragment.onLoadError(new VolleyError(msg));
                    break;
                case 15:
                    Logger.withTag(ReminderTabOneFragment.TAG, 0).error("lack params!");
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.withTag(ReminderTabOneFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    // Code 16 ends the session: the login screen is started and the hosting
                    // activity is finished, so the list does not stay on screen.
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
            }
        } catch (JSONException e) {
            Logger.withTag(ReminderTabOneFragment.TAG, 0).logException(e, "JSONException");
            // Wrapping the JSONException in a VolleyError sends parse failures down the same path
            // as network failures.
            fragment.onLoadError(new VolleyError(e));
        }

    }
}
