/*
 * Subclassing TypeToken captures List<RankBean> so Gson can parse the ranking reply. The stored
 * listener is only kept, never used.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.RankBean;

import java.util.List;

class RankListTypeToken extends TypeToken<List<RankBean>> {
    final RankingResponseListener2 listener;

    RankListTypeToken(final RankingResponseListener2 listener) {
        this.listener = listener;
    }
}
