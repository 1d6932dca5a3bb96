/*
 * Paged pull-to-refresh list of finished orders. requestData fetches a page through
 * CarHomeApiClient, with OrderResponseListener and OrderErrorListener reporting back. convertItem
 * draws a status label and either a single-goods block or a four-column goods grid. A tap on a row
 * or a grid cell stores the order in selectedOrder and opens its detail screen. An EventBus
 * confirm or cancel event then removes selectedOrder from the adapter, so registration in onCreate
 * must pair with unregistration in onDestroy.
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

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.event.MerchantOrderEvent;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.bean.OrderGoods;
import com.qz.ycj.ui.adapter.OrderGoodsAdapter;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.shop.ui.MerchantOrderDetailActivity;

import de.greenrobot.event.EventBus;

/**
 * 已完成订单
 */
public class OrderListFragment extends PullListFragment<OrderBean> {

    static final String TAG = OrderListFragment.class.getSimpleName();
    private String firstParam;
    private String secondParam;
    private OrderFragmentCallback callback;
    /**
     * Indexed 0 to 4. Three status/payStatus combinations choose indices 2, 3 and 4, and every
     * other order is indexed by payStatus.
     */
    private String[] statusLabels = {"待付款", "已完成", "待服务", "待评价", "已完成"};

    /**
     * Set by row clicks here and by OrderItemClickListener for grid cells. It is the order that
     * confirm and cancel events remove.
     */
    OrderBean selectedOrder;

    public static OrderListFragment newInstance(String firstParam, String secondParam) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("param1", firstParam);
        args.putString("param2", secondParam);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderListFragment() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }

        // Registers for MerchantOrderEvent delivery to onEvent. onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    /**
     * Confirm and cancel events both pass selectedOrder to the adapter's remove; if no row was
     * clicked, it is null.
     */
    public void onEvent(MerchantOrderEvent orderEvent){
        switch (orderEvent.getType()){
            case ORDER_CONFIRM: // 确认完成
                getAdapter().remove(selectedOrder);
                break;
            case ORDER_CANCLE:
                getAdapter().remove(selectedOrder);
                break;
            default:
                break;
        }
    }

    @Override public int getItemLayoutId() {
        return R.layout.item_order_layout;
    }

    @Override public void requestData(PageLoader loader, int p) {
        // The first argument is true only when the user's selected shop name is "全部门店"; p is the
        // page cursor.
        String adminShopName = UserSession.getUser().getSelnewShop().getShopName();
        setEmptyText("无已完成订单");
        CarHomeApiClient.getInstance(getActivity()).getFinishedOrdersForShops("全部门店".equals(adminShopName), 1, p, new OrderResponseListener(this, loader), new OrderErrorListener(this));
    }

    @Override public void convertItem(BaseAdapterHelper h, OrderBean item) {
        h.setText(R.id.order_no, "单号 : " + item.getOrderNo());

        // With payStatus 1, status 2 shows "待服务", status 3 shows "待评价" and status 6 shows "已完成".
        if (item.getStatus() == 2 && item.getPayStatus() == 1) {
            h.setText(R.id.order_status, statusLabels[2]);
        } else if (item.getStatus() == 3 && item.getPayStatus() == 1) {
            h.setText(R.id.order_status, statusLabels[3]);
        } else if (item.getStatus() == 6 && item.getPayStatus() == 1) {
            h.setText(R.id.order_status, statusLabels[4]);
        } else {
            // Otherwise payStatus picks the label. For example, status 1 with payStatus 0 shows
            // "待付款".
            h.setText(R.id.order_status, statusLabels[item.getPayStatus()]);
        }

        RelativeLayout singleLayout = (RelativeLayout) h.getView(R.id.orderGoodsInfos);
        RecyclerView mRecyclerView = (RecyclerView) h.getView(R.id.recyclerView);
        if (item.getOrderGoodsList() != null && !item.getOrderGoodsList().isEmpty()) {
            // 一个商品 , 或者是 一些选项
            if (item.getOrderGoodsList().size() == 1 || "10001".equals(item.getFirstClass()) || "10003".equals(item.getFirstClass())) {
                singleLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);

                OrderGoods orderGoodsBean = item.getOrderGoodsList().get(0);
                h.setImageUrl(R.id.logo, orderGoodsBean.getCoverImg());
                // Fee and quantity are cleared first because rows are recycled. Only the
                // plain-goods branch below refills them.
                h.setText(R.id.order_goods_fee, "").setText(R.id.order_goods_quantity, "");
                if ("10001".equals(item.getFirstClass())) {
                    // With no package id the goods subject is shown; otherwise the package name is
                    // shown.
                    if (TextUtils.isEmpty(item.getPackAgeId())) {
                        h.setText(R.id.order_goods_name, orderGoodsBean.getSubject());
                    } else {
                        h.setText(R.id.order_goods_name, orderGoodsBean.getPackageName());
                    }

                    // The description counts every goods item, although only the first one is
                    // pictured. For example, 3 items give "共3项内容".
                    h.setText(R.id.order_goods_desc, "共" + item.getOrderGoodsList().size() + "项内容");
                    h.setText(R.id.order_total_fee, "合计:￥" + item.getTotalFee());
                } else if ("10003".equals(item.getFirstClass())) {
                    h.setText(R.id.order_goods_name , orderGoodsBean.getSubject())
                            .setText(R.id.order_goods_desc, "共" + item.getOrderGoodsList().size() + "个部位");
                    h.setText(R.id.order_total_fee, "合计:￥" + item.getTotalFee());

                } else {
                    // 普通商品
                    h.setText(R.id.order_goods_name, orderGoodsBean.getSubject())
                            .setText(R.id.order_goods_fee, "￥" + orderGoodsBean.getPrice())
                            .setText(R.id.order_goods_desc, orderGoodsBean.getDescRibe())
                            .setText(R.id.order_goods_quantity, "X" + orderGoodsBean.getQuantity());
                    h.setText(R.id.order_total_fee, "共" + item.getOrderGoodsList().size() + "件商品" + "  合计:￥" + item.getTotalFee());
                }

            } else {
                // 多个商品以网格列表展示
                if (item.getOrderGoodsList().size() > 1) {
                    singleLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // A recycled row keeps its layout manager, so it is created only once per
                    // RecyclerView.
                    if (mRecyclerView.getLayoutManager() == null) {
                        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    }
                    // A recycled row's adapter is reused with new data rather than replaced.
                    if (mRecyclerView.getAdapter() != null) {
                        OrderGoodsAdapter orderGoodsAdapter = (OrderGoodsAdapter) mRecyclerView.getAdapter();
                        // A reused adapter swaps data and gets a click listener for this order.
                        orderGoodsAdapter.setNewData(item.getOrderGoodsList());
                        // The listener is replaced on every bind, so a cell click opens the order
                        // now in this row, not the order the view last showed.
                        orderGoodsAdapter.setOnItemClickListener(new OrderItemClickListener(this , item));
                    } else {
                        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(getActivity(), item.getOrderGoodsList());
                        mRecyclerView.setAdapter(orderGoodsAdapter);
                        orderGoodsAdapter.setOnItemClickListener(new OrderItemClickListener(this , item));
                    }
                    h.setText(R.id.order_total_fee, "共" + item.getOrderGoodsList().size() + "件商品" + "  合计:￥" + item.getTotalFee());
                }

            }
        }
    }

    /**
     * Next-page cursor: the last loaded order's id, or 0 for an empty list. For example, if the
     * last order has id 120, this returns 120.
     */
    @Override public int getNextPage() {
        OrderBean lastOrder = getLastItem();
        return (lastOrder != null) ? lastOrder.getOrderId() : 0;
    }

    @Override public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Subtracts header views from position to get the adapter index. With one header, position
        // 2 is item 1.
        final int f = getListView().getHeaderViewsCount();
        selectedOrder = getItemAt(position - f);

        String firstClass = selectedOrder.getFirstClass();
        MerchantOrderDetailActivity.start(getActivity(), selectedOrder.getOrderId(), firstClass ,  selectedOrder.getCompId()) ;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override public void onDestroy() {
        // Unregistering stops the bus from delivering further events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
