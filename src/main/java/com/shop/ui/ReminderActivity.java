/*
 * Hosts three tabbed pages in a ViewPager: a customer maintenance reminder list, an order grabbing
 * page and an order summary, with tab titles supplied through the adapter. All setup happens in
 * bindContent; initData does nothing.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qz.ycj.R;
import com.qz.ycj.ui.adapter.MainPagerAdapter;
import com.qz.ycj.ui.fragment.OrderGrabFragment;
import com.qz.ycj.ui.fragment.ReminderTabThreeFragment;
import com.qz.ycj.ui.fragment.ReminderTabOneFragment;

public class ReminderActivity extends BaseActivity {

    private ViewPager viewPager;

    private TabLayout tabLayout;

    private Fragment[] tabFragments;

    private ReminderTabOneFragment tabOneFragment;

    private OrderGrabFragment tabTwoFragment;

    private ReminderTabThreeFragment tabThreeFragment;

    public static void start(Activity packageContext) {
        packageContext.startActivity(new Intent(packageContext, ReminderActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reminder;
    }

    @Override
    protected void bindContent(View contentView) {
        setTitle(R.string.title_reminder);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        tabOneFragment = ReminderTabOneFragment.newInstance("", "");
        tabTwoFragment = OrderGrabFragment.newInstance("", "");
        tabThreeFragment = ReminderTabThreeFragment.newInstance("", "");
        // This array order sets the tab order and must match the order of the three title strings
        // passed to the adapter below.
        tabFragments = new Fragment[] {tabOneFragment, tabTwoFragment, tabThreeFragment};

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(
                getSupportFragmentManager(),
                tabFragments,
                getResources().getString(R.string.maintenance_remind_customer_title),
                getResources().getString(R.string.order_fetching),
                getResources().getString(R.string.mall_reminder_order_summary)
        );

        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 pages on each side is more than the two neighbours any of the three pages
        // can have, so every fragment stays alive when switching tabs.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(viewPager);
        // Opens on the first tab, the reminder list.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
