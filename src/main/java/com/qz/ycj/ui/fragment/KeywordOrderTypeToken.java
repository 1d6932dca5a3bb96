/*
 * Captures the generic type List<OrderBean> for Gson and keeps a reference to the listener that
 * created it.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class KeywordOrderTypeToken extends TypeToken<List<OrderBean>>
{
    final KeywordOrderResponseListener parent;

    KeywordOrderTypeToken(KeywordOrderResponseListener parent)
    {
        this.parent = parent;
    }
}
