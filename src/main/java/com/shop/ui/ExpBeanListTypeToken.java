/*
 * Subclassing Gson's TypeToken keeps the List<ExpBean> type argument at runtime, so Gson can build
 * a typed list.
 */
package com.shop.ui;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.ExpBean;

import java.util.List;

class ExpBeanListTypeToken extends TypeToken<List<ExpBean>> {

    final LogisticsCompanyResponseListener listener;

    ExpBeanListTypeToken(LogisticsCompanyResponseListener listener) {
        this.listener = listener;
    }

}
