/*
 * Subclassing TypeToken keeps List<RankBean> past erasure, so Gson returns typed ranking beans
 * from RANDARR.
 */
package com.qz.ycj.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.RankBean;

import java.util.List;

class RankingTypeToken extends TypeToken<List<RankBean>> {

    final RankingResponseListener listener;

    RankingTypeToken(RankingResponseListener rankingresponselistener) {
        listener = rankingresponselistener;
    }
}
