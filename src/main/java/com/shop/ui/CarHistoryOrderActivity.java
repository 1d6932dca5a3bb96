/*
 * Shows one car's order history: callers launch it through start with a car number, and initData
 * reads that number back from the same extra and hands it to a CarOrderFragment placed in the
 * container.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.qz.ycj.R;
import com.qz.ycj.ui.fragment.CarOrderFragment;

public class CarHistoryOrderActivity extends BaseActivity {

	public static void start(Activity caller, String carNumber) {
		Intent it = new Intent(caller, CarHistoryOrderActivity.class);
		it.putExtra("intent_extra_car_number", carNumber);
		caller.startActivity(it);
	}

	private CarOrderFragment historyFragment;

	@Override
	protected int getLayoutResId() {
		return R.layout.ui_car_history_order;
	}

	@Override
	protected void bindContent(View mainContentView) {
		setTitle(R.string.car_history_order_title);
	}

	@Override protected void initData(Bundle savedInstanceState) {
		String carNumber = getIntent().getStringExtra("intent_extra_car_number");
		historyFragment = CarOrderFragment.newInstance(carNumber);
		// replace removes any fragment already in the container before adding this one.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.ui_car_history_order_fragment_container, historyFragment);
		transaction.commit();

	}

}
