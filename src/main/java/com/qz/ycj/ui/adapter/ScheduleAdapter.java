/*
 * Renders bookable time slots, each with a time label, an optional styled price and an action
 * button whose text, look and clickability depend on whether the slot has ended and on its status.
 * Clicks on the button are reported through the base adapter's child-click listener.
 */
package com.qz.ycj.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qz.ycj.R;
import com.qz.ycj.bean.TimeSplitBean;
import com.qz.ycj.widget.TextSpanUtils;

public class ScheduleAdapter extends BaseQuickAdapter<TimeSplitBean.Schedule, BaseViewHolder> {

    private Context context;

    public ScheduleAdapter(Context context) {
        super(R.layout.item_schedule);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSplitBean.Schedule item) {
        helper.addOnClickListener(R.id.schedule_btn);
        helper.setText(R.id.schedule_timeslot, item.getTimeSlot());
        Button button = (Button) helper.getView(R.id.schedule_btn);
        // A slot whose end time, in epoch milliseconds, has passed is shown as expired whatever
        // its status.
        if (System.currentTimeMillis() > item.getEndTimeLong()) {
            button.setText("已过期");
            button.setBackgroundResource(R.drawable.item_itemdetail_4s_button);
            button.setTextColor(Color.parseColor("#666666"));
            button.setClickable(false);
        } else {
            // Status 0 shows the slot as full and disabled; status 1 enables a select button with
            // white text.
            if (item.getStatus() == 0) {
                button.setText("已约满");
                button.setBackgroundResource(R.drawable.item_itemdetail_4s_button);
                button.setTextColor(Color.parseColor("#666666"));
                button.setClickable(false);
            } else if (item.getStatus() == 1) {
                button.setText("选择");
                button.setBackgroundResource(R.drawable.button_4s_detail);
                button.setTextColor(Color.parseColor("#FFFFFF"));
                button.setClickable(true);
                helper.addOnClickListener(R.id.schedule_btn);
            }
        }
        TextView price = (TextView) helper.getView(R.id.schedule_price);
        // The price string is parsed as a number, and a price of 0 or less hides the label.
        if (Double.parseDouble(item.getPrice()) > 0) {
            price.setVisibility(View.VISIBLE);
            String dollar = context.getString(R.string.booking_service_price);
            // The price string fills the booking_service_price format, and the result is styled
            // with color_price at size 16.
            dollar = String.format(dollar, item.getPrice());
            SpannableString spannableString = TextSpanUtils
                    .styledText(context, dollar, R.color.color_price, 16, true);
            price.setText(spannableString);
        } else {
            price.setVisibility(View.GONE);
        }
    }
}
