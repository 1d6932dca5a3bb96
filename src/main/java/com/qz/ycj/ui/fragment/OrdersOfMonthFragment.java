/*
 * Shows this month's orders from getQueryOfMonthOrders as a pulled, paged list, with the same row
 * layout and fields as the other order lists. The PageLoader goes with
 * OrdersOfMonthResponseListener so the response is applied to the load that asked for it. The next
 * load is keyed on the last row's order id. A tap sends accessory and car-goods orders to the
 * goods detail screen by order id. Any other order goes to the general detail screen with its
 * first class and comp id.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.OrderClass;
import com.qz.ycj.bean.OrderBean;
import com.shop.ui.OrderDetailActivity;
import com.shop.ui.OrderGoodsDetailActivity;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.qz.ycj.util.TimeUtils;

/**
 * 本月订单
 */
public class OrdersOfMonthFragment extends PullListFragment<OrderBean> {
    static final String TAG = OrdersOfMonthFragment.class.getSimpleName();

    private String param1;
    private String param2;

    private OrdersOfMonthMarker listener;

    public OrdersOfMonthFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_order;
    }

    @Override
    public void requestData(PageLoader loader, int page) {
        // Sets this month's empty-list text before the request goes out.
        setEmptyText("当月没有订单");
        CarHomeApiClient.getInstance(getActivity()).getQueryOfMonthOrders(page,
                new OrdersOfMonthResponseListener(this, loader), new OrdersOfMonthErrorListener(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper helper, OrderBean item) {
        helper.setText(R.id.tv_order_no, item.getOrderNo());
        helper.setText(R.id.tv_car_number, item.getCarNumber());
        helper.setText(R.id.tv_create_time, TimeUtils.formatTime(item.getCreateTime()));
        helper.setText(R.id.tv_service_name, item.getTitle());
    }

    @Override
    public int getNextPage() {
        OrderBean item = getLastItem();
        // Gives 0 when nothing is loaded; otherwise the last order id, e.g. 301 after a page that
        // ends with order 301.
        return (item != null) ? item.getOrderId() : 0;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        int pos = position - getListView().getHeaderViewsCount();
        OrderBean item = getItemAt(pos);
        // A null first class matches neither constant below, so it opens the general order detail
        // screen.
        final String firstClass = item.getFirstClass();

        // 是配件订单或车品订单么？
        if (OrderClass.CHEPING.getValue().equals(firstClass) || OrderClass.PEIJIAN.getValue().equals(firstClass))
            OrderGoodsDetailActivity.start(getActivity(), item.getOrderId());
        else
            OrderDetailActivity.start(getActivity(), item.getOrderId(), item.getFirstClass(), item.getCompId());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
