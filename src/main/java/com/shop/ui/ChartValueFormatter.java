package com.shop.ui;

import java.util.ArrayList;

class ChartValueFormatter implements com.github.mikephil.charting.e.d {
    private final StatisticsActivity activity;
    private final ArrayList entries;

    ChartValueFormatter(StatisticsActivity that, ArrayList entries) {
        this.activity = that;
        this.entries = entries;
    }

    @Override
    public String a(float value, com.github.mikephil.charting.c.a_2 axis) {
        int index = (int) value;
        return "" + ((com.github.mikephil.charting.d.j) entries.get(index)).h();
    }
}
