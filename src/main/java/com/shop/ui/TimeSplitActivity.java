/*
 * Appointment-time picker for one order. initData reads the order id, first class and shop id from
 * the intent, then adds seven day tabs starting today. loadSchedules fetches one day's slots for
 * the shop, and updateSchedule moves the order to the chosen slot. Each shows a loading state and
 * hands its reply to the listeners passed with it.
 */
package com.shop.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.TimeSplitBean.Schedule;
import com.qz.ycj.ui.adapter.ScheduleAdapter;
import com.qz.ycj.util.TimeSlotBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 预约时间选择: 每天一个标签, 显示当天的时段, 选择空闲时段后修改订单的预约时间并返回 SPLIT_TIME
 */
public class TimeSplitActivity extends BaseActivity {

    static final String TAG = TimeSplitActivity.class.getSimpleName();

    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * -1 when the intent carries no order id.
     */
    int orderId;
    String firstClass;
    String compId;
    ScheduleAdapter scheduleAdapter;
    /**
     * One entry per tab, in tab order, so tab position i is days.get(i).
     */
    List<TimeSlotBean> days = new ArrayList<TimeSlotBean>();
    TimeSlotBean selectedDay;

    private TabLayout tabLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_time_split;
    }

    @Override
    protected void bindContent(View view) {
        setTitle(R.string.title_time_split);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        scheduleAdapter = new ScheduleAdapter(this);
        scheduleAdapter.setOnItemChildClickListener(new TimeSplitItemClickListener(this));
        recyclerView.setAdapter(scheduleAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderId = getIntent().getIntExtra("intent_extra_order_id", -1);
        firstClass = getIntent().getStringExtra("intent_first_class");
        compId = getIntent().getStringExtra("intent_compid");

        // The first tab added is selected, which loads today's schedules.
        tabLayout.addOnTabSelectedListener(new TimeSplitTabSelectedListener(this));
        Calendar calendar = Calendar.getInstance();
        // Starts at the current time, not midnight, and steps one day at a time, so each tab holds
        // today's time of day on a later date.
        for (int i = 0; i < 7; i++) {
            TimeSlotBean day = new TimeSlotBean();
            day.setMillisecond(calendar.getTimeInMillis());
            days.add(day);
            tabLayout.addTab(tabLayout.newTab()
                    .setText(formatDate(day.getMillisecond()) + "\n" + getWeekdayName(day.getWeek())));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    String formatDate(long millisecond) {
        // Uses the device's default locale and time zone.
        return new SimpleDateFormat("MM-dd").format(new Date(millisecond));
    }

    String getWeekdayName(int week) {
        // week must be 0 to 6, with 0 meaning Sunday; any other value throws
        // ArrayIndexOutOfBoundsException.
        return WEEKDAYS[week];
    }

    /**
     * type 1 for maintenance orders (10001), 2 for spray orders (10003).
     */
    void loadSchedules(int type, int year, int month, int day) {
        // The loading state is keyed by the request name; the response and error listeners handle
        // the result.
        showLoading("get_schedule_by_type");
        CarHomeApiClient.getInstance(this).getScheduleByType(compId, type, year, month, day,
                new TimeSplitResponseListener(this), new TimeSplitErrorListener(this));
    }

    void updateSchedule(int orderId, Schedule schedule) {
        showLoading("update_pre_date");
        // The chosen schedule is passed to the save listener along with the request.
        CarHomeApiClient.getInstance(this).updatePreDateByOrderId(orderId, schedule.getScheduleDetailId(),
                new TimeSplitSaveListener(this, schedule), new TimeSplitSaveErrorListener(this));
    }
}
