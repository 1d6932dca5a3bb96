/*
 * Gson type token that captures List of TimeSplitBean so the schedule result is parsed with its
 * element type.
 */
package com.shop.ui;

import com.google.gson.reflect.TypeToken;
import com.qz.ycj.bean.TimeSplitBean;

import java.util.List;

class ScheduleListTypeToken extends TypeToken<List<TimeSplitBean>> {
    private final TimeSplitResponseListener listener;

    ScheduleListTypeToken(TimeSplitResponseListener that) {
        this.listener = that;
    }
}
