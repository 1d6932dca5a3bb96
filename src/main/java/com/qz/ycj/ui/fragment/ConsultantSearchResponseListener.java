/*
 * Handles the JSON reply to one consultant list request for one fragment and load type.
 * STATUS_CODE picks the branch: success posts the WAITNUM count on the default EventBus, parses
 * the ARRSA array with Gson and passes the list to the fragment. Codes 0 and 15 report an error,
 * code 16 sends the user to login, and a missing key or bad value ends in onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.bean.SaBean;
import com.qz.ycj.ui.fragment.list.PagedLoadType;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;
import com.qz.ycj.event.ConsultantCountEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ConsultantSearchResponseListener implements Response.Listener<JSONObject> {
    final ConsultantSearchFragment fragment;
    /**
     * Passed back unchanged with the parsed list so the fragment knows which kind of load this
     * reply answers.
     */
    final PagedLoadType mode;

    ConsultantSearchResponseListener(ConsultantSearchFragment fragment, PagedLoadType mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        Logger.tag(ConsultantSearchFragment.TAG, 1).debug("Response : %s", "getSaList");
        Logger.tag(ConsultantSearchFragment.TAG, 0).print(response.toString());
        try {
            final int code = response.getInt("STATUS_CODE");
            // A code other than 1, 0, 15 or 16 matches no case, so the fragment receives neither a
            // result nor an error.
            switch (code) {
                case 1:
                    Logger.tag(ConsultantSearchFragment.TAG, 0).debug("request success!");
                    String result = response.getString("ARRSA");
                    int waitNum = response.getInt("WAITNUM");
                    // The count is posted before the list is parsed, so subscribers get it even
                    // when the array later fails to parse.
                    EventBus.getDefault().post(new ConsultantCountEvent(waitNum));
                    Gson gson = new Gson();
                    // The subclass token keeps the element type at runtime, so Gson builds SaBean
                    // objects rather than generic maps.
                    List<SaBean> list = gson.fromJson(result, new ConsultantListTypeToken(this).getType());
                    fragment.onLoadResult(mode, list);
                    break;
                case 0:
                    Logger.tag(ConsultantSearchFragment.TAG, 0).print("server error : %s", response.getString("RESULT_MSG"));
                    fragment.onLoadError(new VolleyError(response.getString("RESULT_MSG")));
                    break;
                case 15:
                    Logger.tag(ConsultantSearchFragment.TAG, 0).print("lack params!");
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.tag(ConsultantSearchFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    // Code 16 opens the login screen and finishes the current activity instead of
                    // reporting a load error.
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
            }
        } catch (JSONException e) {
            Logger.tag(ConsultantSearchFragment.TAG, 0).exception(e, "JSONException");
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
