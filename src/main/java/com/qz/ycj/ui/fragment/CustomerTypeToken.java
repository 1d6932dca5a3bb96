/*
 * Gson TypeToken subclass that captures List<CustomerInfoBean>, so the customer reply can be
 * parsed into a typed list.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.CustomerInfoBean;

import java.util.List;

class CustomerTypeToken extends TypeToken<List<CustomerInfoBean>>{
    final CustomerResponseListener listener;

    CustomerTypeToken(CustomerResponseListener listener) {
        this.listener = listener;
    }
}
