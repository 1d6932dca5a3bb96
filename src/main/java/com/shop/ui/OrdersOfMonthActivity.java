/*
 * A screen with a monthly orders title whose content comes from its layout alone.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class OrdersOfMonthActivity extends BaseActivity {

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, OrdersOfMonthActivity.class));
	}

	@Override
	protected int getLayoutResId() {
		return com.shop.R.layout.activity_orders_of_month;
	}

	@Override
	protected void bindContent(View view) {
		setTitle(com.shop.R.string.shop_monthly_orders);
	}

	/**
	 * Nothing is loaded here and no intent extras are read.
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {

	}
}
