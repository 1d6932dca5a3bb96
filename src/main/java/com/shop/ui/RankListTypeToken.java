/*
 * Gson type token that captures List of RankBean so the ranking array is parsed with its element
 * type.
 */
package com.shop.ui;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.RankBean;

import java.util.List;

class RankListTypeToken extends TypeToken<List<RankBean>> {
    private final RankingsResponseListener listener;

    RankListTypeToken(RankingsResponseListener that) {
        this.listener = that;
    }
}
