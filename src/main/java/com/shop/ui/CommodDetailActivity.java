/*
 * Shows one product's detail and lets the user set a quantity and buy. start passes the product
 * id, and initData shows a loading state and requests the detail by that id. showDetail fills in
 * the name, unit price, total, HTML description and a photo pager with one dot per photo. quantity
 * starts at 1 and never drops below 1, and each change recomputes the total as integer price times
 * quantity whenever commodDetail is set. Buying passes the id, name and quantity to
 * ReceiptAddressActivity.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.CommodDetailBean;
import com.qz.ycj.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;

public class CommodDetailActivity extends BaseActivity implements View.OnClickListener {

	static final String TAG = CommodDetailActivity.class.getSimpleName();
	private TextView nameText;
	private TextView priceText;
	private WebView descWebView;

	CommodDetailBean commodDetail;
	private int quantity = 1;
	private TextView countText;
	private ImageButton minusButton;
	private ImageButton plusButton;
	private TextView totalPriceText;
	private TextView buyText;
	private ViewPager photoPager;
	private List<ImageView> dotViews;
	private LinearLayout dotContainer;
	private PhotoPagerAdapter photoAdapter;

	public static void start(Activity caller, int id) {
		Intent it = new Intent(caller, CommodDetailActivity.class);
		it.putExtra("intent_extra_detail_id", id);
		caller.startActivity(it);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.ui_commod_detail;
	}

	@Override
	protected void bindContent(View mainContentView) {
		setTitle(R.string.commod_detail);

		minusButton = (ImageButton) findViewById(R.id.ui_store_minus);
		minusButton.setOnClickListener(this);
		plusButton = (ImageButton) findViewById(R.id.ui_store_plus);
		plusButton.setOnClickListener(this);
		buyText = (TextView) findViewById(R.id.ui_store_buy_now);
		buyText.setOnClickListener(this);

		countText = (TextView) findViewById(R.id.ui_store_buy_number);
		countText.setText("" + quantity);

		totalPriceText = (TextView) findViewById(R.id.ui_store_price_total);

		nameText = (TextView) findViewById(R.id.ui_store_name);
		priceText = (TextView) findViewById(R.id.ui_store_price);
		descWebView = (WebView) findViewById(R.id.ui_store_web_view);

		photoPager = (ViewPager) findViewById(R.id.ui_store_photo_viewpager);
		dotContainer = (LinearLayout) findViewById(R.id.ui_store_photo_dot_container);

	}

	/**
	 * Adds one white dot per photo, then lights the first; with zero photos it returns early and
	 * dotViews stays unset.
	 */
	public void initDots(int size) {
		if (size == 0) return;
		dotViews = new ArrayList<ImageView>();//显示点
		for (int i = 0; i < size; i++) {
			ImageView dot = new ImageView(this);
			Drawable light = getResources().getDrawable(R.drawable.dot_white);
			dot.setImageDrawable(light);//未被选中的点
			LinearLayout.LayoutParams params =
					new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
			dotContainer.addView(dot, params);
			dotViews.add(dot);
		}
		selectDot(0);
	}

	/**
	 * Loops over the adapter count rather than dotViews, so it relies on initDots having made one
	 * dot per page; with a count of 0 the loop does nothing.
	 */
	public void selectDot(int index) {
		//遍历点，index的点就被点亮
		for (int i = 0; i < photoAdapter.getCount(); i++) {
			int resId = (i == index) ?
					R.drawable.dot_green :
					R.drawable.dot_white;
			Drawable d = getResources().getDrawable(resId);
			dotViews.get(i).setImageDrawable(d);
		}
	}


	@Override
	protected void initData(Bundle savedInstanceState) {
		Intent it = getIntent();
		// Falls back to -1 when the extra is missing; that value is still sent to the detail
		// request.
		int commodId = it.getIntExtra("intent_extra_detail_id", -1);

		showLoading("commod_detail");
		CarHomeApiClient.getInstance(this).getDetailById(commodId,
				new CommodDetailResponseListener(this),
				new CommodDetailErrorListener(this)
		);
	}

	void showDetail(CommodDetailBean commodDetail) {
		// The price string must parse as an integer, otherwise parseInt throws
		// NumberFormatException; for example, price "25" with quantity 3 shows a total of 75.
		String desc = String.format(getString(R.string.commod_order_total_fee), Integer.parseInt(commodDetail.getDetailPrice()) * quantity);
		totalPriceText.setText(SpanUtil.buildColoredText(this, desc, R.color.red, 20));

		priceText.setText(String.format(getString(R.string.unit_money), commodDetail.getDetailPrice()));
		nameText.setText(commodDetail.getDetailName()); //项目名称

		String detail = commodDetail.getDetailDesc();
		descWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		descWebView.getSettings().setBuiltInZoomControls(false);
		descWebView.getSettings().setUseWideViewPort(false);
		// The same settings object is set up again here; the later calls win, so the wide viewport
		// and overview mode both end up off.
		WebSettings wSet = descWebView.getSettings();
		wSet.setBuiltInZoomControls(false);
		wSet.setSupportZoom(false);
		wSet.setUseWideViewPort(true);
		wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕
		wSet.setUseWideViewPort(false);
		wSet.setLoadWithOverviewMode(false);
		// The null base URL loads the HTML as given, with UTF-8 as the declared encoding.
		descWebView.loadDataWithBaseURL(null, detail, "text/html", "UTF-8", null);
		descWebView.setOnLongClickListener(new CommodDetailLongClickListener(this));
		descWebView.setWebViewClient(new CommodDetailWebViewClient(this));

		PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, commodDetail.getPhotoList());
		photoAdapter = adapter;
		photoPager.setAdapter(adapter);

		photoPager.addOnPageChangeListener(new CommodDetailPageChangeListener(this));

		// Dots are built only after photoAdapter is assigned, because selectDot reads that field.
		initDots(photoAdapter.getCount());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ui_store_minus:
				// Clamps at 1, so the count cannot go below one unit.
				if (quantity <= 1) { //最低购买1份
					quantity = 1;
				} else {
					quantity -= 1;
				}
				countText.setText("" + quantity);
				// The count updates even before a detail is held, but the total is only recomputed
				// once commodDetail is set.
				if (commodDetail != null) {
					String desc = String.format(getString(R.string.commod_order_total_fee), Integer.parseInt(commodDetail.getDetailPrice()) * quantity);
					totalPriceText.setText(SpanUtil.buildColoredText(this, desc, R.color.red, 20));
				}
				break;
			case R.id.ui_store_plus:
				// No upper limit is applied here.
				quantity += 1;
				countText.setText("" + quantity);
				if (commodDetail != null) {
					String dest = String.format(getString(R.string.commod_order_total_fee), Integer.parseInt(commodDetail.getDetailPrice()) * quantity);
					totalPriceText.setText(SpanUtil.buildColoredText(this, dest, R.color.red, 20));
				}
				break;
			case R.id.ui_store_buy_now:
				// Buying does nothing until a detail is held; after that, the id, name and current
				// quantity go to ReceiptAddressActivity.
				if (commodDetail != null) {
					ReceiptAddressActivity.start(this,
							commodDetail.getDetailId(),
							commodDetail.getDetailName(),
							quantity);
				}
				break;
		}

	}
}
