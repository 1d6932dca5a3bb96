/*
 * Shows a goods order fetched by id, with its delivery contact and address, and offers finish or
 * cancel actions. Only the order id travels in the launch intent. initData sends the details
 * request with listeners that hold this activity, and bindOrderDetail fills the views and sets the
 * button state from the order status. finishOrder and cancelOrder act on the stored orderId, and
 * each is reached through a confirmation dialog built in showFinishDialog or showCancelDialog.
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
import com.qz.ycj.util.SpanUtil;
import com.qz.ycj.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsDetailActivity extends BaseActivity {
	static final String TAG = OrderGoodsDetailActivity.class.getSimpleName();
	private ScrollView scrollView;
	private TextView carUserNameText;
	private TextView carUserSexText;
	private TextView mobileText;
	private TextView orderNoText;
	private TextView statusText;
	private TextView createTimeText;
	private ListView detailListView;
	private TextView priceText;
	private TextView actualPriceText;
	private TextView contactText;
	private TextView phoneText;
	private TextView codeText;
	private TextView addressText;
	private View bottomBar;
	private Button primaryButton;
	private Button cancelButton;
	private ImageButton phoneIcon;
	private ImageButton navIcon;

	/**
	 * Set in initData. It is -1 when the extra is missing, and then no request is made.
	 */
	private int orderId;

	/**
	 * Built with this activity when the object is constructed; bindContent attaches it to
	 * primaryButton.
	 */
	View.OnClickListener primaryListener = new OrderGoodsFinishClickListener(this);

	View.OnClickListener cancelListener = new OrderGoodsCancelClickListener(this);

	public static void start(Activity activity, int orderId) {
		Intent intent = new Intent(activity, OrderGoodsDetailActivity.class);
		intent.putExtra("intent_extra_order_id", orderId);
		activity.startActivity(intent);
	}

	/**
	 * The result goes to the given fragment, not to the activity; the activity only supplies the
	 * intent's context.
	 */
	public static void startForResult(Activity activity, Fragment fragment, int orderId, int requestCode) {
		Intent intent = new Intent(activity, OrderGoodsDetailActivity.class);
		intent.putExtra("intent_extra_order_id", orderId);
		fragment.startActivityForResult(intent, requestCode);
	}

	@Override
	protected int getLayoutResId() {
		return com.shop.R.layout.shop_activity_shouhuo_detail;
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
		priceText = (TextView) findViewById(com.shop.R.id.order_price_text);
		actualPriceText = (TextView) findViewById(com.shop.R.id.order_actual_price_text);
		contactText = (TextView) findViewById(com.shop.R.id.tvname);
		phoneText = (TextView) findViewById(com.shop.R.id.tvphone);
		codeText = (TextView) findViewById(com.shop.R.id.tvzipcode);
		addressText = (TextView) findViewById(com.shop.R.id.tvaddress);
		detailListView = (ListView) findViewById(com.shop.R.id.item_list_view);
		bottomBar = findViewById(com.shop.R.id.bottom_layout);
		primaryButton = (Button) findViewById(com.shop.R.id.finish_button);
		primaryButton.setOnClickListener(primaryListener);
		// The field named cancelButton is bound to the confirm_finish_button view and receives
		// cancelListener.
		cancelButton = (Button) findViewById(com.shop.R.id.confirm_finish_button);
		phoneIcon = (ImageButton) findViewById(com.shop.R.id.call_image_button);
		navIcon = (ImageButton) findViewById(com.shop.R.id.navi_image_button);
		cancelButton.setOnClickListener(cancelListener);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Unlike the service order screen, this issues the load request inline rather than through
		// a separate method.
		orderId = getIntent().getIntExtra("intent_extra_order_id", -1);
		if (orderId != -1) {
			showLoading("get_order_details");
			CarHomeApiClient.getInstance(this).getOrderDetails(orderId, new OrderGoodsDetailResponseListener(this),
					new OrderGoodsDetailErrorListener(this));
		}
	}

	void bindOrderDetail(OrderDetailBean order) {
		// WAIT_PAY turns primaryButton into an inactive label. WAIT_SERVER shows it with whatever
		// listener it currently has. Other statuses hide the bar. cancelButton is hidden whenever
		// the bar is shown.
		if (order.getOrderStatus() == OrderStatus.WAIT_PAY.getValue()) {
			bottomBar.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);

			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setText("等待付款");
			// primaryListener is attached only in bindContent, so after this line the button has
			// no click handler for the rest of this activity's life.
			primaryButton.setOnClickListener(null);
		} else if (order.getOrderStatus() == OrderStatus.WAIT_SERVER.getValue()) {
			bottomBar.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);
			primaryButton.setVisibility(View.VISIBLE);
		} else {
			bottomBar.setVisibility(View.GONE);
		}
		carUserNameText.setText(order.getCarUserName());
		// Any value other than MAN's gets the woman label.
		carUserSexText.setText(order.getCarUserSex() == Gender.MAN.getValue() ? Gender.MAN.getLabel() : Gender.WOMAN.getLabel());
		mobileText.setText(order.getMobilePhone());

		orderNoText.setText(getString(com.shop.R.string.order_detail_no, order.getOrderNo()));
		String stateText = getString(com.shop.R.string.status_string,
				OrderStatus.NONE.labelOf(order.getOrderStatus()));
		// FINISHED is shown in green; every other status is red.
		int stateColor = order.getOrderStatus() == OrderStatus.FINISHED.getValue() ? com.shop.R.color.green
				: com.shop.R.color.red;
		statusText.setText(SpanUtil.buildColoredText(this, stateText, stateColor, 0));

		createTimeText.setText(
				getString(com.shop.R.string.create_time_string, TimeUtils.formatTime(order.getCreateTime()) + ""));
		// These use the price and actual_price_string resources, not the ones the service order
		// screen uses.
		priceText.setText(getString(com.shop.R.string.price, order.getOrderPrice()));
		actualPriceText.setText(
				getString(com.shop.R.string.actual_price_string, order.getActualPrice()));
		contactText.setText(getString(com.shop.R.string.contact_name, order.getContact()));
		phoneText.setText(getString(com.shop.R.string.contact_phone, order.getPhone()));
		// A null code is replaced by an empty argument, so the label shows with nothing after it
		// instead of the text "null".
		codeText.setText(
				order.getCode() == null ? getString(com.shop.R.string.contact_code, "")
						: getString(com.shop.R.string.contact_code, order.getCode()));
		addressText.setText(getString(com.shop.R.string.contact_address, order.getAddress()));

		List<DetailBean> detailList = order.getDetailList();
		List<String> list = new ArrayList<String>();
		// Rows read like "Tyre    × 4". getDetailList must not return null, or the loop throws.
		for (DetailBean detail : detailList) {
			list.add(detail.getDetailName() + "    × " + detail.getQuantity());
		}
		detailListView.setAdapter(new ArrayAdapter<String>(this, com.shop.R.layout.list_item_fw, list));
		// Listeners are rebuilt with the loaded order on each bind.
		phoneIcon.setOnClickListener(new OrderGoodsPhoneClickListener(this, order));
		navIcon.setOnClickListener(new OrderGoodsSmsClickListener(this, order));
		scrollView.smoothScrollTo(0, 0);
	}

	/** 确认完工请求 **/
	final void finishOrder() {
		// Acts on the orderId stored by initData.
		showLoading("update_order_status_finish");
		CarHomeApiClient.getInstance(this).finishOrder(orderId, new OrderGoodsFinishResponseListener(this),
				new OrderGoodsFinishErrorListener(this));
	}

	/** 取消订单请求 **/
	final void cancelOrder() {
		showLoading("update_order_status_cancle");
		CarHomeApiClient.getInstance(this).cancelOrder(orderId, new OrderGoodsCancelResponseListener(this),
				new OrderGoodsCancelErrorListener(this));
	}

	/** 显示确认完工对话框 **/
	final void showFinishDialog() {
		// Both dialog buttons get listeners built with this activity; the tag names the dialog in
		// the fragment manager.
		AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(this);
		alertDialog.setMessage("确认订单是否完工?");
		alertDialog.setPositiveButton("已完工", new OrderGoodsFinishConfirmListener(this));
		alertDialog.setNegativeButton("未完工", new OrderGoodsDismissClickListener(this));
		alertDialog.show(this.getSupportFragmentManager(), "commit_order_finish_dialog");
	}

	/** 显示取消订单对话框 **/
	final void showCancelDialog() {
		AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(this);
		// setMessage and setPositiveButton return the dialog, which allows the chain; the same
		// object is then shown.
		alertDialog.setMessage("是否取消订单?").setPositiveButton("是", new OrderGoodsCancelConfirmListener(this))
				.setNegativeButton("否", new OrderGoodsCancelDialogListener(this));
		alertDialog.show(this.getSupportFragmentManager(), "cancle_order_finish_dialog");
	}
}
