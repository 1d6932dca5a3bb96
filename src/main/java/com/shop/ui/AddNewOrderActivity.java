/*
 * Builds a new order for one customer. The customer id and detail bean come from the launching
 * intent, and with a valid id the customer's cars are requested, feeding the plate picker. The car
 * type is chosen in CarTypeSelectActivity under request code 100, and its result fills both the
 * shown type and carMsg. Submitting checks four fields in turn and sends everything through
 * CarHomeApiClient.pushOrder.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.CustomerDetailBean.CustomerCarBean;
import com.qz.ycj.bean.CustomerDetailBean;

import java.util.List;

public class AddNewOrderActivity extends BaseActivity implements View.OnClickListener {
	final static String TAG = AddNewOrderActivity.class.getSimpleName();

	private View carNumberView;
	EditText plateEdit;

	/**
	 * Row preselected in the plate picker; it starts at 0, the first car.
	 */
	int selectedCarIndex;

	private View carTypeView;
	TextView carTypeText;

	private EditText amountEdit;
	private EditText mileageEdit;
	private Button submitButton;
	List<CustomerCarBean> customerCars;
	private CustomerDetailBean customerDetail;
	private int customerUserId;
	/**
	 * Underscore-joined brand, series and model returned by the type picker; it is sent as is,
	 * while the screen shows the same parts separated by spaces.
	 */
	String carMsg;
	String payMode = "0";
	String remark = "";

	@Override
	protected int getLayoutResId() {
		return R.layout.ui_add_neworder;
	}

	@Override
	protected void bindContent(View mainContentView) {
		setTitle(R.string.order_add_new);

		amountEdit = (EditText) findViewById(R.id.ui_new_order_amount);
		plateEdit = (EditText) findViewById(R.id.ui_new_order_carnum_text);
		carTypeText = (TextView) findViewById(R.id.ui_new_order_cartype_text);
		mileageEdit = (EditText) findViewById(R.id.ui_new_order_mileage);
		submitButton = (Button) findViewById(R.id.btn_submit_order);

		carNumberView = findViewById(R.id.ui_new_order_carnum);
		carTypeView = findViewById(R.id.ui_new_order_cartype);

		carNumberView.setOnClickListener(this);
		carTypeView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ui_new_order_carnum: //选择车牌号
				showCarNumberDialog(customerCars);
				break;
			case R.id.ui_new_order_cartype: //车型选择
				startActivityForResult(new Intent(this, CarTypeSelectActivity.class), 100);
				break;
			case R.id.btn_submit_order: //提交订单按钮
				submitOrder();
				break;
		}
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// -1 marks a missing extra; then no car lookup is made, and while customerCars is null the
		// plate picker does not open.
		customerUserId = getIntent().getIntExtra("intent_extra_client_user_id", -1);
		customerDetail = getIntent().getParcelableExtra("intent_extra_customer_detail_bean");
		if (customerUserId != -1) {
			CarHomeApiClient.getInstance(this).findCustomerCarInfo(customerUserId + "",
					new CustomerCarResponseListener(this),
					new AddNewOrderErrorListener(this));
		}
	}

	/**
	 * Checks amount, plate, car type and mileage in that order after trimming; the first blank one
	 * shows its toast and stops, so each tap shows at most one message.
	 */
	private void submitOrder() {
		final String amount = amountEdit.getText().toString().trim();
		if ("".equals(amount)) {
			Toast.makeText(this, "请填写项目金额", Toast.LENGTH_SHORT).show();
			return;
		}

		final String plate = plateEdit.getText().toString().trim();
		if ("".equals(plate)) {
			Toast.makeText(this, "请填写车牌号", Toast.LENGTH_SHORT).show();
			return;

		}

		final String carType = carTypeText.getText().toString().trim();
		if ("".equals(carType)) {
			Toast.makeText(this, "请选择车型", Toast.LENGTH_SHORT).show();
			return;
		}

		final String mileage = mileageEdit.getText().toString().trim();
		if ("".equals(mileage)) {
			Toast.makeText(this, "请填写里程数", Toast.LENGTH_SHORT).show();
			return;
		}

		// The customer id is sent as text; customerDetail comes from the intent extra and must be
		// present for getPhone.
		CarHomeApiClient.getInstance(this).pushOrder(
				"" + customerUserId,
				customerDetail.getPhone(),
				amount,
				plate,
				carMsg,
				payMode,
				remark,
				mileage,
				new AddNewOrderResponseListener(this),
				new SubmitOrderErrorListener(this)
		);

	}

	/**
	 * Lists each car's plate in the same order as customerCars, so a chosen index maps back to
	 * that list inside CarSelectDialogListener.
	 */
	private void showCarNumberDialog(List<CustomerCarBean> customerCars) {
		if (customerCars != null) {
			final CharSequence[] carNumbers = new CharSequence[customerCars.size()];
			for (int i = 0; i < customerCars.size(); i++) {
				carNumbers[i] = customerCars.get(i).getCarNumber();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setSingleChoiceItems(carNumbers, selectedCarIndex, new CarSelectDialogListener(this, customerCars)).show();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == 100) {
			String carInfo = data.getStringExtra("intent_extra_carmsg"); //奥迪_城市SUV_Q3
			// The result needs at least three underscore-separated parts; for "A_B_C" the shown
			// text is "A B C", and any further parts are dropped.
			String[] parts = carInfo.split("_");
			carTypeText.setText(parts[0] + " " + parts[1] + " " + parts[2]);
			carMsg = carInfo;

			// Picking a new car type resets the payment mode to "0" and clears the remark.
			payMode = "0";
			remark = "";
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
