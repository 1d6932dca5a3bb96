/*
 * Reacts to a Volley JSON response by branching on its STATUS_CODE. On success with a non-empty
 * RESULT_DATA it passes that string to CarModelDetailActivity and records the series on the
 * activity; on the login-elsewhere code it sends the user to login and closes the activity. It
 * reads and writes state on the CarTypeSelectActivity it was built with.
 */
package com.shop.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.qz.ycj.log.Logger;
import com.qz.ycj.bean.CarSetBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the getCarModels response for the chosen series and opens the car model detail screen.
 */
class CarSetListener implements Response.Listener<JSONObject> {

    final CarTypeSelectActivity activity;

    final CarSetBean carSet;

    CarSetListener(CarTypeSelectActivity activity, CarSetBean carSet) {
        this.activity = activity;
        this.carSet = carSet;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleCarSet(response);
    }

    public void handleCarSet(JSONObject json) {
        Logger.forTag(CarTypeSelectActivity.TAG, 1).debug("Response : %s", "getCarSet");
        Logger.forTag(CarTypeSelectActivity.TAG, 0).info(json.toString());
        try {
            // A missing or non-integer STATUS_CODE throws JSONException, which skips
            // dismissLoading and only logs.
            switch (json.getInt("STATUS_CODE")) {
                //SUCCESS
                case 1:
                    Logger.forTag(CarTypeSelectActivity.TAG, 0).debug("request success!");
                    String result = json.getString("RESULT_DATA");
                    if (!TextUtils.isEmpty(result)) {
                        Intent i = new Intent(activity ,
                                CarModelDetailActivity.class);
                        i.putExtra("result_data", result);
                        // Started for a result with request code 100, and the chosen series is
                        // then stored on the activity.
                        activity.startActivityForResult(i, 100);
                        activity.selectedSeries = carSet;
                    } else {
                        // An empty RESULT_DATA means there are no models to show, so the user gets
                        // a not-supported toast instead.
                        Toast.makeText(activity, "暂时不支持该品牌", Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                case 0:
                    Logger.forTag(CarTypeSelectActivity.TAG, 0).info("server error : %s", json.getString("RESULT_MSG"));
                    break;
                //ERROR_REQUEST_LACK_PARAMS
                case 15:
                    Logger.forTag(CarTypeSelectActivity.TAG, 0).info("lack params!");
                    break;
                //USER_LOGIN_ON_OTHER_MOBILE
                case 16:
                    Logger.forTag(CarTypeSelectActivity.TAG, 0).debug("user login on other mobile , please re-login!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
                default:
                    break;
            }
            // Runs after every handled status code, including unknown ones that fall to default.
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.forTag(CarTypeSelectActivity.TAG, 0).error(e, "JSONException");
        }
    }
}
