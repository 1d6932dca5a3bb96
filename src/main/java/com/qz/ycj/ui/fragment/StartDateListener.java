/*
 * Takes the start date picked in SearchConditionFragment's picker and writes it into that
 * fragment. The parsed value goes into startTime in milliseconds, startChosen is set, and the date
 * part goes into the start label's text and tag.
 */
package com.qz.ycj.ui.fragment;

import com.qz.ycj.widget.datepicker.DateSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *开始时间
 */
class StartDateListener implements DateSelectListener {
    final SearchConditionFragment outer;
    final SimpleDateFormat format;

    StartDateListener(final SearchConditionFragment outer, final SimpleDateFormat format) {
        this.outer = outer;
        this.format = format;
    }

    @Override
    public void onDateSet(String s) {
        // The flag is set before parsing, so it stays true even if the parse below throws;
        // startTime then keeps its previous value.
        outer.startChosen = true;
        Date date = null;
        try {
            date = format.parse(s);
            //获得毫秒数
            outer.startTime = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Splitting at the first space keeps only the date part; the tag is the value the start
        // picker opens on next time.
        outer.startDateText.setText(s.split(" ")[0]);
        outer.startDateText.setTag(s.split(" ")[0]);
    }

}
