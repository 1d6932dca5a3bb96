/*
 * Pull-to-refresh list of orders waiting to be grabbed, built on PullListFragment. requestData
 * asks reminderOrderList for a page, OrderListResponseListener parses the reply into OrderBeans,
 * and convertItem binds each row. A row's action button calls grabOrder, which throttles taps and
 * sends a reminder; GrabReminderResponseListener writes the reply back into that row's counter.
 * Opening details stores the order in currentOrder, and a cancel or confirm event, or a qualifying
 * detail result, later removes exactly that order.
 */
package com.qz.ycj.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.bean.OrderGoods;
import com.qz.ycj.event.MerchantOrderEvent;
import com.qz.ycj.ui.adapter.OrderGoodsAdapter;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;

import de.greenrobot.event.EventBus;

public class OrderGrabFragment extends PullListFragment<OrderBean> {

	/**
	 * Order whose details were opened last from this list; onEvent and onActivityResult remove
	 * only this item.
	 */
	OrderBean currentOrder;

	public static OrderGrabFragment newInstance(String param1, String param2) {
		OrderGrabFragment fragment = new OrderGrabFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	static final String TAG = OrderGrabFragment.class.getSimpleName();
	// Parameters
	private String mParam1;
	private String mParam2;

	private OrderActionListener2 mListener;

	/**
	 * Time in milliseconds of the last accepted reminder tap, 0 until the first tap; it is shared
	 * by all rows, so a tap on one row also throttles the others.
	 */
	long lastClickTime = 0;
	long clickTime = 0;

	public OrderGrabFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString("param1");
			mParam2 = getArguments().getString("param2");
		}
		// Must be paired with the unregister in onDestroy, or the bus would keep delivering events
		// to a destroyed fragment.
		EventBus.getDefault().register(this);
	}

	// 订单事件通知
	public void onEvent(MerchantOrderEvent event) {
		// Cancel and confirm both remove the order opened last; other event types leave the list
		// unchanged.
		switch (event.getType()) {
			case ORDER_CANCLE:
				getAdapter().remove(currentOrder);
				break;
			case ORDER_CONFIRM:
				getAdapter().remove(currentOrder);
				break;
			default:
				break;
		}
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.order_item_grab;
	}

	@Override
	public void requestData(PageLoader holder, int pageIndex) {
		// A selected shop named 全部门店 sets the request's first flag to true; the company id comes
		// from the same selected shop.
		String shopname = UserSession.getUser().getSelnewShop().getShopName();
		setEmptyText("无待抢单记录");
		CarHomeApiClient.getInstance(getActivity()).reminderOrderList(
				"全部门店".equals(shopname), 1, UserSession.getUser()
						.getSelnewShop().getCompId(), 1,
				pageIndex, new OrderListResponseListener(this, holder),
				new GrabErrorListener(this));
	}

	@Override
	public void convertItem(com.joanzapata.android.BaseAdapterHelper helper, OrderBean item) {
		// 设置订单号为任务信息
		helper.setText(R.id.tv_order_no, "订单号 : " + item.getOrderNo());
		// 获取订单中的商品内容指针
		RelativeLayout rl_goods_one = helper.getView(R.id.rl_goods_one);
		RecyclerView rv_goods_list = helper.getView(R.id.rv_goods_list);
		// 如果订单中的商品数目等于1
		if (item.getOrderGoodsList() != null && !item.getOrderGoodsList().isEmpty()) {
			// Single-item layout is used for one item, and always for categories 10001 and 10003
			// whatever their (non-zero) size.
			if (item.getOrderGoodsList().size() == 1
					|| "10001".equals(item.getFirstClass())
					|| "10003".equals(item.getFirstClass())) {
				// Example: three goods with first class 10001 still use this single-goods layout,
				// which shows the first goods' image and "共3项内容"; three goods of any other class
				// go to the grid below.
				rl_goods_one.setVisibility(View.VISIBLE);
				rv_goods_list.setVisibility(View.GONE);
				OrderGoods goods = item.getOrderGoodsList().get(0);
				helper.setImageUrl(R.id.iv_goods_icon, goods.getCoverImg());
				// Price and count are blanked because a recycled row may still show another
				// order's values; only the generic branch below fills them again.
				helper.setText(R.id.tv_order_price, "").setText(R.id.tv_order_count, "");
				if ("10001".equals(item.getFirstClass())) {
					// A package order is titled with the package name, any other order with the
					// first goods' subject.
					if (TextUtils.isEmpty(item.getPackAgeId())) {
						helper.setText(R.id.tv_order_title, goods.getSubject());
					} else {
						helper.setText(R.id.tv_order_title, goods.getPackageName());
					}
					helper.setText(R.id.tv_order_desc,
							"共" + item.getOrderGoodsList().size() + "项内容");
					helper.setText(R.id.tv_order_price_tt, "合计:￥" + item.getTotalFee());
				} else if ("10003".equals(item.getFirstClass())) {
					helper.setText(R.id.tv_order_title, goods.getSubject()).setText(
							R.id.tv_order_desc,
							"共" + item.getOrderGoodsList().size() + "个部位");
					helper.setText(R.id.tv_order_price_tt, "合计:￥" + item.getTotalFee());
				} else {
					helper.setText(R.id.tv_order_title, goods.getSubject())
							.setText(R.id.tv_order_price, "￥" + goods.getPrice())
							.setText(R.id.tv_order_desc, goods.getDescRibe())
							.setText(R.id.tv_order_count, "X" + goods.getQuantity());
					helper.setText(R.id.tv_order_price_tt,
							"共" + item.getOrderGoodsList().size() + "件商品  合计:￥"
									+ item.getTotalFee());
				}
			} else if (item.getOrderGoodsList().size() > 1) {
				rl_goods_one.setVisibility(View.GONE);
				rv_goods_list.setVisibility(View.VISIBLE);

				// Row views are recycled, so the layout manager and adapter are created once per
				// view and afterwards refilled with the new order's goods and its click listener.
				if (rv_goods_list.getLayoutManager() == null) {
					// Grid of four goods per row.
					rv_goods_list.setLayoutManager(new GridLayoutManager(
							getActivity(), 4));
				}
				if (rv_goods_list.getAdapter() != null) {
					((OrderGoodsAdapter) rv_goods_list.getAdapter())
							.setNewData(item.getOrderGoodsList());
					((OrderGoodsAdapter) rv_goods_list.getAdapter())
							.setOnItemClickListener(new OrderGoodsItemClickListener(this, item));
				} else {
					OrderGoodsAdapter adapter = new OrderGoodsAdapter(
							getActivity(), item.getOrderGoodsList());
					adapter.setOnItemClickListener(new OrderGoodsItemClickListener(this, item));
					rv_goods_list.setAdapter(adapter);
				}
				helper.setText(R.id.tv_order_price_tt,
						"共" + item.getOrderGoodsList().size() + "件商品  合计:￥"
								+ item.getTotalFee());
			}
		}
		// 设置订单的状态
		if (1 == item.getStatus()) {
			// Only statuses 1 and 2 have labels; any other value shows the data-error text.
			helper.setText(R.id.tv_order_status, "待抢单");
		} else if (2 == item.getStatus()) {
			helper.setText(R.id.tv_order_status, "待完工");
		} else {
			helper.setText(R.id.tv_order_status, "数据错误");
		}
		// 如果点击提醒次数为0,就不显示提醒次数文本框
		if (item.getNum() == 0) {
			helper.setVisible(R.id.tv_avg_time, false);
		} else {
			// 如果点击提醒次数不为0,显示提醒次数文本框
			// 设置抢单提醒次数
			helper.setVisible(R.id.tv_avg_time, true);
			helper.setText(R.id.tv_avg_time, "+" + item.getNum());
		}

		// The holder is passed instead of a fixed position, so the index is the row's position at
		// the moment of the tap.
		helper.setOnClickListener(R.id.btn_order_action, new GrabOrderActionClickListener(this,
				item, helper));
		helper.setOnClickListener(R.id.btn_order_detail, new GrabOrderDetailClickListener(this,
				item));
		// Only the single-goods area gets this handler; taps in the multi-goods grid go through
		// OrderGoodsItemClickListener instead.
		rl_goods_one.setOnClickListener(new GrabOrderItemClickListener(this, item));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With request code 101, either RESULT_OK or result code 3 removes the order opened last;
		// any other result leaves the list as it is.
		if (requestCode == 101) {
			if (resultCode == Activity.RESULT_OK) {
				getAdapter().remove(currentOrder);
			} else if (resultCode == 3) {
				getAdapter().remove(currentOrder);
			}
		}
	}

	/**
	 * Throttles reminder taps to one per 1500 ms across the fragment. Example: taps at 10000 ms
	 * (sent and stored), 11000 ms (1000 ≤ 1500, toast shown, stored time unchanged) and 11600 ms
	 * (1600 > 1500, sent, stored time becomes 11600). Because rejected taps never move
	 * lastClickTime, repeated tapping still gets through once 1500 ms have passed since the last
	 * accepted tap.
	 */
	public void grabOrder(int status, int orderId, int index) {
		if (lastClickTime == 0) {

			lastClickTime = System.currentTimeMillis();

		} else {
			clickTime = System.currentTimeMillis();
			if (clickTime - lastClickTime <= 1500) {
				Toast.makeText(getActivity(), "亲,请不要频繁催单哦！", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			lastClickTime = clickTime;

		}
		// index is passed to the response listener so the reply updates the item that was tapped.
		CarHomeApiClient.getInstance(getActivity()).sendReminder(status,
				orderId, new GrabReminderResponseListener(this, index),
				new GrabReminderErrorListener(this));
	}

	public void showMessageDialog(String msg) {
		new AlertDialog.Builder(getActivity()).setTitle("提示")//设置对话框标题

				.setMessage(msg)//设置显示的内容

				.setPositiveButton("确认", new DismissDialogListener(this))//确定按钮的响应事件
				.setCancelable(false)
				//设置为false，表示不响应系统的Back按钮
				.create()
				//表示创建一个Dialog出来
				.show();
	}

	@Override
	public int getNextPage() {
		// Returns the orderId of the last loaded order as the next-page value, or 0 when the list
		// is empty; for example, if the last row is order 587, the method returns 587.
		OrderBean bean = getLastItem();
		return bean != null ? bean.getOrderId() : 0;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
