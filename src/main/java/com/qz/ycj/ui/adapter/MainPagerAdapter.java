package com.qz.ycj.ui.adapter;

import android.support.v4.b.aj;
import android.support.v4.b.aw;
import android.support.v4.b.x;

/**
 * Pages come from the given fragment array; its length sets the page count.
 */
public class MainPagerAdapter extends aw {

    private x[] fragments;
    private String[] titles;

    public MainPagerAdapter(aj fm, x[] fragments, String one, String two, String three) {
        super(fm);
        this.fragments = fragments;
        // This constructor always holds exactly three titles, so more than three fragments
        // overflow getPageTitle.
        titles = new String[3];
        titles[0] = one;
        titles[1] = two;
        titles[2] = three;
    }

    public MainPagerAdapter(aj fm, x[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must be at least as many as fragments.
        return titles[position];
    }

    @Override
    public x a(int position) {
        return fragments[position];
    }
}
