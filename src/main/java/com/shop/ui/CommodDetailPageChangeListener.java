package com.shop.ui;

import android.support.v4.view.ViewPager;

/**
 * 在查看商品详情时，相册页面滑动改变j监听器
 *
 */
class CommodDetailPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final CommodDetailActivity activity;
	
	CommodDetailPageChangeListener(final CommodDetailActivity activity) {
		this.activity = activity;
	}

	//This method will be invoked when a new page becomes selected.
	@Override
	public void onPageSelected(int position) {
		// Only selection changes matter; the dots follow the page index, which runs 0 to
		// getCount()-1.
		activity.selectDot(position);
	}

	//This method will be invoked when the current page is scrolled, either as part of a programmatically initiated smooth scroll or a user initiated touch scroll.
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	//Called when the scroll state changes.
	@Override
	public void onPageScrollStateChanged(int arg0) {}

}
