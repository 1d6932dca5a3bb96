/*
 * Because onLongClick returns true, Android treats the press as handled and does not go on to show
 * a context menu for the view.
 */
package com.shop.ui;

import android.view.View;

/**
 * 长按事件监听器：onLongClick返回true以消费长按事件，长按时无任何事件发生。
 */
class CommodDetailLongClickListener implements View.OnLongClickListener {
	
	final CommodDetailActivity activity;

	CommodDetailLongClickListener(final CommodDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
