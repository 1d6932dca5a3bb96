/*
 * Home dashboard that shows order and revenue totals for the selected shop over either yesterday
 * or the last seven days. Once the view exists, it binds the navigation buttons and the two range
 * tabs, then requests the yesterday range if the user has any shops. loadHomeInfo sends the range
 * as millisecond strings, and HomeInfoResponseListener parses the reply and calls showHomeInfo,
 * which fills the text views. The tab listeners and refreshShopName read the yesterdayTab and
 * weekTab fields directly, so onViewCreated must bind those views before any click or refresh.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.HomeInfoBean;

import java.util.Calendar;

public class HomeFragment extends Fragment {
	/**
	 * Log tag, also used by HomeInfoResponseListener.
	 */
	static final String TAG = HomeFragment.class.getSimpleName();
	
	private TextView shopNameView , shopNameSummaryView;
	private TextView reminderView , remindNumView , orderCountView, priceCountView , priceDiscountView, priceSettleView, merchantOrderView;
	/**
	 * Package-visible so the tab listeners can restyle them; they are assigned only in
	 * onViewCreated.
	 */
	TextView yesterdayTab, weekTab;
	private TextView queryOrderView, statisticsView , consultantView;
	private String param1Value;
	private String param2Value;

	/**
	 * Puts both values in the arguments bundle, so onCreate can read them back, including after
	 * the framework recreates the fragment.
	 */
	public static HomeFragment newInstance(String param1, String param2) {
		HomeFragment fragment = new HomeFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The framework recreates fragments through this no-argument constructor, so any state must
	 * travel in the arguments bundle.
	 */
	public HomeFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			param1Value = getArguments().getString("param1");
			param2Value = getArguments().getString("param2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	/**
	 * Looks up every view from the inflated layout and attaches one listener per button; each
	 * listener holds this fragment and calls back into it.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		orderCountView = (TextView) view.findViewById(R.id.order_count);
		priceCountView = (TextView) view.findViewById(R.id.price_count);
		priceDiscountView = (TextView) view.findViewById(R.id.price_discount);
		priceSettleView = (TextView) view.findViewById(R.id.price_settle);
		yesterdayTab = (TextView) view.findViewById(R.id.last_day_btn);
		weekTab = (TextView) view.findViewById(R.id.last_week_btn);
		shopNameSummaryView = (TextView) view.findViewById(R.id.shop_summary);
		
		remindNumView = (TextView) view.findViewById(R.id.remind_num);
		
		merchantOrderView = (TextView) view.findViewById(R.id.btn_merchant_order);
		merchantOrderView.setOnClickListener(new MerchantOrderClickListener(this));
		
		queryOrderView = (TextView) view.findViewById(R.id.btn_query_order);
		queryOrderView.setOnClickListener(new QueryOrderClickListener(this));
		reminderView = (TextView) view.findViewById(R.id.btn_reminder);
		reminderView.setOnClickListener(new ReminderClickListener(this));
		consultantView = (TextView) view.findViewById(R.id.btn_consultant);
		consultantView.setOnClickListener(new ConsultantClickListener(this));
		statisticsView = (TextView) view.findViewById(R.id.btn_statistics);
		statisticsView.setOnClickListener(new StatisticsClickListener(this));
		shopNameView = (TextView) view.findViewById(R.id.shop_name);
		shopNameView.setOnClickListener(new ScreenShopClickListener(this));
		yesterdayTab.setOnClickListener(new YesterdayTabClickListener(this));
		weekTab.setOnClickListener(new WeekTabClickListener(this));

		// Assumes a logged-in session user with a selected shop; a null user or shop here throws.
		shopNameView.setText(UserSession.getUser().getSelnewShop().getShopName());
		// Totals are requested only when the shop list is non-null and non-empty; the default
		// range runs from yesterday's midnight to today's midnight.
		if (UserSession.getUser().getShopArr() != null
				&& UserSession.getUser().getShopArr().size() > 0) {
			loadHomeInfo(yesterdayStartMillis() + "", todayStartMillis() + "");
		}
	}

	/**
	 * Sends the range to the API. The first argument is true only when the selected shop's name
	 * equals the all-shops label, and that entry's compId is still sent. Results arrive
	 * asynchronously on the two listeners.
	 */
	public void loadHomeInfo(String startTime, String endTime) {
		String compId = UserSession.getUser().getSelnewShop().getCompId();
		CarHomeApiClient
				.getInstance(getActivity())
				.getHomeInfo(
						"全部门店".equals(UserSession.getUser().getSelnewShop()
								.getShopName()),
						compId, startTime, endTime,
						new HomeInfoResponseListener(this),
						new HomeInfoErrorListener(this));
	}

	/**
	 * Called on a successful reply. The reminder badge shows only for a positive count, so 3
	 * displays "3" and 0 hides the badge; the other four values are set as the bean returns them.
	 */
	public void showHomeInfo(HomeInfoBean infoBean) {
		if (infoBean.getRemindOrderNum() > 0) {
			remindNumView.setVisibility(View.VISIBLE);
			remindNumView.setText("" + infoBean.getRemindOrderNum());
		} else {
			remindNumView.setVisibility(View.GONE);
		}
		orderCountView.setText(infoBean.getOrderCount());
		priceCountView.setText(infoBean.getPriceCount());
		priceDiscountView.setText(infoBean.getPriceDiscount());
		priceSettleView.setText(infoBean.getPriceSettleMent());
	}

	/**
	 * Called after the selected shop changes. It updates both name views, then simulates a click
	 * on the yesterday tab, so the tab styles reset and the totals reload for the new shop.
	 */
	public void refreshShopName() {
		String shopName = UserSession.getUser().getSelnewShop().getShopName();
		shopNameView.setText(shopName);
		shopNameSummaryView.setText(shopName);
		yesterdayTab.performClick();
	}

	/**
	 * Midnight at the start of today in the device's default time zone, found by zeroing the hour,
	 * minute, second and millisecond of the current time.
	 */
	public static long todayStartMillis() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	/**
	 * A fixed step of 24*60*60*1000 = 86,400,000 ms before today's midnight.
	 */
	public static long yesterdayStartMillis() {
		return todayStartMillis() - 24 * 60 * 60 * 1000;
	}

	/**
	 * A rolling window not aligned to midnight: 7*24*60*60*1000 = 604,800,000 ms before now. The
	 * int product stays below 2^31, so it does not overflow.
	 */
	public static long weekStartMillis() {
		return System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000;
	}
}
