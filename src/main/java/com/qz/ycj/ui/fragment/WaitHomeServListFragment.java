/*
 * Lists orders that wait for home service, always requested with status type 1. A tap stores the
 * row in selectedOrder and opens the goods or general detail screen for a result, with request
 * code 1. onActivityResult then removes that same row from the adapter when the result code is
 * RESULT_OK or 2. selectedOrder is the only link between the tap and the later result, so only the
 * row tapped last can be removed. Paging is keyed on the last row's order id.
 */
package com.qz.ycj.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class WaitHomeServListFragment extends PullListFragment<OrderBean> {
    static final String TAG = WaitHomeServListFragment.class.getSimpleName();

    /**
     * Every getWaitServOrders request sends this as the status filter.
     */
    private final int statusType = 1;

    private String param1;
    private String param2;

    private WaitHomeServListener listener;

    /**
     * Set on each tap and read back in onActivityResult to find the row to remove.
     */
    private OrderBean selectedOrder;

    public WaitHomeServListFragment() {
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
        return R.layout.item_wait_home_serv;
    }

    @Override
    public void requestData(PageLoader loader, int page) {
        setEmptyText("无待服务记录");
        CarHomeApiClient.getInstance(getActivity()).getWaitServOrders(page,
                statusType, new WaitHomeServResponseListener(this, loader), new WaitHomeServErrorListener(this));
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
        // Gives 0 before any rows are loaded; otherwise the next load is keyed on the last row's
        // order id.
        return (item != null) ? item.getOrderId() : 0;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        int pos = position - getListView().getHeaderViewsCount();
        // Header views are subtracted from position before the lookup.
        selectedOrder = getItemAt(pos);
        final String firstClass = selectedOrder.getFirstClass();

        // 是配件订单或车品订单么？
        if (OrderClass.CHEPING.getValue().equals(firstClass) || OrderClass.PEIJIAN.getValue().equals(firstClass))
            OrderGoodsDetailActivity.startForResult(getActivity(), this, selectedOrder.getOrderId(), 1);
        else
            OrderDetailActivity.startForResult(getActivity(), this, selectedOrder.getOrderId(), selectedOrder.getFirstClass(), selectedOrder.getCompId(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK and result code 2 both drop the row; other codes leave it as it is.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK)
                getAdapter().remove(selectedOrder);
            else if (resultCode == 2)
                getAdapter().remove(selectedOrder);
        }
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
