/*
 * Volley success callback for the customer list. It logs the raw reply, then branches on
 * STATUS_CODE. Code 1 turns RESULT_DATA into CustomerInfoBean objects and hands them, with the
 * stored page loader, to onLoadResult. Codes 15 and 0 become onLoadError calls. Code 16 opens
 * LoginActivity and finishes the host activity.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.bean.CustomerInfoBean;
import com.qz.ycj.log.Logger;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.shop.ui.LoginActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CustomerResponseListener implements Response.Listener<JSONObject> {

    final CustomerListFragment fragment ;
    final PageLoader pagingHelper;

    CustomerResponseListener(CustomerListFragment fragment, PageLoader pagingHelper) {
        this.fragment = fragment;
        this.pagingHelper = pagingHelper;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        Logger.tag(CustomerListFragment.TAG, 1).d("Response : %s", "getCustomerInfoList");
        Logger.tag(CustomerListFragment.TAG, 0).json(response.toString());
        // A JSON parse failure is logged and ends the page load as an error.
        try {
            switch (response.getInt("STATUS_CODE")) {
                case 15: // lack params
                    Logger.tag(CustomerListFragment.TAG, 0).error("lack params!");
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 1: // 请求成功
                    Logger.tag(CustomerListFragment.TAG, 0).d("request success!");
                    String rawData = response.getString("RESULT_DATA");
                    // RESULT_DATA is read as text and parsed by Gson, using the
                    // List<CustomerInfoBean> type captured by CustomerTypeToken.
                    List<CustomerInfoBean> customerInfoList = new Gson().fromJson(rawData, new CustomerTypeToken(this).getType());
                    fragment.onLoadResult(pagingHelper, customerInfoList);
                    break;
                case 16: // user login on other mobile
                    Logger.tag(CustomerListFragment.TAG, 0).d("user login on other mobile , please re-login!");
                    // Login starts first, then the host activity is finished, so the back key does
                    // not return to this list.
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
                case 0: // server error
                    Logger.tag(CustomerListFragment.TAG, 0).error("server error : %s", response.getString("RESULT_MSG"));
                    // The server's RESULT_MSG becomes the error message shown to the fragment.
                    fragment.onLoadError(new VolleyError(response.getString("RESULT_MSG")));
                    break;

                // Any other status code is ignored. Neither onLoadResult nor onLoadError is
                // called, so the loader gets no outcome from this reply.
                default:
                    break;
            }
        } catch (JSONException e) {
            Logger.tag(CustomerListFragment.TAG, 0).exception(e, "JSONException");
            fragment.onLoadError(new VolleyError(e));
        }
    }

}
