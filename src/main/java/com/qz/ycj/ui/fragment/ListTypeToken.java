package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

/**
 * Gson type token for a List of OrderBean; it keeps the fragment it was made for.
 */
class ListTypeToken extends TypeToken<List<OrderBean>> {

    final WaitServiceListFragment fragment;

    ListTypeToken(WaitServiceListFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
