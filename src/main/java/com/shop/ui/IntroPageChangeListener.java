/*
 * Keeps IntroActivity's dot indicator in step with the intro ViewPager. Each selected position is
 * mirrored in the dots, and the whole indicator is hidden on page index 2.
 */
package com.shop.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

class IntroPageChangeListener implements ViewPager.OnPageChangeListener {

    final IntroActivity activity;

    IntroPageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll offsets and scroll state are ignored; only page selection changes the indicator.
     */
    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
        // the last page shows its own login button instead of the indicator
        if (position == 2) {
            this.activity.indicatorLayout.setVisibility(View.GONE);
        } else {
            this.activity.indicatorLayout.setVisibility(View.VISIBLE);
            this.activity.selectDot(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
