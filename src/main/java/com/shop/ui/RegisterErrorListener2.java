package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterErrorListener2 implements Response.ErrorListener{

    final RegisterActivity activity;

    RegisterErrorListener2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(RegisterActivity.TAG);
    }
}
