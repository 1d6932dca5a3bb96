/*
 * Handles the server's reply to the brand-list request, dispatching on STATUS_CODE. On success it
 * parses RESULT_DATA into CarBrandBeans with Gson and prefixes each logo with CAR_BRAND_URL. It
 * then sorts the brands by initial, installs a new CarBrandListAdapter on the brand list and shows
 * the overlay view. A re-login status sends the user to LoginActivity and closes this activity,
 * while the other statuses are only logged.
 */
package com.shop.ui;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.bean.CarBrandBean;
import com.qz.ycj.log.Logger;
import com.qz.ycj.ui.adapter.CarBrandListAdapter;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CarBrandListResponseListener
    implements Response.Listener
{

    CarBrandListResponseListener(CarTypeSelectActivity cartypeselectactivity)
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
            "getCarBrand"
        });
        Logger.tag(CarTypeSelectActivity.TAG, 0).e(jsonobject.toString());
        try
        {
            // getInt throws JSONException if STATUS_CODE is missing or not numeric, which skips
            // both the switch and the dismissLoading call below.
            switch (jsonobject.getInt("STATUS_CODE"))
            {
            case 0:
                Logger.tag(CarTypeSelectActivity.TAG, 0).e("server error : %s", new Object[] {
                    jsonobject.getString("RESULT_MSG")
                });
                break;

            case 1:
                Logger.tag(CarTypeSelectActivity.TAG, 0).d("request success!");
                String s = (new StringBuilder()).append("").append(jsonobject.getString("CAR_BRAND_URL")).toString();
                String s1 = jsonobject.getString("RESULT_DATA");
                // The TypeToken subclass carries the generic List<CarBrandBean> type that Gson
                // needs to build typed beans.
                List list = (List)(new Gson()).fromJson(s1, (new CarBrandListTypeToken(this)).getType());
                // logo paths come relative to the brand image base url
                CarBrandBean carbrandbean;
                // The update clause runs after each body assignment, so every bean's LOGO becomes
                // base plus relative path; for example, base B and logo a.png give Ba.png.
                for (Iterator iterator = list.iterator(); iterator.hasNext(); carbrandbean.setLOGO((new StringBuilder()).append(s).append(carbrandbean.getLOGO()).toString()))
                {
                    carbrandbean = (CarBrandBean)iterator.next();
                }

                // Collections.sort is stable, so brands sharing an initial keep their server
                // order.
                Collections.sort(list, new CarBrandInitialComparator(this));
                // The adapter is built after the logos are rewritten and the list is sorted, so it
                // receives full URLs in alphabetical order.
                activity.brandListAdapter = new CarBrandListAdapter(activity, list, s);
                activity.brandListView.setAdapter(activity.brandListAdapter);
                activity.overlayView.setVisibility(View.VISIBLE);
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
            // Runs for every status code, including unknown ones that fall to default.
            activity.dismissLoading();
        }
        catch(JSONException jsonexception)
        {
            Logger.tag(CarTypeSelectActivity.TAG, 0).e(jsonexception, "JSONException");
        }
    }

    final CarTypeSelectActivity activity;
}
