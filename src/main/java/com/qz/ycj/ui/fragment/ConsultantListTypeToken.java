/*
 * Captures the generic type List<SaBean> at runtime so Gson can build consultant beans from a JSON
 * array.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.SaBean;

import java.util.List;

class ConsultantListTypeToken extends TypeToken<List<SaBean>> {
    final ConsultantSearchResponseListener outer;

    ConsultantListTypeToken(ConsultantSearchResponseListener outer) {
        this.outer = outer;
    }
}
