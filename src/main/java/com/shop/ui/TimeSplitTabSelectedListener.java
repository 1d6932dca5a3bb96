/*
 * Listener for the time-split screen's day tabs. Selecting a tab makes the day at the same index
 * in the activity's day list current, passes its time and weekday to formatDate and
 * getWeekdayName, and reloads schedules for that date. Unselect and reselect do nothing.
 */
package com.shop.ui;

import android.support.design.widget.TabLayout;

class TimeSplitTabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final TimeSplitActivity activity;

    TimeSplitTabSelectedListener(TimeSplitActivity that) {
        this.activity = that;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int p = tab.getPosition();
        activity.selectedDay = activity.days.get(p);
        activity.formatDate(activity.selectedDay.getMillisecond());
        activity.getWeekdayName(activity.selectedDay.getWeek());
        // firstClass 10001 loads with type 1 and 10003 with type 2, and any other value loads
        // nothing. Tab positions must match indices in days.
        if ("10001".equals(activity.firstClass)) {
            activity.loadSchedules(1, activity.selectedDay.getYear(),
                    activity.selectedDay.getMonth(), activity.selectedDay.getDay());
        } else if ("10003".equals(activity.firstClass)) {
            activity.loadSchedules(2, activity.selectedDay.getYear(),
                    activity.selectedDay.getMonth(), activity.selectedDay.getDay());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
