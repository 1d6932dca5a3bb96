/*
 * Handles the splash image lookup made from the main screen. On STATUS_CODE 1 it takes the
 * ADVS_URL base and the MEDIA_NAME of the first RESULT_DATA entry and joins them into imageUrl.
 * Codes 0 and 15 are only logged. Afterwards the main activity's loading indicator is dismissed
 * unless a JSON read threw.
 */
package com.shop.ui;

import com.android.volley.Response;

import com.qz.ycj.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SplashImageResponseListener implements Response.Listener<JSONObject> {
    final MainActivity activity;

    SplashImageResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject object) {
        handleResponse(object);
    }

    public void handleResponse(JSONObject response) {
        Logger.withTag(MainActivity.TAG, 1).debug(
                "Response : %s", "getSplashImage");
        Logger.withTag(MainActivity.TAG, 0).json(
                response.toString());
        try {
            int statusCode = response.getInt("STATUS_CODE");
            switch (statusCode) {
                case 1:
                    Logger.withTag(MainActivity.TAG, 0)
                            .debug("request success!");
                    String advsUrl = response.getString("ADVS_URL");
                    JSONArray dataArray = response
                            .getJSONArray("RESULT_DATA");
                    // Only index 0 is used. An empty RESULT_DATA array makes getJSONObject throw
                    // JSONException, which also skips dismissLoading.
                    JSONObject dataObject = dataArray.getJSONObject(0);
                    String mediaName = dataObject
                            .getString("MEDIA_NAME");
                    // This is plain concatenation with no separator added, so any slash must
                    // already be part of one of the two values. For example, a base ending in a
                    // slash plus a.jpg gives base/a.jpg.
                    String imageUrl = advsUrl + mediaName;
                    break;
                case 0:
                    Logger.withTag(MainActivity.TAG, 0).error(
                            "server error : %s",
                            response.getString("RESULT_MSG"));
                    break;
                case 15:
                    Logger.withTag(MainActivity.TAG, 0).error(
                            "lack params!");
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException ex) {
            Logger.withTag(MainActivity.TAG, 0).exception(ex,
                    "JSONException");
        }
    }
}
