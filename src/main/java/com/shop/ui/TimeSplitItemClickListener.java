package com.shop.ui;

import android.view.View;

import com.qz.ycj.R;
import com.qz.ycj.bean.TimeSplitBean;

class TimeSplitItemClickListener implements com.chad.library.a.a.g {
    private final TimeSplitActivity activity;

    TimeSplitItemClickListener(TimeSplitActivity that) {
        this.activity = that;
    }

    @Override
    public void a(com.chad.library.a.a.a_2 adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.set_time_status: {
                TimeSplitBean.Schedule _sc = (TimeSplitBean.Schedule) adapter.j().get(position);
                activity.updateSchedule(activity.orderId, _sc);
            }
            default:
                break;
        }
    }
}
