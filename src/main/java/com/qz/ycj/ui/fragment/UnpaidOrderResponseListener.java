/*
 * Handles the JSON reply of UnpaidOrderFragment's order request and branches on STATUS_CODE. Code
 * 1 parses RESULT_DATA through OrderListTypeToken4 into OrderBean objects and hands them, with the
 * stored PageLoader, to onLoadResult. Codes 0 and 15, and JSON errors, reach onLoadError as a
 * VolleyError. Code 16 sends the user to login. Any other code is dropped with no callback.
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

class UnpaidOrderResponseListener implements Response.Listener<JSONObject> {

    final UnpaidOrderFragment fragment;
    final PageLoader helper;

    UnpaidOrderResponseListener(UnpaidOrderFragment fragment1, PageLoader pageloader) {
        fragment = fragment1;
        helper = pageloader;
    }

    @Override
    public void onResponse(JSONObject jsonobject)
    {
        handleResponse(jsonobject);
    }

    public void handleResponse(JSONObject jsonobject)
    {
        Logger.tag(UnpaidOrderFragment.TAG, 1).d("Response : %s", "getServOrderForWaitServ");
        Logger.tag(UnpaidOrderFragment.TAG, 0).e(jsonobject.toString());
        try
        {
            // getInt throws JSONException when STATUS_CODE is missing or not numeric. The catch
            // below logs it and calls onLoadError.
            switch (jsonobject.getInt("STATUS_CODE"))
            {
                case 0:
                    // RESULT_MSG is read once for the log and once for the error. If it is absent,
                    // the first read throws and the catch reports that JSONException instead.
                    Logger.tag(UnpaidOrderFragment.TAG, 0).e("server error : %s", jsonobject.getString("RESULT_MSG"));
                    fragment.onLoadError(new VolleyError(jsonobject.getString("RESULT_MSG")));
                    break;
                case 1:
                {
                    Logger.tag(UnpaidOrderFragment.TAG, 0).d("request success!");
                    // The list arrives as JSON text under RESULT_DATA and is parsed by Gson, not
                    // by JSONObject.
                    String data = jsonobject.getString("RESULT_DATA");
                    List list = new Gson().fromJson(data, new OrderListTypeToken4(this).getType());
                    // helper is the PageLoader captured when the request was built, so the list
                    // goes back to the load that asked for it.
                    fragment.onLoadResult(helper, list);
                    break;
                }
                case 15:
                    Logger.tag(UnpaidOrderFragment.TAG, 0).e("lack params!", new Object[0]);
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.tag(UnpaidOrderFragment.TAG, 0).d("user login on other mobile , please re-login!");
                    // Code 16 opens login and finishes the host activity. getActivity() is null
                    // once the fragment is detached, and the reply is then dropped.
                    if (fragment.getActivity() == null)
                    {
                        break;
                    }
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
                // Codes other than 0, 1, 15 and 16 give the fragment neither a result nor an
                // error.
                default:
                    break;
            }
        }
        catch (JSONException e)
        {
            Logger.tag(UnpaidOrderFragment.TAG, 0).e(e, "JSONException");
            // Wrapping the parse failure in a VolleyError lets the fragment handle it on the same
            // path as network failures.
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
