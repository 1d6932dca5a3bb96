/*
 * Turns the server's JSON reply to the rankings request into a page for RankingFragment.
 * handleResponse reads STATUS_CODE. On 1 it parses the RANDARR value with Gson into a list of
 * RankBean and passes it, with the paging callback, to onLoadResult. Codes 0 and 15 and any JSON
 * error go to onLoadError, and 16 opens the login screen and finishes the activity.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.bean.RankBean;
import com.shop.ui.LoginActivity;
import com.qz.ycj.ui.fragment.list.PagedLoadType;
import com.qz.ycj.log.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回结果
 */
class RankingResponseListener2 implements Response.Listener {

    final RankingFragment fragment;
    /**
     * The callback from requestData; it is returned with the parsed list so the result reaches the
     * page load that asked for it.
     */
    final PagedLoadType callback;

    RankingResponseListener2(final RankingFragment fragment, final PagedLoadType callback) {
        this.fragment = fragment;
        this.callback = callback;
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
        Logger.tag(RankingFragment.TAG, 1).d("Response : %s", "getRankings");
        Logger.tag(RankingFragment.TAG, 0).json(response.toString());
        try {
            final int code = response.getInt("STATUS_CODE");
            switch (code) {
                // 0 is a server failure; logged and reported to the fragment as an error.
                case 0:
                    Logger.tag(RankingFragment.TAG, 0).e("server error : %s", response.getString("RESULT_MSG"));
                    fragment.onLoadError(new VolleyError(response.getString("RESULT_MSG")));
                    break;
                case 1:
                    Logger.tag(RankingFragment.TAG, 0).d("request success!");
                    //解析排行数据

                     final String resultData = response.getString("RANDARR");
                    // The list comes from RANDARR, not RESULT_DATA as in the finished-orders
                    // reply; a missing key throws JSONException.
                    final List<RankBean> data = new Gson().fromJson(resultData, new RankListTypeToken(this).getType());
                    fragment.onLoadResult(callback,data);
                    break;
                // 15 means missing parameters; reported the same way.
                case 15:
                    Logger.tag(RankingFragment.TAG, 0).e("lack params!");
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.tag(RankingFragment.TAG, 0).d("user login on other mobile , please re-login!");
                    // Code 16 reports neither a result nor an error, and unlisted codes also
                    // report nothing.
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
            }

        } catch (final JSONException e) {
            Logger.tag(RankingFragment.TAG, 0).exception(e, "JSONException");
            // A malformed reply also goes through onLoadError, so it is handled like a failed
            // request.
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
