/*
 * Edit form for a customer's name, sex and remark. initData fills the form from the four extras
 * written by start, and each tap on confirmView toggles the sex between the two labels.
 * validateInput copies the current name and remark into customerNameInput and remarkInput and
 * rejects a blank name. start opens the form with request code 1, which is the code
 * CustomerDetailActivity checks for the edited values.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qz.ycj.R;
import com.qz.ycj.api.Gender;

public class EditCustomerInfoActivity extends BaseActivity {

	static final String TAG = EditCustomerInfoActivity.class.getSimpleName();

	private EditText nameEdit;
	private EditText remarkEdit;

	private View confirmView;

	TextView sexView;

	/**
	 * Kept in step with sexView. It is set from the incoming value in initData and flipped on each
	 * tap of confirmView.
	 */
	Gender sex;

	/**
	 * Read from the intent in initData and not changed afterwards.
	 */
	String customerId;
	private String customerName;
	private int sexValue;
	private String customerRemark;

	String customerNameInput;
	String remarkInput;

	public static void start(Activity activity, String customerId, String customerName,
			int sexValue, String customerRemark) {

		Intent intent = new Intent(activity, EditCustomerInfoActivity.class);

		intent.putExtra("intent_extra_custom_id", customerId);
		intent.putExtra("intent_extra_custom_name", customerName);
		intent.putExtra("intent_extra_custom_sex", sexValue);
		intent.putExtra("intent_extra_custom_remark", customerRemark);
		activity.startActivityForResult(intent, 1);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_edit_customer_info;
	}

	@Override
	protected void bindContent(View rootView) {

		this.nameEdit = (EditText) this.findViewById(R.id.et_customer_name);
		this.remarkEdit = (EditText) this.findViewById(R.id.et_customer_remark);
		this.sexView = (TextView) this.findViewById(R.id.tv_customer_male);
		this.confirmView = this.findViewById(R.id.rl_sex_menu_sw);
		this.confirmView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 设置性别
				String sexSw = sexView.getText().toString();
				String sexMan = "男";
				String sexWoman = "女";
				// Text containing "女" switches to MAN and "男"; any other text switches to WOMAN
				// and "女".
				if (sexSw.contains(sexWoman)) {
					sex = Gender.MAN;
					sexView.setText(sexMan);
				} else {
					sex = Gender.WOMAN;
					sexView.setText(sexWoman);
				}
			}
		});
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

		setTitle(R.string.text_title_personal_info);
		// saveClickListener is a field initializer, which runs during construction, so it is
		// already non-null when it is passed here.
		setFirstButtonText(R.string.text_bottom_bt_change_userInfo, saveClickListener);

		this.customerId = getIntent().getStringExtra("intent_extra_custom_id");

		this.customerName = getIntent().getStringExtra("intent_extra_custom_name");
		this.nameEdit.setText(customerName);

		// A missing sex extra defaults to 1. Both the label and sex come from comparing against
		// MAN's value, and any other value means WOMAN.
		this.sexValue = getIntent().getIntExtra("intent_extra_custom_sex", 1);
		sexView.setText(sexValue == Gender.MAN.getValue() ? Gender.MAN.getLabel()
				: Gender.WOMAN.getLabel());

		if (sexValue == Gender.MAN.getValue()) {
			sex = Gender.MAN;
		} else {
			sex = Gender.WOMAN;
		}

		this.customerRemark = getIntent().getStringExtra("intent_extra_custom_remark");
		remarkEdit.setText(customerRemark);
	}

	/**
	 * 检查输入是否合法
	 * 
	 * @return
	 */
	final boolean validateInput() {

		// Both inputs are stored in fields even when validation fails, so after any call the
		// fields hold the latest text.
		remarkInput = remarkEdit.getText().toString();

		customerNameInput = nameEdit.getText().toString();

		// Empty or all-whitespace names are rejected; for example, "  " trims to length 0.
		if (TextUtils.isEmpty(customerNameInput) || customerNameInput.trim().length() < 1) {

			Toast.makeText(this, "姓名格式错误!", Toast.LENGTH_SHORT).show();

			return false;
		}

		return true;
	}

	/**
	 * 保存修改的客户信息(包括姓名、性别、备注) 回传数据到车主信息页面
	 */
	OnClickListener saveClickListener = new UpdateCustomerClickListener(this);

}
