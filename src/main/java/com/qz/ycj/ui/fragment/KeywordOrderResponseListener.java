/*
 * Handles the JSON reply to a keyword order search. It logs the body and reads STATUS_CODE; on
 * success it parses RESULT_DATA into OrderBean objects with Gson and hands them to the fragment
 * with the PageLoader that asked for the page. Codes 0 and 15 and unreadable JSON go to the
 * fragment's onLoadError, while code 16 sends the user to the login screen instead.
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

class KeywordOrderResponseListener implements Response.Listener<JSONObject>
{

    final SearchResultFragment fragment;
    /**
     * The loader that issued this page request; onLoadResult gets it back so the result lands on
     * the right page.
     */
    final PageLoader page;

    KeywordOrderResponseListener(SearchResultFragment fragment, PageLoader page)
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
            // Only code 1 passes data on. Codes 0 and 15 end the load as an error; for any unknown
            // code the loader gets no callback.
            int code = jsonObject.getInt("STATUS_CODE");
            switch (code)
            {
            case 1:
                Logger.tag(SearchResultFragment.TAG, 0).d("request success!");
                // RESULT_DATA is read as a string holding a JSON array, then parsed a second time
                // by Gson.
                String datastr = jsonObject.getString("RESULT_DATA");
                Gson gson = new Gson();
                // The type token carries List<OrderBean> to Gson, which a plain class literal
                // cannot express because of erasure.
                List<OrderBean> orderList = gson.fromJson(datastr, new KeywordOrderTypeToken(this).getType());
                fragment.onLoadResult(page, orderList);
                break;
            case 15://LACK_PARAM
                Logger.tag(SearchResultFragment.TAG, 0).e("lack params!", new Object[0]);
                fragment.onLoadError(new VolleyError("lack params!"));
                break;
            case 16://USER_LOGIN_ON_OTHER_MOBILE
                Logger.tag(SearchResultFragment.TAG, 0).d("user login on other mobile , please re-login!");
                // Neither onLoadResult nor onLoadError runs on this path; the host activity is
                // finished after the login screen starts.
                LoginActivity.start(fragment.getActivity());
                fragment.getActivity().finish();
                break;
            case 0:
                String errorMsg = jsonObject.getString("RESULT_MSG");
                Logger.tag(SearchResultFragment.TAG, 0).e("server error : %s", errorMsg);
                fragment.onLoadError(new VolleyError(errorMsg));
                break;
            default:
                break;
            }

        }
        catch (JSONException e)
        {
            Logger.tag(SearchResultFragment.TAG, 0).e(e, "JSONException");
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
