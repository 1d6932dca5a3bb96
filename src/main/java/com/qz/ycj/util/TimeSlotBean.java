/*
 * Holds a timestamp and the calendar fields derived from it; only setMillisecond fills them, so
 * year, month, day and week stay zero until it is called.
 */
package com.qz.ycj.util;

import java.util.Calendar;

/**
 * Encapsulation of time node
 */
public class TimeSlotBean {

    private long millisecond;

    private int year;
    private int month;
    private int day;
    private int week;

    public long getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
        // Uses the default time zone, so the same millis can land on a different day elsewhere.
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(millisecond);
        this.year=calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one gives 1 for January through 12 for December.
        this.month=calendar.get(Calendar.MONTH)+1;
        this.day=calendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so week is 0 for Sunday through 6 for
        // Saturday.
        this.week=calendar.get(Calendar.DAY_OF_WEEK)-1;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    @Override
    public String toString() {
        return "TimeSlotBean{" +
                "millisecond=" + millisecond +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", week=" + week +
                '}';
    }
}
