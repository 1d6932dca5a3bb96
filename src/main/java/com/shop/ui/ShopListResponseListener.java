/*
 * Handles the shop list reply for RegisterActivity: on success it decodes the list, stores it on
 * the activity and opens the shop picker, while failure codes are only logged.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取店铺列表
 */
class ShopListResponseListener implements Response.Listener<JSONObject> {

    final RegisterActivity activity;

    ShopListResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        Logger.get(RegisterActivity.TAG, 1).debug("Response : %s", "getShopList");
        Logger.get(RegisterActivity.TAG, 0).json(response.toString());
        try {
            switch (response.getInt("STATUS_CODE")) {
                case 1:
                    Logger.get(RegisterActivity.TAG, 0).debug("request success!");
                    // 获取店铺列表成功
                    String shopListJson = response.getString("RESULT_DATA");
                    Gson gson = new Gson();
                    activity.shopList = gson.fromJson(shopListJson,
                            new ShopListTypeToken(this).getType());
                    activity.showShopPicker(activity.shopList);
                    break;
                case 15:
                    Logger.get(RegisterActivity.TAG, 0).error("lack params!");
                    break;
                case 0:
                    Logger.get(RegisterActivity.TAG, 0).error("server error : %s",
                            response.getString("RESULT_MSG"));
                    break;
            }
            // Closes the dialog for any parsed reply, and the catch below closes it too when a key
            // is missing.
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.get(RegisterActivity.TAG, 0).exception(e, "JSONException");
            activity.dismissLoading();
        }
    }
}
