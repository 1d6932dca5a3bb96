package com.shop.ui;

import com.qz.ycj.util.TimeSlotBean;

class TimeSplitTabSelectedListener implements android.support.design.widget.bw {

    private final TimeSplitActivity activity;

    TimeSplitTabSelectedListener(TimeSplitActivity that) {
        this.activity = that;
    }

    @Override
    public void a(android.support.design.widget.cb tab) {
        int p = tab.c();
        activity.selectedDay = (TimeSlotBean) activity.days.get(p);
        activity.formatDate(activity.selectedDay.getMillisecond());
        activity.getWeekdayName(activity.selectedDay.getWeek());
        if ("10001".equals(activity.firstClass)) {
            activity.loadSchedules(1, activity.selectedDay.getYear(),
                    activity.selectedDay.getMonth(), activity.selectedDay.getDay());
        } else if ("10003".equals(activity.firstClass)) {
            activity.loadSchedules(2, activity.selectedDay.getYear(),
                    activity.selectedDay.getMonth(), activity.selectedDay.getDay());
        }
    }

    @Override
    public void b(android.support.design.widget.cb tab) {

    }

    @Override
    public void c(android.support.design.widget.cb tab) {

    }
}
