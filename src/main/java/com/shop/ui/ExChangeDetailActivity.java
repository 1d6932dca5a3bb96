/*
 * Shows one exchange order: status and icon, express company, mail number, order id, creation and
 * mail dates, product photo and name, unit price, quantity and total. initData reads the order id,
 * wires the call button, shows a loading indicator and requests the order. bindDetail fills every
 * view from the returned bean. buildStyledText styles the part of each formatted line after its
 * first six characters. showCallDialog asks for confirmation through a dialog fragment.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.bean.ExChangeDetailBean;
import com.qz.ycj.ui.fragment.AlertDialogFragment;
import com.qz.ycj.util.TimeUtils;

public class ExChangeDetailActivity extends BaseActivity {

	static final String TAG = ExChangeDetailActivity.class.getSimpleName();

	/**
	 * All views are looked up once in bindContent; bindDetail only sets their content.
	 */
	private TextView statusView;
	private ImageView statusIcon;
	private TextView expressCompView;
	private TextView mailNoView;
	private TextView createTimeView;
	private TextView mailDateView;
	private TextView orderIdView;
	private NetworkImageView detailPhotoView;
	private TextView servNameView;
	private TextView priceView;
	private TextView quantityView;
	private TextView totalFeeView;

	private TextView callButton;

	public static void start(Activity activity, int orderId) {
		Intent intent = new Intent(activity, ExChangeDetailActivity.class);
		intent.putExtra("intent_extra_order_id", orderId);
		activity.startActivity(intent);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_excahnge_detail;
	}

	@Override
	protected void bindContent(View rootView) {

		this.statusView = (TextView) findViewById(R.id.tv_order_status);
		this.statusIcon = (ImageView) findViewById(R.id.icon_status);
		this.expressCompView = (TextView) findViewById(R.id.tv_express_comp);
		this.mailNoView = (TextView) findViewById(R.id.tv_mailno);
		this.createTimeView = (TextView) findViewById(R.id.tv_create_time);
		this.mailDateView = (TextView) findViewById(R.id.tv_mail_date);
		this.orderIdView = (TextView) findViewById(R.id.tv_order_id);

		this.detailPhotoView = (NetworkImageView) findViewById(R.id.detailPhoto);
		this.servNameView = (TextView) findViewById(R.id.tv_serv_name);
		this.priceView = (TextView) findViewById(R.id.tv_product_price);
		this.quantityView = (TextView) findViewById(R.id.tv_quantity);
		this.totalFeeView = (TextView) findViewById(R.id.tv_product_total_price);

		this.callButton = (TextView) findViewById(R.id.tv_call_customer);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setTitle(R.string.text_title_exchange_detail);
		// -1 when the extra is missing; it is passed to findServUserOrder unchanged.
		int orderId = getIntent().getIntExtra("intent_extra_order_id", -1);
		this.callButton.setOnClickListener(new ExChangeDetailClickListener(this));
		// The "exchange_detail" string identifies this loading indicator.
		showLoading("exchange_detail");
		CarHomeApiClient.getInstance(this).findServUserOrder(orderId,
				new ExChangeDetailResponseListener(this), new ExChangeDetailErrorListener(this));
	}

	void bindDetail(ExChangeDetailBean exChangeDetail) {
		// img
		ImageLoader imageLoader = RequestManager.getInstance(this).getImageLoader();
		// The photo is fetched through the shared ImageLoader from RequestManager.
		this.detailPhotoView.setImageUrl(exChangeDetail.getDetailPhoto(), imageLoader);

		// status: 1 待发货 2 已发货 3 已完成 4 已取消
		if (1 == exChangeDetail.getStatus()) {
			// Statuses 1, 2 and 4 share the to-be-dispatched icon, and only 3 uses the completed
			// icon. Any other value leaves the previous text and icon in place.
			this.statusView.setText("待发货");
			this.statusIcon.setImageResource(R.drawable.ic_exchange_detail_status_to_be_dispatched);
		} else if (2 == exChangeDetail.getStatus()) {
			this.statusView.setText("已发货");
			this.statusIcon.setImageResource(R.drawable.ic_exchange_detail_status_to_be_dispatched);
		} else if (3 == exChangeDetail.getStatus()) {
			this.statusView.setText("已完成");
			this.statusIcon.setImageResource(R.drawable.ic_exchange_detail_status_completed);
		} else if (4 == exChangeDetail.getStatus()) {
			this.statusView.setText("已取消");
			this.statusIcon.setImageResource(R.drawable.ic_exchange_detail_status_to_be_dispatched);
		}

		// express comp
		this.expressCompView.setText(String.format(getString(R.string.text_ShopInfo_express),
				exChangeDetail.getExPressComp()));
		// mail no
		String mailNo = String.format(getString(R.string.text_ShopInfo_mailno),
				exChangeDetail.getMailNo());
		// Styling runs from index 6 to the end, so the first six characters of the formatted
		// string stay plain and the rest is coloured orange without bold.
		this.mailNoView.setText(buildStyledText(mailNo, 6, mailNo.length(), false, true));

		// order id
		String str = String.format(getString(R.string.text_ShopInfo_OrderID),
				exChangeDetail.getOrderId());
		// The order id gets the same split as the mail number: coloured, not bold.
		this.orderIdView.setText(buildStyledText(str, 6, str.length(), false, true));

		// create time
		this.createTimeView.setText(String.format(getString(R.string.text_ShopInfo_OrderTime),
				TimeUtils.formatTime(exChangeDetail.getCreateTime())));

		// mail date
		if (0 == exChangeDetail.getMailDate()) {
			// A mail date of 0 is shown with an empty value instead of a formatted time.
			this.mailDateView.setText(String.format(getString(R.string.text_mail_date), ""));
		} else {
			this.mailDateView.setText(String.format(getString(R.string.text_mail_date),
					TimeUtils.formatTime(exChangeDetail.getMailDate())));
		}

		// serv name
		this.servNameView.setText(exChangeDetail.getServName());
		// price
		this.priceView
				.setText(String.format(getString(R.string.text_saleShopInfo_price), exChangeDetail
						.getPrice()));
		// quantity
		this.quantityView.setText("X" + exChangeDetail.getQuantity());

		// total fee
		String totalFee = String.format(getString(R.string.text_ProductOrder_PriceSum),
				exChangeDetail.getTotalFee());
		// The total gets the opposite styling: bold, not coloured.
		this.totalFeeView.setText(buildStyledText(totalFee, 6, totalFee.length(), true, false));
	}

	/**
	 * Applies bold, colour, both or neither over start to end. The bold span uses
	 * SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge later would also be bold. The
	 * colour span is exclusive at both ends. setSpan throws if end is past the text length, so,
	 * for example, a formatted string shorter than six characters fails here.
	 */
	private SpannableStringBuilder buildStyledText(String fullText, int start, int end,
			boolean bold, boolean color) {

		SpannableStringBuilder builder = new SpannableStringBuilder(fullText);

		StyleSpan style = null;
		if (bold) {
			style = new StyleSpan(Typeface.BOLD);
			builder.setSpan(style, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}
		if (color) {
			builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_orange)),
					start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	/**
	 * show call dialog
	 */
	final void showCallDialog() {

		AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(this);

		// The positive button is labeled "取消" and only dismisses; "确定" is on the negative button
		// and dials the service number.
		alertDialog.setMessage(getString(R.string.customer_call_message))
				.setPositiveButton("取消", new CancelDialogListener(this))
				.setNegativeButton("确定", new CallPhoneDialogListener(this));

		alertDialog.show(getSupportFragmentManager(), "call_customer_dialog");
	}
}
