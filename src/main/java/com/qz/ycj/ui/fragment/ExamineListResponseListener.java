/*
 * Handles the JSON reply to the list request of WiatExamineFragment. It logs the raw reply,
 * switches on STATUS_CODE and reports the outcome back to the fragment. On success, Gson parses
 * the ARRSA field into WaitSaBean items, which go to onLoadResult together with the PagedLoadType
 * given at construction. Server errors, missing parameters and malformed JSON all reach
 * onLoadError as VolleyErrors. Status 16 instead opens the login screen and finishes the host
 * activity.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.bean.WaitSaBean;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;
import com.qz.ycj.ui.fragment.list.PagedLoadType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ExamineListResponseListener implements Response.Listener {
    final WiatExamineFragment fragment;
    final PagedLoadType target;

    ExamineListResponseListener(WiatExamineFragment fragment, PagedLoadType target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onResponse(Object response) {
        // Volley delivers the reply as an Object, and this cast expects a JSONObject; a reply of
        // any other type would throw ClassCastException here.
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject respObj) {
        Logger.of(WiatExamineFragment.TAG, 1).debug("Response : %s", "getSaList");
        Logger.of(WiatExamineFragment.TAG, 0).info(respObj.toString());
        try {
            // A missing or non-numeric STATUS_CODE makes getInt throw, and the catch turns that
            // into a load error. A code other than 0, 1, 15 or 16 matches no case, so the fragment
            // gets neither a result nor an error.
            switch (respObj.getInt("STATUS_CODE")) {
                case 0:
                    Logger.of(WiatExamineFragment.TAG, 0).info("server error : %s", respObj.getString("RESULT_MSG"));
                    // If RESULT_MSG is absent, getString throws before onLoadError runs here, and
                    // the catch reports the JSONException instead.
                    this.fragment.onLoadError(new VolleyError(respObj.getString("RESULT_MSG")));
                    break;
                case 1:
                    Logger.of(WiatExamineFragment.TAG, 0).debug("request success!");
                    // The data sits under ARRSA, not RESULT_DATA, so a missing key throws and ends
                    // the load as an error.
                    String dataStr = respObj.getString("ARRSA");
                    List<WaitSaBean> list = new Gson().fromJson(dataStr, new ExamineListTypeToken(this).getType());
                    this.fragment.onLoadResult(this.target, list);
                    break;
                case 15:
                    Logger.of(WiatExamineFragment.TAG, 0).info("lack params!", new Object[0]);
                    this.fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.of(WiatExamineFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    // The fragment is told of no error in this case: the login screen opens and
                    // the host activity closes.
                    LoginActivity.start(this.fragment.getActivity());
                    this.fragment.getActivity().finish();
                    break;
            }
        } catch (JSONException e) {
            Logger.of(WiatExamineFragment.TAG, 0).error(e, "JSONException");
            this.fragment.onLoadError(new VolleyError(e));
        }
    }
}
