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

/**
 * Success callback for WaitServiceOrderFragment's waiting-for-service request. It reads the list from
 * RESULT_DATA.
 */
class WaitServiceOrderResponseListener implements Response.Listener<JSONObject> {

    final WaitServiceOrderFragment fragment;
    final PageLoader helper;

    WaitServiceOrderResponseListener(WaitServiceOrderFragment fragment, PageLoader pageloader) {
        this.fragment = fragment;
        helper = pageloader;
    }

    @Override
    public void onResponse(JSONObject jsonobject)
    {
        handleResponse(jsonobject);
    }

    /**
     * Status 1 hands the parsed list to the fragment; 0 and 15 report a load error; 16 goes to
     * login; any other code does nothing.
     */
    public void handleResponse(JSONObject jsonobject)
    {
        Logger.tag(WaitServiceOrderFragment.TAG, 1).d("Response : %s", "getServOrderForWaitServ");
        Logger.tag(WaitServiceOrderFragment.TAG, 0).e(jsonobject.toString());
        try
        {
            // A missing or non-numeric STATUS_CODE ends in the catch, which tells the fragment the
            // load failed.
            switch (jsonobject.getInt("STATUS_CODE"))
            {
                case 0:
                    Logger.tag(WaitServiceOrderFragment.TAG, 0).e("server error : %s", jsonobject.getString("RESULT_MSG"));
                    // getString throws when RESULT_MSG is absent. The reply then lands in the
                    // catch, which still reports a load error.
                    fragment.onLoadError(new VolleyError(jsonobject.getString("RESULT_MSG")));
                    break;
                case 1:
                {
                    Logger.tag(WaitServiceOrderFragment.TAG, 0).d("request success!");
                    String data = jsonobject.getString("RESULT_DATA");
                    // The TypeToken subclass keeps List<OrderBean> for Gson at runtime.
                    List list = new Gson().fromJson(data, new OrderListFragmentTypeToken(this).getType());
                    // The list goes back together with the PageLoader this listener was built
                    // with.
                    fragment.onLoadResult(helper, list);
                    break;
                }
                case 15:
                    Logger.tag(WaitServiceOrderFragment.TAG, 0).e("lack params!", new Object[0]);
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.tag(WaitServiceOrderFragment.TAG, 0).d("user login on other mobile , please re-login!");
                    // Status 16 means the login is in use on another device. The host activity is
                    // finished after login opens; a fragment already detached has no activity
                    // (getActivity() is null), so the reply is dropped.
                    if (fragment.getActivity() == null)
                    {
                        break;
                    }
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
                default:
                    break;
            }
        }
        catch (JSONException e)
        {
            Logger.tag(WaitServiceOrderFragment.TAG, 0).e(e, "JSONException");
            // The parse failure is wrapped in a VolleyError, so the fragment takes the same error
            // path as a server-side failure.
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
