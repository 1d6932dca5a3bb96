/*
 * Form for a delivery contact's name, phone, address and remark, saved through a click listener on
 * the save button.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class ReceiptAddressActivity extends BaseActivity {
	static final String TAG = ReceiptAddressActivity.class.getSimpleName();
	private Button saveButton;
	/**
	 * The edit fields are package-private, so other classes in this package can read what was
	 * entered.
	 */
	EditText nameEdit;
	EditText phoneEdit;
	EditText addressEdit;
	EditText remarkEdit;

	public static void start(Activity activity, int detailId, String detailName, int quantity) {
		Intent intent = new Intent(activity, ReceiptAddressActivity.class);
		intent.putExtra("intent_extra_detail_id", detailId);
		intent.putExtra("intent_extra_detail_name", detailName);
		intent.putExtra("intent_extra_quantity", quantity);
		activity.startActivity(intent);
	}

	@Override
	protected int getLayoutResId() {
		return com.shop.R.layout.shop_activity_shouhuo_xinxi;
	}

	@Override
	protected void bindContent(View view) {
		setTitle(com.shop.R.string.contact_information);
		saveButton = (Button) findViewById(com.shop.R.id.tvsave);
		nameEdit = (EditText) findViewById(com.shop.R.id.edname);
		phoneEdit = (EditText) findViewById(com.shop.R.id.edphone);
		addressEdit = (EditText) findViewById(com.shop.R.id.edaddress);
		remarkEdit = (EditText) findViewById(com.shop.R.id.edremarkname);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Relies on bindContent having assigned saveButton first; otherwise this line throws.
		saveButton.setOnClickListener(new ReceiptAddressSubmitClickListener(this));
	}
}
