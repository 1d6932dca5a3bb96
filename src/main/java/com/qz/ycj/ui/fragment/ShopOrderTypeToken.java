/*
 * Gives Gson the generic type List<OrderBean> and stores the listener that created it.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class ShopOrderTypeToken extends TypeToken<List<OrderBean>>
{
    final ShopOrderResponseListener parent;

    ShopOrderTypeToken(ShopOrderResponseListener parent)
    {
        this.parent = parent;
    }
}
