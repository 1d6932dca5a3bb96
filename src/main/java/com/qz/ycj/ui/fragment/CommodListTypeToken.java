/*
 * Gson TypeToken subclass that captures List<CommodBean>, so a JSON array can be parsed into a
 * typed list.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.CommodBean;

import java.util.List;

class CommodListTypeToken extends TypeToken<List<CommodBean>> {
    final IntegralMallResponseListener listener;

    CommodListTypeToken(IntegralMallResponseListener listener) {
        this.listener = listener ;
    }
}
