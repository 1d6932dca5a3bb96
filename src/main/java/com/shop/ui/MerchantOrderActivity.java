/*
 * Shows merchant orders split across four tabs: unpaid, awaiting service, awaiting review and
 * finished. bindContent creates one fragment per tab and pairs the pages array with a title array
 * in the same order inside MainPagerAdapter. It attaches the adapter to the ViewPager and lets the
 * TabLayout build its tabs from that pager. The title-bar button opens order lookup through a
 * listener that is given this activity.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qz.ycj.R;
import com.qz.ycj.ui.adapter.MainPagerAdapter;
import com.qz.ycj.ui.fragment.OrderListFragment;
import com.qz.ycj.ui.fragment.WaitServiceOrderFragment;
import com.qz.ycj.ui.fragment.UnpaidOrderFragment;
import com.qz.ycj.ui.fragment.WaitEvaluateOrderFragment;

/**
 * 描述：商户中心 -> 订单信息
 */
public class MerchantOrderActivity extends BaseActivity {
    //四个不同的Fragment界面
    private UnpaidOrderFragment unpaidFragment;      //待付款
    private WaitServiceOrderFragment serviceFragment;     //待服务
    private WaitEvaluateOrderFragment commentFragment;      //待评价
    private OrderListFragment finishedFragment;     //已完成
    private android.support.v4.app.Fragment[] pages;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    public static void start(Activity act) {
        act.startActivity(new Intent(act, MerchantOrderActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_merchant_order;
    }

    @Override
    protected void bindContent(View layoutView) {
        setTitle(R.string.merchant_title);

        //查询订单
        setFirstButtonIcon(R.drawable.ic_title_bar_scan, new QueryOrderClickListener(this));

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        unpaidFragment = UnpaidOrderFragment.newInstance("111", "111");
        serviceFragment = WaitServiceOrderFragment.newInstance("222", "222");
        commentFragment = WaitEvaluateOrderFragment.newInstance("333", "333");
        finishedFragment = OrderListFragment.newInstance("444", "444");

        // A page's position in this array is its tab position, so it must stay in step with
        // titles; changing one order without the other mislabels the tabs.
        pages = new android.support.v4.app.Fragment[]{unpaidFragment, serviceFragment, commentFragment, finishedFragment};
        String[] titles = {"待付款", "待服务", "待评价", "已完成"};

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), pages, titles);
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every other page within range of the current one, so
        // all four fragments stay alive while swiping.
        viewPager.setOffscreenPageLimit(4);

        tabLayout.setupWithViewPager(viewPager);

        // Opens on the unpaid tab at index 0.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
