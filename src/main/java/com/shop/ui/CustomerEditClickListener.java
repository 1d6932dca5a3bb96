/*
 * Opens EditCustomerInfoActivity with the loaded customer's info id, nickname, sex and remark.
 * Until the detail response arrives, customerDetail is null and clicks are ignored.
 */
package com.shop.ui;

import android.view.View;

class CustomerEditClickListener implements View.OnClickListener {
	
	final CustomerDetailActivity activity;
	
	CustomerEditClickListener(final CustomerDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.customerDetail != null) {
			EditCustomerInfoActivity.start(activity, 
					activity.customerDetail.getCustomerInfoId(), 
					activity.customerDetail.getNickName(), 
					activity.customerDetail.getSex(), 
					activity.customerDetail.getRemark());
		}
	}
}
