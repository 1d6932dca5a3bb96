/*
 * Starts RemarkActivity for the current activity.consultantId, passing the fixed value 101
 * alongside it.
 */
package com.shop.ui;

import android.view.View;

class ConsultantRemarkClickListener implements View.OnClickListener {
	
	final ConsultantDetailActivity activity;
	
	ConsultantRemarkClickListener(final ConsultantDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		RemarkActivity.start(activity, activity.consultantId, 101);
	}
}
