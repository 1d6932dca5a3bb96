/*
 * Subclassing TypeToken keeps the generic type List<CustomerCarBean> at runtime, so Gson can
 * deserialize a JSON array straight into that list.
 */
package com.shop.ui;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.CustomerDetailBean.CustomerCarBean;

import java.util.List;

class CustomerCarListTypeToken extends TypeToken<List<CustomerCarBean>> {

    final CustomerCarResponseListener parent;

    CustomerCarListTypeToken(CustomerCarResponseListener parent) {
        this.parent = parent;
    }
}
