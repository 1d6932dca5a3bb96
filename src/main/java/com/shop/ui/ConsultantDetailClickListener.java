/*
 * Each click delegates to ConsultantDetailActivity.updateStatus; the clicked view itself is not
 * inspected.
 */
package com.shop.ui;

import android.view.View;

/**
 * 点击请求更新顾问状态
 *
 */
class ConsultantDetailClickListener implements View.OnClickListener {
	
	final ConsultantDetailActivity activity;
	
	ConsultantDetailClickListener(final ConsultantDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.updateStatus();
	}
}
