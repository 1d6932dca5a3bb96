/*
 * Handles the JSON reply of RankingListFragment's request and branches on STATUS_CODE. Code 1
 * parses RANDARR through RankingTypeToken into RankBean objects and passes them to onLoadResult
 * with the PagedLoadType captured when the request was built. Codes 0 and 15, and JSON errors,
 * become a VolleyError for onLoadError. Code 16 opens login and finishes the host activity.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;
import com.qz.ycj.ui.fragment.list.PagedLoadType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class RankingResponseListener implements Response.Listener<JSONObject> {

    final RankingListFragment fragment;
    final PagedLoadType helper;

    RankingResponseListener(RankingListFragment rankinglistfragment, PagedLoadType pagedloadtype) {
        fragment = rankinglistfragment;
        helper = pagedloadtype;
    }

    @Override
    public void onResponse(JSONObject jsonobject)
    {
        handleResponse(jsonobject);
    }

    public void handleResponse(JSONObject jsonobject)
    {
        Logger.tag(RankingListFragment.TAG, 1).d("Response : %s", "getRankings");
        Logger.tag(RankingListFragment.TAG, 0).e(jsonobject.toString());
        try
        {
            // A missing or non-numeric STATUS_CODE throws, and the catch reports it as a load
            // error.
            switch (jsonobject.getInt("STATUS_CODE"))
            {
                case 0:
                    Logger.tag(RankingListFragment.TAG, 0).e("server error : %s", jsonobject.getString("RESULT_MSG"));
                    // If RESULT_MSG is absent, the read for the log throws first, and the catch
                    // sends the JSONException instead of the message.
                    fragment.onLoadError(new VolleyError(jsonobject.getString("RESULT_MSG")));
                    break;
                case 1:
                {
                    Logger.tag(RankingListFragment.TAG, 0).d("request success!");
                    // The ranking list lives under RANDARR, not RESULT_DATA as in the order
                    // replies.
                    String data = jsonobject.getString("RANDARR");
                    List list = new Gson().fromJson(data, new RankingTypeToken(this).getType());
                    fragment.onLoadResult(helper, list);
                    break;
                }
                case 15:
                    Logger.tag(RankingListFragment.TAG, 0).e("lack params!", new Object[0]);
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.tag(RankingListFragment.TAG, 0).d("user login on other mobile , please re-login!");
                    // The fragment must still be attached, because getActivity() is dereferenced
                    // without a check.
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
                // Unlisted codes are logged only, and the fragment gets no callback.
                default:
                    break;
            }
        }
        catch (JSONException e)
        {
            Logger.tag(RankingListFragment.TAG, 0).e(e, "JSONException");
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
