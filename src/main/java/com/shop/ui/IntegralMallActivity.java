/*
 * Shows the points-exchange mall screen: start opens it, its layout and title come from resources,
 * and initData loads nothing, so only the layout's own content appears.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qz.ycj.R;

/**
 * 积分商城
 * 
 *
 */
public class IntegralMallActivity extends BaseActivity {

	static void start(Activity act) {
		Intent intent = new Intent(act, IntegralMallActivity.class);
		act.startActivity(intent);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_integral_mall;
	}

	@Override
	protected void bindContent(View layoutView) {
		setTitle(R.string.integral_exchange_mall);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}
}
