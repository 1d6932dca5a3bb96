/*
 * Volley success callback for the mall item grid. It logs the raw reply, then branches on
 * STATUS_CODE. Code 1 stores the image base URL on the fragment and parses RESULT_DATA into
 * CommodBean objects for onLoadResult. Codes 15 and 0 become onLoadError calls. Code 16 sends the
 * user to login and finishes the host activity.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.bean.CommodBean;
import com.qz.ycj.log.Logger;
import com.qz.ycj.ui.fragment.list.GridLoadType;
import com.shop.ui.LoginActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class IntegralMallResponseListener implements Response.Listener<JSONObject> {

    final IntegralMallFragment      fragment;
    final GridLoadType      pagingHelper;

    IntegralMallResponseListener(IntegralMallFragment fragment, GridLoadType pagingHelper) {
        this.fragment = fragment;
        this.pagingHelper = pagingHelper;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {

        Logger.tag(IntegralMallFragment.TAG, 1).d("Response : %s", "getDetailList");
        Logger.tag(IntegralMallFragment.TAG, 0).json(response.toString());
        try {
            // A missing STATUS_CODE or RESULT_DATA throws JSONException, which is logged and
            // passed to the grid as an error.
            switch (response.getInt("STATUS_CODE")) {
                case 15: // lack params
                    Logger.tag(IntegralMallFragment.TAG, 0).error("lack params!");
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 1: // 请求成功
                    Logger.tag(IntegralMallFragment.TAG, 0).d("request success!");

                    // IMG_URL is stored before the list is delivered, so it is already on the
                    // fragment when onLoadResult hands over the new items. If IMG_URL is missing,
                    // an exception is thrown and no items are delivered.
                    fragment.imageBaseUrl = response.getString("IMG_URL");

                    String rawData = response.getString("RESULT_DATA");
                    // Gson parses the RESULT_DATA text using the List<CommodBean> type captured by
                    // CommodListTypeToken.
                    List<CommodBean> commodList = new Gson().fromJson(rawData, new CommodListTypeToken(this).getType());
                    fragment.onLoadResult(pagingHelper, commodList);
                    break;
                case 16: // user login on other mobile
                    Logger.tag(IntegralMallFragment.TAG, 0).d("user login on other mobile , please re-login!");
                    LoginActivity.start(fragment.getActivity());
                    // Finishing after starting login removes this screen from the back stack.
                    fragment.getActivity().finish();
                    break;
                case 0: // server error
                    Logger.tag(IntegralMallFragment.TAG, 0).error("server error : %s", response.getString("RESULT_MSG"));
                    fragment.onLoadError(new VolleyError(response.getString("RESULT_MSG")));
                    break;
                // Other status codes are ignored. The grid gets neither a result nor an error from
                // this reply.
                default:
                    break;
            }
        } catch (JSONException e) {
            Logger.tag(IntegralMallFragment.TAG, 0).exception(e, "JSONException");
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
