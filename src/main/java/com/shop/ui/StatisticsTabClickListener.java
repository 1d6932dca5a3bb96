/*
 * Shared click handler for the statistics screen's controls, which dispatches on the clicked
 * view's id. The two metric tabs set the query type, clear the ranking adapter, swap the highlight
 * colour and reload the summary. The range buttons set a 7, 30 or 90 day range, and the ranking
 * button opens the ranking list.
 */
package com.shop.ui;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.qz.ycj.R;

class StatisticsTabClickListener implements View.OnClickListener {

    private final StatisticsActivity activity;

    StatisticsTabClickListener(StatisticsActivity that) {
        this.activity = that;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_order:
                // queryType is set before loadSummary and before rows are rebound, since the
                // adapter reads it to choose the amount suffix.
                activity.queryType = 1;
                activity.adapter.clear();
                activity.ordersTab.setTextColor(Color.parseColor("#15B374"));
                activity.salesTab.setTextColor(Color.parseColor("#666666"));
                activity.loadSummary(activity.queryType);
                break;
            case R.id.tab_sales:
                activity.queryType = 2;
                activity.adapter.clear();
                activity.ordersTab.setTextColor(Color.parseColor("#666666"));
                activity.salesTab.setTextColor(Color.parseColor("#15B374"));
                activity.loadSummary(activity.queryType);
                break;
            case R.id.range_7:
                activity.setDayRange(7);
                break;
            case R.id.range_30:
                activity.setDayRange(30);
                break;
            case R.id.range_90:
                activity.setDayRange(90);
                break;
            case R.id.ranking_list:
                RankingListActivity.start(activity);
                break;
            default:
                break;
        }
    }
}
