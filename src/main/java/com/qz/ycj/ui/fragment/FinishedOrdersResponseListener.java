/*
 * Turns the server's JSON reply for the finished-orders list into a page result for
 * FinishedOrdersFragment. handleResponse reads STATUS_CODE. On 1 it parses RESULT_DATA with Gson
 * into a list of OrderBean and passes it, with the PageLoader, to onLoadResult. Codes 0 and 15 and
 * any JSON error go to onLoadError, and 16 opens the login screen and finishes the activity.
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

/**
 * 已完成订单列表返回信息
 */
class FinishedOrdersResponseListener implements Response.Listener {

    final FinishedOrdersFragment fragment;
    /**
     * The PageLoader given at request time; it is handed back with the parsed list so the result
     * reaches the loader that asked for it.
     */
    final PageLoader adapter;


    FinishedOrdersResponseListener(final FinishedOrdersFragment fragment, final PageLoader adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }


    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a JSONObject; any other type throws
        // ClassCastException.
        handleResponse((JSONObject) response);
    }

    /**
     * 处理返回结果
     *
     * @param response
     */
    public void handleResponse(final JSONObject response) {
        Logger.tag(FinishedOrdersFragment.TAG, 1).d("Response : %s", "getServOrderForFinished");
        Logger.tag(FinishedOrdersFragment.TAG, 0).json(response.toString());
        try {
            final int code = response.getInt("STATUS_CODE");
            switch (code) {
                case 0:
                    // 0 is a server failure; logged and reported to the loader as an error.
                    Logger.tag(FinishedOrdersFragment.TAG, 0).e("server error : %s", response.getString("RESULT_MSG"));
                    fragment.onLoadError(new VolleyError(response.getString("RESULT_MSG")));
                    break;
                case 1:
                    Logger.tag(FinishedOrdersFragment.TAG, 0).d("request success!");
                    //解析resultData数据
                    final String data = response.getString("RESULT_DATA");
                    // RESULT_DATA is read as a string holding a JSON array; the type token gives
                    // Gson List<OrderBean> as the target type, including the element type.
                    final List<OrderBean> data1 = new Gson().fromJson(data, new OrderListTypeToken5(this).getType());
                    fragment.onLoadResult(adapter, data1);
                    break;
                // 15 means missing parameters; reported the same way.
                case 15:
                    Logger.tag(FinishedOrdersFragment.TAG, 0).e("lack params!");
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.tag(FinishedOrdersFragment.TAG, 0).d("user login on other mobile , please re-login!");
                    // Code 16 reports neither a result nor an error to the fragment; the activity
                    // is finished instead.
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
            }

        } catch (final JSONException e) {
            Logger.tag(FinishedOrdersFragment.TAG, 0).exception(e, "JSONException");
            // A malformed reply also goes through onLoadError, so it is handled like a failed
            // request.
            fragment.onLoadError(new VolleyError(e));
        }
    }


}
