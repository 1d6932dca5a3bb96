/*
 * Supplies Gson with the generic type List<OrderBean> and keeps a reference to the listener that
 * created it.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class WaitHomeServTypeToken extends TypeToken<List<OrderBean>>
{
    final WaitHomeServResponseListener parent;

    WaitHomeServTypeToken(WaitHomeServResponseListener parent)
    {
        this.parent = parent;
    }
}
