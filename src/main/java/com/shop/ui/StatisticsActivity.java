/*
 * Order statistics screen: a line chart and a total for the chosen day range, plus a top-three
 * consultant ranking, for one shop or for all shops. bindContent wires the tabs, the range views
 * and the shop picker. initData selects the user's first shop and requests both the statistics and
 * the rankings. Replies arrive through the listeners built with this activity. refreshStatistics
 * redraws from statisticsBean, using queryType (1 for order count, 2 for sales amount). A result
 * for request 102 switches the shop and reloads both.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.bean.StatisicsBean;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 订单统计：订单数/销售额，近7/30/90天，前三名顾问
 */
public class StatisticsActivity extends BaseActivity {

    static final String TAG = StatisticsActivity.class.getSimpleName();

    /**
     * Latest statistics result. It is null until assigned, and refreshStatistics must not run
     * before then.
     */
    StatisicsBean statisticsBean;
    // 1 订单数 2 销售额
    int queryType = 1;
    /**
     * One of 7, 30 or 90; setDayRange colours the matching view.
     */
    int dayRange = 7;
    NewShop selectedShop;
    RankBeanAdapter adapter;

    TextView ordersTab;
    TextView salesTab;
    private TextView[] rangeViews;
    private TextView shopNameView;
    private TextView totalView;
    private LineChart chart;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, StatisticsActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void bindContent(View rootView) {
        setTitle(R.string.title_statistics);
        // One listener serves both type tabs, the three range views and the ranking list, so it
        // has to tell them apart by the clicked view.
        StatisticsTabClickListener tabListener = new StatisticsTabClickListener(this);
        ordersTab = (TextView) findViewById(R.id.tab_order);
        salesTab = (TextView) findViewById(R.id.tab_sales);
        rangeViews = new TextView[]{(TextView) findViewById(R.id.range_7),
                (TextView) findViewById(R.id.range_30), (TextView) findViewById(R.id.range_90)};
        ordersTab.setOnClickListener(tabListener);
        salesTab.setOnClickListener(tabListener);
        for (TextView rangeView : rangeViews) {
            rangeView.setOnClickListener(tabListener);
        }
        findViewById(R.id.ranking_list).setOnClickListener(tabListener);
        shopNameView = (TextView) findViewById(R.id.statistics_shop);
        shopNameView.setOnClickListener(new ShopScreenClickListener(this));
        totalView = (TextView) findViewById(R.id.statistics_total);
        chart = (LineChart) findViewById(R.id.statistics_chart);
        chart.setNoDataText("暂无数据");
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        adapter = new RankBeanAdapter(this, this, R.layout.item_statistics_top3);
        ((ListView) findViewById(R.id.statistics_top3)).setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 默认为全部门店
        selectedShop = UserSession.getUser().getShopArr().get(0);
        shopNameView.setText(selectedShop.getShopName());
        setDayRange(dayRange);
        loadSummary(queryType);
    }

    private boolean isMoreShop() {
        // All shops is recognised only by this exact name. The flag goes to both the statistics
        // and the ranking requests.
        return "全部门店".equals(selectedShop.getShopName());
    }

    /**
     * 按天数统计，从 days-1 天前的零点到现在
     */
    public void setDayRange(int days) {
        dayRange = days;
        int[] ranges = {7, 30, 90};
        for (int i = 0; i < ranges.length; i++) {
            rangeViews[i].setTextColor(Color.parseColor(ranges[i] == days ? "#15B374" : "#666666"));
        }
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // Moves today's midnight back by days - 1, so the range covers that many calendar days
        // including today. For example, 7 gives midnight six days ago up to now.
        start.add(Calendar.DAY_OF_MONTH, 1 - days);
        CarHomeApiClient.getInstance(this).getOrderStatistics(days, "" + start.getTimeInMillis(),
                "" + System.currentTimeMillis(), selectedShop.getCompId(), isMoreShop(),
                new StatisticsResponseListener(this), new StatisticsErrorListener(this));
    }

    /**
     * 切换订单数/销售额：重画统计并加载前三名
     */
    public void loadSummary(int type) {
        // Redraws only when statistics are already loaded; on the first call, only the rankings
        // are requested. refreshStatistics reads the field queryType, not type, so the chart
        // matches the rankings only when the field already equals type.
        if (statisticsBean != null) {
            refreshStatistics();
        }
        CarHomeApiClient.getInstance(this).getRankings(1, type, selectedShop.getCompId(), isMoreShop(),
                new RankingsResponseListener(this), new RankingsErrorListener(this));
    }

    public void refreshStatistics() {
        ArrayList<Entry> entries = new ArrayList<>();
        if (statisticsBean.getDayList() != null) {
            for (int i = 0; i < statisticsBean.getDayList().size(); i++) {
                StatisicsBean.DayBean day = statisticsBean.getDayList().get(i);
                // x is the day's position in the list, and y is its count or amount. The amount
                // must be a numeric string, because Float.parseFloat throws on anything else.
                entries.add(new Entry(i, queryType == 1 ? day.getCount() : Float.parseFloat(day.getAmount())));
            }
        }
        if (queryType == 1) {
            totalView.setText(statisticsBean.getTotalCount() + "单");
        } else {
            totalView.setText(statisticsBean.getTotalAmount() + "元");
        }
        LineDataSet dataSet = new LineDataSet(entries, queryType == 1 ? "订单数" : "销售额");
        dataSet.setColor(Color.parseColor("#15B374"));
        // The x-axis labels are built from the same entry list, so they line up with the points.
        chart.getXAxis().setValueFormatter(new ChartValueFormatter(this, entries));
        chart.setData(new LineData(dataSet));
        chart.invalidate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // The chosen NewShop arrives under this key. Then the old ranking rows are cleared,
            // and the range and summary are reloaded for the new shop.
            selectedShop = data.getParcelableExtra("intent_extera_query_shop");
            shopNameView.setText(selectedShop.getShopName());
            adapter.clear();
            setDayRange(dayRange);
            loadSummary(queryType);
        }
    }
}
