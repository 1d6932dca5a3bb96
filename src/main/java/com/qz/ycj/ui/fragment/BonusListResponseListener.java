/*
 * Handles the JSON reply of MyBonusListFragment's request and branches on STATUS_CODE. Code 1
 * passes COUNT_PRICE to the fragment's listener, parses RESULT_DATA with Gson through
 * BonusListTypeToken, and hands the list to onLoadResult with the PageLoader captured at
 * construction. Codes 0 and 15, and any JSONException, reach onLoadError as a VolleyError. Code 16
 * opens login and finishes the host activity.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;
import com.qz.ycj.ui.fragment.list.PageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BonusListResponseListener implements Response.Listener<JSONObject> {

    final MyBonusListFragment fragment;
    final PageLoader helper;

    BonusListResponseListener(MyBonusListFragment mybonuslistfragment, PageLoader pageloader) {
        fragment = mybonuslistfragment;
        helper = pageloader;
    }

    @Override
    public void onResponse(JSONObject jsonobject)
    {
        handleResponse(jsonobject);
    }

    public void handleResponse(JSONObject jsonobject)
    {
        Logger.tag(MyBonusListFragment.TAG, 1).d("Response : %s", "getRewardList");
        Logger.tag(MyBonusListFragment.TAG, 0).e(jsonobject.toString());
        try
        {
            // A missing or non-numeric STATUS_CODE throws JSONException, and the catch below turns
            // it into a load error.
            switch (jsonobject.getInt("STATUS_CODE"))
            {
                case 0:
                    Logger.tag(MyBonusListFragment.TAG, 0).e("server error : %s", jsonobject.getString("RESULT_MSG"));
                    fragment.onLoadError(new VolleyError(jsonobject.getString("RESULT_MSG")));
                    break;
                case 1:
                {
                    Logger.tag(MyBonusListFragment.TAG, 0).d("request success!");
                    // COUNT_PRICE is read and delivered before RESULT_DATA, so the listener gets
                    // the total even when RESULT_DATA is then missing and the catch reports an
                    // error.
                    String s = jsonobject.getString("COUNT_PRICE");
                    fragment.listener.onCountPrice(s);
                    String data = jsonobject.getString("RESULT_DATA");
                    List list = new Gson().fromJson(data, new BonusListTypeToken(this).getType());
                    fragment.onLoadResult(helper, list);
                    break;
                }
                case 15:
                    Logger.tag(MyBonusListFragment.TAG, 0).e("lack params!", new Object[0]);
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.tag(MyBonusListFragment.TAG, 0).d("user login on other mobile , please re-login!");
                    // getActivity() is used here without a null check, so this branch relies on
                    // the fragment still being attached when the reply arrives.
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
                // Any other code is logged only, and the fragment gets neither a result nor an
                // error.
                default:
                    break;
            }
        }
        catch (JSONException e)
        {
            Logger.tag(MyBonusListFragment.TAG, 0).e(e, "JSONException");
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
