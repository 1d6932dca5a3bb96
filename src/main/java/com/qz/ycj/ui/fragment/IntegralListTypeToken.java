/*
 * Captures List<IntegralListBean> as a runtime type so Gson can turn a JSON array into typed
 * beans.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.IntegralListBean;

import java.util.List;

class IntegralListTypeToken extends TypeToken<List<IntegralListBean>> {
    final IntegralListResponseListener outer;

    IntegralListTypeToken(IntegralListResponseListener outer) {
        this.outer = outer;
    }
}
