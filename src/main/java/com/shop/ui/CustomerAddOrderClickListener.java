/*
 * Opens AddNewOrderActivity for the current customer, passing the car user id and the loaded
 * CustomerDetailBean as intent extras. Clicks do nothing until the detail response has filled
 * customerDetail.
 */
package com.shop.ui;

import android.content.Intent;
import android.view.View;

class CustomerAddOrderClickListener implements View.OnClickListener {
	
	final CustomerDetailActivity activity;

	CustomerAddOrderClickListener(final CustomerDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// open activity for adding a new order
		if (activity.customerDetail != null) {
			Intent intent = new Intent(activity, AddNewOrderActivity.class);
			intent.putExtra("intent_extra_client_user_id", activity.carUserId);
			// The cast selects putExtra's Parcelable overload for the bean.
			intent.putExtra("intent_extra_customer_detail_bean", (android.os.Parcelable) activity.customerDetail);
			activity.startActivity(intent);
		}
	}
}
