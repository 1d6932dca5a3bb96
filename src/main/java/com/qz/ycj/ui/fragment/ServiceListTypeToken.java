/*
 * Captures List<SaBean> as a runtime type so Gson can turn a JSON array into SaBean objects.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.SaBean;

import java.util.List;

class ServiceListTypeToken extends TypeToken<List<SaBean>> {
    final ConsultantListResponseListener outer;

    ServiceListTypeToken(ConsultantListResponseListener outer) {
        this.outer = outer;
    }
}
