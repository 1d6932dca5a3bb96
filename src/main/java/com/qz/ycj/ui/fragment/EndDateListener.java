/*
 * Takes the end date picked in SearchConditionFragment's picker and writes it into that fragment.
 * The parsed value goes into endTime in milliseconds, endChosen is set, and the date part goes
 * into the end label's text and tag.
 */
package com.qz.ycj.ui.fragment;

import com.qz.ycj.widget.datepicker.DateSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *结束时间
 */
class EndDateListener implements DateSelectListener {
    final SearchConditionFragment outer;
    final SimpleDateFormat format;

    EndDateListener(final SearchConditionFragment outer, final SimpleDateFormat format) {
        this.outer = outer;
        this.format = format;
    }

    @Override
    public void onDateSet(String s) {
        // The flag is set before parsing, so it stays true even if the parse below throws; endTime
        // then keeps its previous value.
        outer.endChosen = true;
        Date date = null;
        try {
            date = format.parse(s);
            outer.endTime = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Splitting at the first space keeps only the date part; the tag is the value the end
        // picker opens on next time.
        outer.endDateText.setText(s.split(" ")[0]);
        outer.endDateText.setTag(s.split(" ")[0]);
    }


}
