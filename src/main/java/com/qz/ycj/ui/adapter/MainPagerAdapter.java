/*
 * Supplies a fixed array of fragments and their tab titles to a pager, matching each title to its
 * fragment by index.
 */
package com.qz.ycj.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;
    private String[] titles;

    /**
     * Builds a three-entry title array, so titles exist only for positions 0 to 2.
     */
    public MainPagerAdapter(FragmentManager fm, Fragment[] fragments, String one, String two, String three) {
        super(fm);
        this.fragments = fragments;
        titles = new String[3];
        titles[0] = one;
        titles[1] = two;
        titles[2] = three;
    }

    public MainPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // Page count follows the fragment array, so the titles array must be at least as long.
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
