/*
 * Shows one service order fetched by id and lets the user finish or cancel it, set a new
 * appointment time and send a remark with mileage. The launch extras carry the order id,
 * firstClass and compId. initData reads them and, for a real id, asks CarHomeApiClient for the
 * details, passing response and error listeners that hold this activity. bindOrderDetail then
 * fills every text view, picks which bottom buttons appear from the order status, and attaches
 * click listeners for the loaded order. The finish and cancel paths show a dialog first and then
 * send a request on the stored orderId, so both need initData to have run.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.OrderStatus;
import com.qz.ycj.api.Gender;
import com.qz.ycj.bean.OrderDetailBean;
import com.qz.ycj.bean.OrderDetailBean.DetailBean;
import com.qz.ycj.ui.fragment.AlertDialogFragment;
import com.qz.ycj.ui.fragment.dialog.OrderDialogListener;
import com.qz.ycj.ui.fragment.dialog.PushOrderDialog;
import com.qz.ycj.util.SpanUtil;
import com.qz.ycj.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @class OrderDetailActivity 
 * @brief 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity implements OrderDialogListener {

	static final String TAG = OrderDetailActivity.class.getSimpleName();
	private TextView carUserNameText;
	private TextView carUserSexText;
	private TextView mobileText;
	private TextView orderNoText;
	private TextView statusText;
	private TextView createTimeText;
	private TextView preDateText;
	private TextView carNumberText;
	private TextView mileageText;
	private TextView priceText;
	private TextView actualPriceText;
	private ListView detailListView;
	private View bottomBar;
	private Button finishButton;
	private Button confirmButton;
	private Button cancelButton;
	private Button actionButton;
	private ImageButton phoneIcon;
	private ImageButton navIcon;
	private ScrollView scrollView;
	/**
	 * Filled from the launch intent in initData. -1 means no id was passed, and then no load is
	 * made. finishOrder and cancelOrder read it later.
	 */
	int orderId;
	/**
	 * Compared with "10001" and "10003" in bindOrderDetail to decide whether actionButton is
	 * shown. It is null when the extra is missing, which counts as no match.
	 */
	String firstClass;
	String compId;

	/**
	 * Built with this activity when the object is constructed, before onCreate runs; bindContent
	 * attaches it to finishButton.
	 */
	View.OnClickListener finishListener = new OrderDetailFinishClickListener(this);

	View.OnClickListener confirmListener = new OrderDetailRefreshClickListener(this);

	View.OnClickListener cancelListener = new OrderDetailCancelClickListener(this);

	/**
	 * Puts the same three extra keys that initData reads back, so a key change must be made in
	 * both places.
	 */
	public static void start(Activity activity, int orderId, String firstClass, String compId) {
		Intent intent = new Intent(activity, OrderDetailActivity.class);
		intent.putExtra("intent_extra_order_id", orderId);
		intent.putExtra("intent_first_class", firstClass);
		intent.putExtra("intent_compid", compId);
		activity.startActivity(intent);
	}

	/**
	 * Uses the same extras as start, but the launch goes through the fragment, so the result
	 * reaches that fragment's onActivityResult. The activity argument only serves as the intent's
	 * context.
	 */
	public static void startForResult(Activity activity, Fragment fragment, int orderId, String firstClass, String compId,
			int requestCode) {
		Intent intent = new Intent(activity, OrderDetailActivity.class);
		intent.putExtra("intent_extra_order_id", orderId);
		intent.putExtra("intent_first_class", firstClass);
		intent.putExtra("intent_compid", compId);
		fragment.startActivityForResult(intent, requestCode);
	}

	@Override
	protected int getLayoutResId() {
		return com.shop.R.layout.shop_activity_order_detail;
	}

	@Override
	protected void bindContent(View view) {
		setTitle(com.shop.R.string.order_detail);
		scrollView = (ScrollView) findViewById(com.shop.R.id.scroll_view);
		carUserNameText = (TextView) findViewById(com.shop.R.id.username_text);
		carUserSexText = (TextView) findViewById(com.shop.R.id.sex_text);
		mobileText = (TextView) findViewById(com.shop.R.id.mobile_phone_text);
		orderNoText = (TextView) findViewById(com.shop.R.id.order_no_text);
		statusText = (TextView) findViewById(com.shop.R.id.status_text);
		createTimeText = (TextView) findViewById(com.shop.R.id.create_time_text);
		preDateText = (TextView) findViewById(com.shop.R.id.pre_time_text);
		carNumberText = (TextView) findViewById(com.shop.R.id.car_tag_text);
		priceText = (TextView) findViewById(com.shop.R.id.order_price_text);
		actualPriceText = (TextView) findViewById(com.shop.R.id.order_actual_price_text);
		mileageText = (TextView) findViewById(com.shop.R.id.mileage_text);
		detailListView = (ListView) findViewById(com.shop.R.id.item_list_view);
		bottomBar = findViewById(com.shop.R.id.bottom_layout);

		// actionButton gets its click listener only in bindOrderDetail, once the order has loaded.
		finishButton = (Button) findViewById(com.shop.R.id.finish_button);
		actionButton = (Button) findViewById(com.shop.R.id.split_time_button);
		finishButton.setOnClickListener(finishListener);

		confirmButton = (Button) findViewById(com.shop.R.id.confirm_finish_button);
		cancelButton = (Button) findViewById(com.shop.R.id.cancel_order_button);
		phoneIcon = (ImageButton) findViewById(com.shop.R.id.call_image_button);
		navIcon = (ImageButton) findViewById(com.shop.R.id.navi_image_button);
		// These listeners are set once here and last for the activity's life; bindOrderDetail only
		// changes the buttons' visibility.
		confirmButton.setOnClickListener(confirmListener);
		cancelButton.setOnClickListener(cancelListener);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// -1 is the fallback when the extra is absent, and it is also the value the check below
		// treats as no order.
		orderId = getIntent().getIntExtra("intent_extra_order_id", -1);
		firstClass = getIntent().getStringExtra("intent_first_class");
		compId = getIntent().getStringExtra("intent_compid");
		if (orderId != -1) {
			loadOrderDetail(orderId);
		}
	}

	final void loadOrderDetail(int orderId) {
		// The loading tag names this request. The response and error listeners both receive this
		// activity.
		showLoading("get_order_details");
		CarHomeApiClient.getInstance(this).getOrderDetails(orderId, new OrderDetailResponseListener(this),
				new OrderDetailLoadErrorListener(this));
	}

	void bindOrderDetail(OrderDetailBean order) {
		// WAIT_PAY shows the bar with only cancel, plus the action button for a matching
		// firstClass. WAIT_SERVER shows finish and hides cancel. Any other status hides the whole
		// bar and actionButton.
		if (order.getOrderStatus() == OrderStatus.WAIT_PAY.getValue()) {
			bottomBar.setVisibility(View.VISIBLE);
			confirmButton.setVisibility(View.GONE);
			finishButton.setVisibility(View.GONE);
			// Calling equals on the literal is null-safe, so a null firstClass just skips this.
			// These two branches never hide actionButton, so without a match it keeps the
			// visibility it already had.
			if ("10001".equals(firstClass) || "10003".equals(firstClass)) {
				actionButton.setVisibility(View.VISIBLE);
			}
			cancelButton.setVisibility(View.VISIBLE);
		} else if (order.getOrderStatus() == OrderStatus.WAIT_SERVER.getValue()) {
			bottomBar.setVisibility(View.VISIBLE);
			confirmButton.setVisibility(View.GONE);
			finishButton.setVisibility(View.VISIBLE);
			if ("10001".equals(firstClass) || "10003".equals(firstClass)) {
				actionButton.setVisibility(View.VISIBLE);
			}
			cancelButton.setVisibility(View.GONE);
		} else {
			bottomBar.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);
		}
		carUserNameText.setText(order.getCarUserName());
		// Only the MAN value gets the man label; every other value, including unknown ones, gets
		// the woman label.
		carUserSexText.setText(order.getCarUserSex() == Gender.MAN.getValue() ? Gender.MAN.getLabel() : Gender.WOMAN.getLabel());
		mobileText.setText(order.getMobilePhone());

		orderNoText.setText(getString(com.shop.R.string.order_detail_no, order.getOrderNo()));
		String stateText = getString(com.shop.R.string.status_string,
				OrderStatus.NONE.labelOf(order.getOrderStatus()));
		// Green only for FINISHED; every other status is shown in red.
		int stateColor = order.getOrderStatus() == OrderStatus.FINISHED.getValue() ? com.shop.R.color.green
				: com.shop.R.color.red;
		statusText.setText(SpanUtil.buildColoredText(this, stateText, stateColor, 0));

		// Concatenating "" turns whatever formatTime returns into a String for the format
		// argument.
		createTimeText.setText(
				getString(com.shop.R.string.create_time_string, TimeUtils.formatTime(order.getCreateTime()) + ""));
		preDateText.setText(getString(com.shop.R.string.pre_time_string, order.getPreDate()));
		carNumberText.setText(order.getCarNumber() + "  " + order.getCarBrandName());
		// The unit is appended to the raw value, so a mileage of 1200 becomes "1200km" before
		// formatting.
		mileageText.setText(getString(com.shop.R.string.car_mileage_string,
				(order.getMileage() + "km")));

		priceText.setText(getString(com.shop.R.string.price_text, order.getOrderPrice()));
		actualPriceText
				.setText(getString(com.shop.R.string.actual_price_text, order.getActualPrice()));

		List<DetailBean> detailList = order.getDetailList();
		List<String> list = new ArrayList<String>();
		// Each item becomes one row such as "Wash    × 2". getDetailList must not return null, or
		// the for-each throws; an empty list gives an empty ListView.
		for (DetailBean detail : detailList) {
			list.add(detail.getDetailName() + "    × " + detail.getQuantity());
		}
		detailListView.setAdapter(new ArrayAdapter<String>(this, com.shop.R.layout.list_item_fw, list));
		// New listeners are built on each bind so they carry the order just loaded, not an earlier
		// one.
		phoneIcon.setOnClickListener(new OrderDetailPhoneClickListener(this, order));
		navIcon.setOnClickListener(new OrderDetailSmsClickListener(this, order));
		actionButton.setOnClickListener(new OrderDetailTimeSplitClickListener(this));
		// Returns to the top after the content has changed; otherwise the previous scroll position
		// would be kept.
		scrollView.smoothScrollTo(0, 0);

	}

	/** 确认完工请求 **/
	final void finishOrder() {
		// Uses the orderId field, so it must come after initData. The method is package-private,
		// so the listener classes in this package can call it.
		showLoading("update_order_status_finish");
		CarHomeApiClient.getInstance(this).finishOrder(orderId, new OrderDetailFinishListener(this),
				new OrderDetailFinishErrorListener(this));
	}

	/** 取消订单请求 **/
	final void cancelOrder() {
		showLoading("update_order_status_cancle");
		CarHomeApiClient.getInstance(this).cancelOrder(orderId, new OrderCancelResponseListener(this),
				new OrderCancelErrorListener(this));
	}

	/** 显示确认完工对话框 **/
	final void showFinishDialog() {
		// Both dialog buttons get listeners built with this activity; the tag names the dialog in
		// the fragment manager.
		AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(this);
		alertDialog.setMessage("确认订单是否完工?");
		alertDialog.setPositiveButton("已完工", new OrderDetailFinishConfirmListener(this));
		alertDialog.setNegativeButton("未完工", new OrderDetailDismissListener(this));
		alertDialog.show(this.getSupportFragmentManager(), "commit_order_finish_dialog");
	}

	/** 显示取消订单对话框 **/
	final void showCancelDialog() {
		AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(this);
		alertDialog.setMessage("是否取消订单?").setPositiveButton("是", new OrderDetailCancelConfirmListener(this))
				.setNegativeButton("否", new OrderDetailCloseListener(this));
		alertDialog.show(this.getSupportFragmentManager(), "cancle_order_finish_dialog");
	}

	/**
	 * Only remark and mileage are sent. No order id is passed and no loading indicator is shown
	 * for this call.
	 */
	private void submitOrderRequest(String remark, String mileage) {
		CarHomeApiClient.getInstance(this).pushOrderProject(remark, mileage, new PushOrderProjectResponseListener(this),
				new OrderDetailPushErrorListener(this));
	}

	private void showPushDialog(int splitTime) {
		// splitTime is passed as a string, together with this activity, which implements
		// OrderDialogListener.
		PushOrderDialog dialog = new PushOrderDialog(splitTime + "", this);
		// With cancelable off, the back key and taps outside the dialog do not dismiss it.
		dialog.setCancelable(false);
		dialog.show(this.getSupportFragmentManager(), "dialog_push_order");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 返回选择的时间后更新预约时间 **/
		if (requestCode == 100 && resultCode == RESULT_OK) {
			String splitDate = data.getStringExtra("SPLIT_TIME");
			preDateText.setText(splitDate);
		}
	}

	@Override
	public void onInputConfirmed(String remark, String mileage) {
		// OrderDialogListener callback; it forwards the entered values straight to the push
		// request.
		submitOrderRequest(remark, mileage);
	}

}
