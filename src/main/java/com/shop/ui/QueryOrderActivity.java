/*
 * Order search screen with two modes, picked by radio buttons and backed by
 * SearchConditionFragment and SearchFragment. bindContent attaches the checked listener before
 * clicking the first radio, so the listener fires once for the starting mode. onActivityResult
 * passes a chosen shop into orderFragment.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qz.ycj.bean.NewShop;
import com.qz.ycj.ui.fragment.SearchConditionFragment;
import com.qz.ycj.ui.fragment.SearchFragment;

/**
 * @class QueryOrderActivity 
 * @brief 订单查询界面
 */
public class QueryOrderActivity extends BaseActivity {
	/** Fragment管理对象 **/
	FragmentManager fragmentManager;
	private RadioButton firstRadio;
	private RadioButton secondRadio;
	SearchConditionFragment orderFragment;
	SearchFragment secondFragment;
	RadioGroup.OnCheckedChangeListener checkedListener = new QueryOrderCheckedListener(this);

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, QueryOrderActivity.class));
	}

	@Override
	protected int getLayoutResId() {
		return com.shop.R.layout.shop_activity_order_client;
	}

	@Override
	protected void bindContent(View view) {
		setTitle(com.shop.R.string.shop_order_query);
		// Assigned before the performClick below, which fires the group's checked listener at
		// once.
		fragmentManager = this.getSupportFragmentManager();

		RadioGroup radioGroup = (RadioGroup) findViewById(com.shop.R.id.query_radio_group);
		radioGroup.setOnCheckedChangeListener(checkedListener);
		firstRadio = (RadioButton) findViewById(com.shop.R.id.radio_button_custom_query);
		secondRadio = (RadioButton) findViewById(com.shop.R.id.radio_button_keyword_query);
		// Clicking, rather than only setting the checked state, selects the custom query mode
		// through the same listener path as a user tap.
		firstRadio.performClick();
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 102 returns a NewShop parcel. orderFragment must already be set, or setShop
		// throws.
		if (requestCode == 102 && resultCode == RESULT_OK) {
			NewShop shop = data.getParcelableExtra("intent_extera_query_shop");
			orderFragment.setShop(shop);
		}
	}
}
