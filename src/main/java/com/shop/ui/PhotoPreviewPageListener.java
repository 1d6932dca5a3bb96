/*
 * Records the page the user lands on in the activity's currentIndex, so the activity can tell
 * which photo is showing after a swipe.
 */
package com.shop.ui;

import android.support.v4.view.ViewPager;

class PhotoPreviewPageListener extends ViewPager.SimpleOnPageChangeListener {
    final PhotoPriviewActivit activity;
    PhotoPreviewPageListener(PhotoPriviewActivit activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
    }
}
