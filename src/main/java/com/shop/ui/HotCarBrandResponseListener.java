/*
 * Handles the server's reply to the hot-brand request, dispatching on STATUS_CODE. On success it
 * parses RESULT_DATA into CarBrandBeans, prefixes each logo with CAR_BRAND_URL and replaces the
 * contents of the existing hot-brand adapter. Unlike the full brand list, no sorting is applied,
 * so the server's order is kept. A re-login status opens LoginActivity and finishes the activity.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.bean.CarBrandBean;
import com.qz.ycj.log.Logger;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class HotCarBrandResponseListener
    implements Response.Listener
{

    HotCarBrandResponseListener(CarTypeSelectActivity cartypeselectactivity)
    {
        super();
        activity = cartypeselectactivity;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleResponse((JSONObject)obj);
    }

    public void handleResponse(JSONObject jsonobject)
    {
        Logger.tag(CarTypeSelectActivity.TAG, 1).d("Response : %s", new Object[] {
            "getHotCarBrand"
        });
        Logger.tag(CarTypeSelectActivity.TAG, 0).e(jsonobject.toString());
        try
        {
            // A missing or non-numeric STATUS_CODE throws JSONException, which skips
            // dismissLoading.
            switch (jsonobject.getInt("STATUS_CODE"))
            {
            case 0:
                Logger.tag(CarTypeSelectActivity.TAG, 0).e("server error : %s", new Object[] {
                    jsonobject.getString("RESULT_MSG")
                });
                break;

            case 1:
                Logger.tag(CarTypeSelectActivity.TAG, 0).d("request success!");
                String s = jsonobject.getString("RESULT_DATA");
                String s1 = (new StringBuilder()).append("").append(jsonobject.getString("CAR_BRAND_URL")).toString();
                List list = (List)(new Gson()).fromJson(s, (new HotCarBrandTypeToken(this)).getType());
                // logo paths come relative to the brand image base url
                CarBrandBean carbrandbean;
                // Logo rewriting runs in the update clause after each bean is fetched; for
                // example, base B with logo x.png becomes Bx.png.
                for (Iterator iterator = list.iterator(); iterator.hasNext(); carbrandbean.setLOGO((new StringBuilder()).append(s1).append(carbrandbean.getLOGO()).toString()))
                {
                    carbrandbean = (CarBrandBean)iterator.next();
                }

                // replaceAll updates the existing brandAdapter in place rather than creating a new
                // adapter.
                activity.brandAdapter.replaceAll(list);
                break;

            case 15:
                Logger.tag(CarTypeSelectActivity.TAG, 0).e("lack params!", new Object[0]);
                break;

            case 16:
                Logger.tag(CarTypeSelectActivity.TAG, 0).d("user login on other mobile , please re-login!");
                LoginActivity.start(activity);
                activity.finish();
                break;

            default:
                break;
            }
            // Runs for every status code, including unknown ones.
            activity.dismissLoading();
        }
        catch(JSONException jsonexception)
        {
            Logger.tag(CarTypeSelectActivity.TAG, 0).e(jsonexception, "JSONException");
        }
    }

    final CarTypeSelectActivity activity;
}
