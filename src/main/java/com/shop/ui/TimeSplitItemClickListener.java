/*
 * Child-click handler for the schedule list. A tap on a row's schedule button takes that row's
 * schedule item from the adapter data and asks the activity to update it for the current order id.
 */
package com.shop.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qz.ycj.R;
import com.qz.ycj.bean.TimeSplitBean;

class TimeSplitItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final TimeSplitActivity activity;

    TimeSplitItemClickListener(TimeSplitActivity that) {
        this.activity = that;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.schedule_btn: {
                TimeSplitBean.Schedule _sc = (TimeSplitBean.Schedule) adapter.getData().get(position);
                activity.updateSchedule(activity.orderId, _sc);
            }
            default:
                break;
        }
    }
}
