/*
 * Shows one car owner's nickname, sex, phone, remark and cars, with buttons to edit, call and add
 * an order. initData requests the detail using the two ids from the start intent. bindCustomer
 * fills the views and hands the car list to the embedded CustomerCarsListFragment. Editing goes
 * through EditCustomerInfoActivity with request code 1, and onActivityResult copies the returned
 * name, sex and remark into both customerDetail and the views. Leaving by the back arrow or the
 * back key sets RESULT_OK with the last returned id, name and sex.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.Gender;
import com.qz.ycj.bean.CustomerDetailBean;
import com.qz.ycj.ui.fragment.CustomerCarsListFragment;

public class CustomerDetailActivity extends BaseActivity {

	static final String TAG = CustomerDetailActivity.class.getSimpleName();

	// fields
	CustomerDetailBean customerDetail;

	/**
	 * -1 when the extra is missing. It is sent to findCustomerInfo together with customerInfoId.
	 */
	int carUserId;

	private int customerInfoId;
	/**
	 * customerId, customerName, customerSex and customerRemark are assigned only in
	 * onActivityResult. Until an edit returns, the back result carries null, null and 0.
	 */
	private String customerId;// 回传的CustomerId
	private String customerName;// 回传的CustomerName
	private int customerSex;// 回传的Sex
	private String customerRemark;// 回传的Remark

	private TextView nickNameView;
	private TextView sexView;
	private TextView phoneView;
	private TextView remarkView;

	private ImageButton editButton;
	private ImageButton callButton;

	private CustomerCarsListFragment carsFragment;
	private TextView addCarView;

	/**
	 * Starts the screen through the fragment, so the result is delivered to that fragment's
	 * onActivityResult with the given request code.
	 */
	public static void start(Activity activity, Fragment fragment, int requestCode, int carUserId,
			int customerInfoId) {

		Intent intent = new Intent(activity, CustomerDetailActivity.class);
		intent.putExtra("intent_extra_car_user_id", carUserId);
		intent.putExtra("intent_extra_customer_info_id", customerInfoId);
		fragment.startActivityForResult(intent, requestCode);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_customer_detail;
	}

	@Override
	protected void bindContent(View rootView) {

		setTitle(R.string.title_customer_infomation);

		this.editButton = (ImageButton) this.findViewById(R.id.ib_edit);
		this.editButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// customerDetail is null until findCustomerInfo responds; until then there is
				// nothing to edit.
				if (customerDetail == null) return;
				EditCustomerInfoActivity.start(CustomerDetailActivity.this,
						customerDetail.getCustomerInfoId(), customerDetail.getNickName(),
						customerDetail.getSex(), customerDetail.getRemark());
			}
		});

		this.callButton = (ImageButton) this.findViewById(R.id.ib_call);
		this.callButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// ACTION_CALL_BUTTON opens the dialer without a number. The bottom button below is
				// the one that dials the customer's phone.
				Intent intent = new Intent(Intent.ACTION_CALL_BUTTON);
				startActivity(intent);
			}
		});

		this.nickNameView = (TextView) findViewById(R.id.tv_nickName);
		this.sexView = (TextView) findViewById(R.id.tv_sex);
		this.phoneView = (TextView) findViewById(R.id.tv_phone);
		this.remarkView = (TextView) findViewById(R.id.remark);

		// Bottom button to call customer
		setFirstButtonText(R.string.btn_call_customer, new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Does nothing while the detail has not loaded or has no phone, so ACTION_DIAL
				// never receives a bare "tel:" uri.
				if (customerDetail != null && !TextUtils.isEmpty(customerDetail.getPhone())) {
					// 调用打电话显示
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
							+ customerDetail.getPhone()));
					startActivity(intent);
				}
			}
		});

		// Kept in a field so bindCustomer can hand it the car list. It must exist in the layout
		// under R.id.car_list_content.
		this.carsFragment = (CustomerCarsListFragment) getSupportFragmentManager().findFragmentById(
				R.id.car_list_content);

		this.addCarView = (TextView) findViewById(R.id.tv_add_order);
		this.addCarView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 将客户信息传递给新建订单页面
				new CustomerAddOrderClickListener(CustomerDetailActivity.this).onClick(v);
			}
		});
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

		this.carUserId = getIntent().getIntExtra("intent_extra_car_user_id", -1);
		this.customerInfoId = getIntent().getIntExtra("intent_extra_customer_info_id", -1);
		CarHomeApiClient.getInstance(this).findCustomerInfo(carUserId, customerInfoId,
				new CustomerDetailResponseListener(this), new CustomerDetailErrorListener(this));

	}

	/**
	 * 反显
	 * 
	 * @param customer
	 */
	void bindCustomer(CustomerDetailBean customer) {

		this.nickNameView.setText(customer.getNickName());

		// Any sex value other than MAN's value is shown with the WOMAN label.
		this.sexView.setText(customer.getSex() == Gender.MAN.getValue() ? Gender.MAN.getLabel()
				: Gender.WOMAN.getLabel());

		this.phoneView.setText(customer.getPhone());
		carsFragment.setCars(customer.getCarList());

		// A null or empty remark is shown as "", which clears any earlier text.
		if (TextUtils.isEmpty(customer.getRemark())) {
			remarkView.setText("");
		} else {
			remarkView.setText(customer.getRemark());
		}
	}

	/**
	 * 点击返回箭头回传customerId customerName customerSex
	 */
	@Override
	public void bindBackButton(TextView backButton) {

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 结束自己，回传数据
				Intent intent = new Intent();
				// The extras use the same keys that onActivityResult reads from the edit screen's
				// result.
				intent.putExtra("intent_extra_custom_id", customerId);
				intent.putExtra("intent_extra_custom_name", customerName);
				intent.putExtra("intent_extra_custom_sex", customerSex);
				setResult(RESULT_OK, intent);
				// 结束自己
				CustomerDetailActivity.this.finish();
			}
		});

	}

	/**
	 * 点击返回按钮回传customerId customerName customerSex
	 */
	@Override
	public void onBackPressed() {

		// Gives the same result as the back arrow. super.onBackPressed is not called, so this
		// finish is what closes the screen.
		Intent intent = new Intent();
		intent.putExtra("intent_extra_custom_id", customerId);
		intent.putExtra("intent_extra_custom_name", customerName);
		intent.putExtra("intent_extra_custom_sex", customerSex);
		setResult(RESULT_OK, intent);
		// 结束自己
		CustomerDetailActivity.this.finish();
	};

	/**
	 * 根据requestCode与resultCode接收修改客户信息后的数据在此Activity中的展示
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// 如果修改信息返回
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			// 获取回传的CustomerId
			customerId = data.getStringExtra("intent_extra_custom_id");
			// 获取回传的CustomerName
			customerName = data.getStringExtra("intent_extra_custom_name");
			// customerDetail is set by this point: the edit screen is started only from
			// editButton, which returns early while customerDetail is null.
			customerDetail.setNickName(customerName);
			nickNameView.setText(customerName);
			// 获取回传的Sex
			customerSex = data.getIntExtra("intent_extra_custom_sex", Gender.MAN.getValue());

			// A missing sex extra falls back to MAN's value; the label follows the same
			// MAN-or-else-WOMAN rule as bindCustomer.
			customerDetail.setSex(customerSex);
			sexView.setText(customerSex == Gender.MAN.getValue() ? Gender.MAN.getLabel()
					: Gender.WOMAN.getLabel());

			// 获取回传的Remark
			customerRemark = data.getStringExtra("intent_extra_custom_remark");

			// The returned remark replaces both the stored and the shown remark, but it is not
			// part of the result sent back by the back handlers.
			customerDetail.setRemark(customerRemark);
			remarkView.setText(customerRemark);
		}
	}
}
