/*
 * Shows the paged order history of one car, chosen by the car number passed to newInstance. The
 * number is stored in the arguments Bundle, read back in onCreate, and sent with every requestData
 * call. Results come back through OrderHistoryResponseListener together with the PageLoader, and
 * errors go to VolleyErrorForwarder. getNextPage keys the next load on the last row's order id. A
 * tap opens one of two detail screens, chosen by the order's first class.
 */
package com.qz.ycj.ui.fragment;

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
 * 单辆车的历史订单，显示车牌、订单号、创建时间、订单标题
 */
public class CarOrderFragment extends PullListFragment<OrderBean> {
    static final String TAG = CarOrderFragment.class.getSimpleName();

    private String carNumber;

    /**
     * The car number goes into the arguments Bundle under "car_number", so it survives when the
     * system recreates the fragment; onCreate reads it back under the same key.
     */
    public static CarOrderFragment newInstance(String carNumber) {
        CarOrderFragment fragment = new CarOrderFragment();
        Bundle args = new Bundle();
        args.putString("car_number", carNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            carNumber = getArguments().getString("car_number");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        enableLoadMore();  // 启用加载更多
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_order;
    }

    @Override
    public void requestData(PageLoader loader, int page) {
        // 历史订单
        setEmptyText("无车辆历史订单");
        // If the fragment was built without arguments, carNumber stays null and is sent as null.
        CarHomeApiClient.getInstance(getActivity()).getCarHistoryOrders(page, carNumber,
                new OrderHistoryResponseListener(this, loader), new VolleyErrorForwarder(this));
    }

    @Override
    public int getNextPage() {
        OrderBean item = getLastItem();
        // With no rows loaded this gives 0; otherwise it gives the last row's order id, e.g. 1520
        // if the last row is order 1520.
        return (item != null) ? item.getOrderId() : 0;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // List positions count header views, so with one header a tap at position 1 becomes
        // adapter row 0.
        int pos = position - getListView().getHeaderViewsCount();
        OrderBean item = getItemAt(pos);
        // The comparison below starts from each constant's value, so a null first class matches
        // neither and opens the general order detail screen.
        final String firstClass = item.getFirstClass();

        // 是配件订单或车品订单么？
        if (OrderClass.CHEPING.getValue().equals(firstClass) || OrderClass.PEIJIAN.getValue().equals(firstClass))
            OrderGoodsDetailActivity.start(getActivity(), item.getOrderId());
        else
            OrderDetailActivity.start(getActivity(), item.getOrderId(), item.getFirstClass(), item.getCompId());
    }

    @Override
    public void convertItem(BaseAdapterHelper helper, OrderBean item) {
        helper.setText(R.id.tv_order_no, item.getOrderNo());
        helper.setText(R.id.tv_car_number, item.getCarNumber());
        helper.setText(R.id.tv_create_time, TimeUtils.formatTime(item.getCreateTime()));
        helper.setText(R.id.tv_service_name, item.getTitle());
    }
}
