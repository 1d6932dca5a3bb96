/*
 * Subclassing TypeToken keeps List<BonusListBean> past erasure, so Gson can build typed beans from
 * RESULT_DATA.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.BonusListBean;

import java.util.List;

class BonusListTypeToken extends TypeToken<List<BonusListBean>> {

    final BonusListResponseListener listener;

    BonusListTypeToken(BonusListResponseListener bonuslistresponselistener) {
        listener = bonuslistresponselistener;
    }
}
