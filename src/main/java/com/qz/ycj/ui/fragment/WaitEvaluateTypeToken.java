/*
 * Supplies the generic type List<OrderBean> to Gson and keeps the listener that created it.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.OrderBean;

import java.util.List;

class WaitEvaluateTypeToken extends TypeToken<List<OrderBean>>
{
    final WaitEvaluateResponseListener parent;

    WaitEvaluateTypeToken(WaitEvaluateResponseListener parent)
    {
        this.parent = parent;
    }
}
