/*
 * Each click opens WaitExamineActivity from the management screen; nothing from the clicked view
 * or activity state is passed along.
 */
package com.shop.ui;

import android.view.View;

class ConsultantWaitExamineClickListener implements View.OnClickListener {
	
	final ConsultantManagementActivity activity;
	
	ConsultantWaitExamineClickListener(final ConsultantManagementActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		WaitExamineActivity.start(activity);
	}
}
