/*
 * Opens ScreenShopActivity with the fixed value 102 and the shop currently held in
 * activity.selectedShop, read at click time.
 */
package com.shop.ui;

import android.view.View;

/**
 * 选择按不同筛选条件查询
 *
 */
class ConsultantScreenClickListener implements View.OnClickListener {
	
	final ConsultantManagementActivity activity;
	
	ConsultantScreenClickListener(final ConsultantManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ScreenShopActivity.start(activity, 102, activity.selectedShop);
	}
}
