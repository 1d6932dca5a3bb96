/*
 * Handles the JSON reply of ConsultantListFragment's request and branches on STATUS_CODE. Code 1
 * reads WAITNUM and posts it as a ConsultantCountEvent on the default EventBus. It then parses
 * ARRSA through ServiceListTypeToken and passes the list, with the PagedLoadType captured at
 * construction, to onLoadResult. Codes 0 and 15, and JSON errors, reach onLoadError as a
 * VolleyError. Code 16 opens login and finishes the activity.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qz.ycj.event.ConsultantCountEvent;
import com.qz.ycj.log.Logger;
import com.shop.ui.LoginActivity;
import com.qz.ycj.ui.fragment.list.PagedLoadType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

class ConsultantListResponseListener implements Response.Listener<JSONObject> {

    final ConsultantListFragment fragment;
    final PagedLoadType helper;

    ConsultantListResponseListener(ConsultantListFragment consultantlistfragment, PagedLoadType pagedloadtype) {
        fragment = consultantlistfragment;
        helper = pagedloadtype;
    }

    @Override
    public void onResponse(JSONObject jsonobject)
    {
        handleResponse(jsonobject);
    }

    public void handleResponse(JSONObject jsonobject)
    {
        Logger.tag(ConsultantListFragment.TAG, 1).d("Response : %s", "getSaList");
        Logger.tag(ConsultantListFragment.TAG, 0).e(jsonobject.toString());
        try
        {
            // Only codes 0, 1, 15 and 16 lead to a callback; a missing STATUS_CODE throws and ends
            // in the catch.
            switch (jsonobject.getInt("STATUS_CODE"))
            {
                case 0:
                    Logger.tag(ConsultantListFragment.TAG, 0).e("server error : %s", jsonobject.getString("RESULT_MSG"));
                    // RESULT_MSG is read twice, once for the log and once for the error. If it is
                    // absent, the first read throws and the catch reports the JSONException
                    // instead.
                    fragment.onLoadError(new VolleyError(jsonobject.getString("RESULT_MSG")));
                    break;
                case 1:
                {
                    Logger.tag(ConsultantListFragment.TAG, 0).d("request success!");
                    // ARRSA and WAITNUM are both read before anything is posted, so if either is
                    // absent the catch fires and no count event goes out.
                    String data = jsonobject.getString("ARRSA");
                    int i = jsonobject.getInt("WAITNUM");
                    // The count event is posted before the list is handed over, so subscribers see
                    // the new WAITNUM before the list updates.
                    EventBus.getDefault().post(new ConsultantCountEvent(i));
                    List list = new Gson().fromJson(data, new ServiceListTypeToken(this).getType());
                    fragment.onLoadResult(helper, list);
                    break;
                }
                case 15:
                    Logger.tag(ConsultantListFragment.TAG, 0).e("lack params!", new Object[0]);
                    fragment.onLoadError(new VolleyError("lack params!"));
                    break;
                case 16:
                    Logger.tag(ConsultantListFragment.TAG, 0).d("user login on other mobile , please re-login!");
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
                // Other codes are only logged, and the fragment gets no callback.
                default:
                    break;
            }
        }
        catch (JSONException e)
        {
            Logger.tag(ConsultantListFragment.TAG, 0).e(e, "JSONException");
            fragment.onLoadError(new VolleyError(e));
        }
    }
}
