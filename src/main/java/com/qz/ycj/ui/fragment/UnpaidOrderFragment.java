/*
 * Pull-to-refresh list of unpaid orders for the selected shop, built on PullListFragment.
 * requestData asks getNoPayOrdersForShops for a page, UnpaidOrderResponseListener receives the
 * reply, and convertItem binds each row's order number, status label and goods. Tapping a list row
 * stores that order in currentOrder and opens MerchantOrderDetailActivity. A later cancel or
 * confirm MerchantOrderEvent removes that order from the adapter. The EventBus registration made
 * in onCreate is released in onDestroy.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.bean.OrderGoods;
import com.qz.ycj.event.MerchantOrderEvent;
import com.shop.ui.MerchantOrderDetailActivity;
import com.qz.ycj.ui.adapter.OrderGoodsAdapter;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;

import de.greenrobot.event.EventBus;

public class UnpaidOrderFragment extends PullListFragment<OrderBean> {

	/**
	 * Set in onListItemClick before the detail screen opens; onEvent removes this item on cancel
	 * or confirm.
	 */
	OrderBean currentOrder;

	public static UnpaidOrderFragment newInstance(String param1, String param2) {
		UnpaidOrderFragment fragment = new UnpaidOrderFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	static final String TAG = UnpaidOrderFragment.class.getSimpleName();
	// Parameters
	private String mParam1;
	private String mParam2;

	private OrderFragmentCallback mListener;

	/**
	 * Status texts chosen by convertItem. Indices 0 and 1 are reached directly through payStatus,
	 * and indices 2 to 4 through status 2, 3 and 6 combined with payStatus 1.
	 */
	private String[] statusLabels = {"待付款", "已完成", "待服务", "待评价", "已完成"};

	public UnpaidOrderFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString("param1");
			mParam2 = getArguments().getString("param2");
		}
		EventBus.getDefault().register(this);
	}

	// 订单事件通知
	public void onEvent(MerchantOrderEvent event) {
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
		return R.layout.order_item_unpaid;
	}

	@Override
	public void requestData(PageLoader holder, int pageIndex) {
		// A selected shop named 全部门店 sets the request's first flag to true.
		String shopname = UserSession.getUser().getSelnewShop().getShopName();
		setEmptyText("无待付款记录");
		CarHomeApiClient.getInstance(getActivity()).getNoPayOrdersForShops(
				"全部门店".equals(shopname), 1, pageIndex,
				new UnpaidOrderResponseListener(this, holder),
				new UnpaidOrderErrorListener(this));
	}

	@Override
	public void convertItem(com.joanzapata.android.BaseAdapterHelper helper, OrderBean item) {
		// 设置订单号为任务信息
		helper.setText(R.id.tv_order_no, "单号 : " + item.getOrderNo());

		// Example: status 3 with payStatus 1 shows statusLabels[3]; status 5 with payStatus 1
		// falls through to statusLabels[1]; payStatus 0 shows statusLabels[0] whatever the status.
		if (item.getStatus() == 2 && item.getPayStatus()==1) {
			helper.setText(R.id.tv_order_status, statusLabels[2]);
		} else if (item.getStatus() == 3 && item.getPayStatus()==1) {
			helper.setText(R.id.tv_order_status, statusLabels[3]);
		} else if (item.getStatus() == 6 && item.getPayStatus()==1) {
			helper.setText(R.id.tv_order_status, statusLabels[4]);
		} else {
			helper.setText(R.id.tv_order_status, statusLabels[item.getPayStatus()]);
		}

		// 获取订单中的商品内容指针
		RelativeLayout rl_goods_one = helper.getView(R.id.rl_goods_one);
		RecyclerView rv_goods_list = helper.getView(R.id.rv_goods_list);
		// 如果订单中的商品数目等于1
		if (item.getOrderGoodsList() != null && !item.getOrderGoodsList().isEmpty()) {
			// Same rule as the grab list: a single goods item, or first class 10001 or 10003 with
			// any number of goods, uses the single-goods view.
			if (item.getOrderGoodsList().size() == 1
					|| "10001".equals(item.getFirstClass())
					|| "10003".equals(item.getFirstClass())) {
				rl_goods_one.setVisibility(View.VISIBLE);
				rv_goods_list.setVisibility(View.GONE);
				OrderGoods goods = item.getOrderGoodsList().get(0);
				helper.setImageUrl(R.id.iv_goods_icon, goods.getCoverImg());
				// Blanked for recycled rows; only the generic branch below fills price and count
				// again.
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

				if (rv_goods_list.getLayoutManager() == null) {
					// Grid of four goods per row, created once per recycled view.
					rv_goods_list.setLayoutManager(new GridLayoutManager(
							getActivity(), 4));
				}
				// A recycled row reuses its adapter, refilled and given a click listener for this
				// order.
				if (rv_goods_list.getAdapter() != null) {
					((OrderGoodsAdapter) rv_goods_list.getAdapter())
							.setNewData(item.getOrderGoodsList());
					((OrderGoodsAdapter) rv_goods_list.getAdapter())
							.setOnItemClickListener(new UnpaidOrderItemClickListener(this, item));
				} else {
					OrderGoodsAdapter adapter = new OrderGoodsAdapter(
							getActivity(), item.getOrderGoodsList());
					rv_goods_list.setAdapter(adapter);

					adapter.setOnItemClickListener(new UnpaidOrderItemClickListener(this, item));
				}
				helper.setText(R.id.tv_order_price_tt,
						"共" + item.getOrderGoodsList().size() + "件商品  合计:￥"
								+ item.getTotalFee());
			}
		}

	}


	@Override
	public int getNextPage() {
		// Returns the orderId of the last loaded order as the next-page value, or 0 when the list
		// is empty.
		OrderBean bean = getLastItem();
		return bean != null ? bean.getOrderId() : 0;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The list position counts header views, so the header count is subtracted to get the
		// adapter index; for example, with one header, position 3 selects item 2.
		currentOrder = getItemAt(position - getListView().getHeaderViewsCount());
		String category = currentOrder.getFirstClass();
		// currentOrder is stored before the detail screen opens, so a later cancel or confirm
		// event removes this order.
		MerchantOrderDetailActivity.start(getActivity(), currentOrder.getOrderId()
				, category, currentOrder.getCompId());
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
		// Releases the registration taken in onCreate before the superclass teardown runs.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
