/*
 * Parses the JSON reply to the shop time-range order query. STATUS_CODE 1 turns RESULT_DATA into
 * OrderBean objects with Gson and passes them to onLoadResult with the requesting PageLoader. Code
 * 16 opens the login screen and finishes the host activity, and other codes and JSON errors call
 * onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;
import com.qz.ycj.ui.fragment.list.PageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ShopOrderResponseListener implements Response.Listener<JSONObject>
{

    final SearchResultFragment fragment;
    final PageLoader page;

    ShopOrderResponseListener(SearchResultFragment fragment, PageLoader page)
    {
        this.fragment = fragment;
        this.page = page;
    }

    @Override public void onResponse(JSONObject response)
    {
        handleResponse(response);
    }

    public void handleResponse(JSONObject jsonObject)
    {
        Logger.tag(SearchResultFragment.TAG, 1).d("Response : %s", "getServOrderForWaitServ");

        Logger.tag(SearchResultFragment.TAG, 0).json(jsonObject.toString());
        try
        {
            // Only code 1 delivers data. Codes 0, 15 and unknown codes end the load with
            // onLoadError.
            int code = jsonObject.getInt("STATUS_CODE");
            switch (code)
            {
            case 1:
                Logger.tag(SearchResultFragment.TAG, 0).d("request success!");
                // RESULT_DATA holds the order array as a string and is parsed a second time by
                // Gson.
                String datastr = jsonObject.getString("RESULT_DATA");
                Gson gson = new Gson();
                List<OrderBean> orderList = gson.fromJson(datastr, new ShopOrderTypeToken(this).getType());
                fragment.onLoadResult(page, orderList);
                break;
            case 15://LACK_PARAM
                Logger.tag(SearchResultFragment.TAG, 0).e("lack params!", new Object[0]);
                fragment.onLoadError(new VolleyError("lack params!"));
                break;
            case 16://USER_LOGIN_ON_OTHER_MOBILE
                Logger.tag(SearchResultFragment.TAG, 0).d("user login on other mobile , please re-login!");
                // No load callback runs here; the user is sent to log in again.
                LoginActivity.start(fragment.getActivity());
                fragment.getActivity().finish();
                break;
            case 0:
                // getString throws JSONException when RESULT_MSG is missing, and the catch below
                // turns that into an error result.
                String errorMsg = jsonObject.getString("RESULT_MSG");
                Logger.tag(SearchResultFragment.TAG, 0).e("server error : %s", errorMsg);
                fragment.onLoadError(new VolleyError(errorMsg));
                break;
            default:
                // An unknown code such as 7 ends the load with the message "status 7".
                fragment.onLoadError(new VolleyError("status " + code));
                break;
            }

        }
        catch (JSONException e)
        {
            // A malformed body is logged and ends the load as an error.
            Logger.tag(SearchResultFragment.TAG, 0).e(e, "JSONException");
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
