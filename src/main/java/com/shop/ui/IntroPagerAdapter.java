/*
 * Feeds IntroPageFragment pages to the intro ViewPager, taking the page count from
 * IntroActivity.dotCount so the number of pages and indicator dots stays equal.
 */
package com.shop.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class IntroPagerAdapter extends FragmentPagerAdapter {

    final IntroActivity activity;

    public IntroPagerAdapter(IntroActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int i) {
        return IntroPageFragment.newInstance(i);
    }

    @Override
    public int getCount() {
        return this.activity.dotCount;
    }
}
