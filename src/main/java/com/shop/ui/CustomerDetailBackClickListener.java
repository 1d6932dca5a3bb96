/*
 * Routes the click to the activity's onBackPressed, so the on-screen back control behaves like the
 * system back key, including any override.
 */
package com.shop.ui;

import android.view.View;

class CustomerDetailBackClickListener implements View.OnClickListener {
	
	final CustomerDetailActivity activity;
	
	CustomerDetailBackClickListener(final CustomerDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
