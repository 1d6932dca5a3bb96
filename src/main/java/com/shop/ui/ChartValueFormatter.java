/*
 * Chart axis formatter that labels each axis position with the Y value of the entry at that
 * position.
 */
package com.shop.ui;

import java.util.ArrayList;

class ChartValueFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
    private final StatisticsActivity activity;
    private final ArrayList entries;

    ChartValueFormatter(StatisticsActivity that, ArrayList entries) {
        this.activity = that;
        this.entries = entries;
    }

    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        // Truncates the value, so 2.7 reads entry 2; the result must be a valid index into the
        // entry list.
        int index = (int) value;
        return "" + ((com.github.mikephil.charting.data.Entry) entries.get(index)).getY();
    }
}
