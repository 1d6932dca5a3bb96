/*
 * Lists a merchant's orders that are waiting for service and keeps the list in step with the order
 * detail screen. requestData asks CarHomeApiClient for a page, WaitServiceOrderResponseListener or
 * WaitServiceOrderErrorListener feed it back through onLoadResult or onLoadError, and convertItem
 * binds each OrderBean row. A click on a list row or on a goods cell stores the order in
 * selectedOrder before opening MerchantOrderDetailActivity. Later, a MerchantOrderEvent or an
 * activity result removes that same order from the adapter. EventBus registration spans onCreate
 * to onDestroy.
 */
package com.qz.ycj.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class WaitServiceOrderFragment extends PullListFragment<OrderBean> {

    static final String TAG = WaitServiceOrderFragment.class.getSimpleName();

    private String firstParam;
    private String secondParam;
    /**
     * Set by onListItemClick or by WaitServiceOrderItemClickListener. onEvent and onActivityResult
     * remove this object, so it must be the order the detail screen was opened for.
     */
    OrderBean selectedOrder;
    private OrderListFragmentListener listener;
    /**
     * Five labels used by convertItem: indexes 2, 3 and 4 come from the status checks; otherwise
     * payStatus itself is the index, so it must be 0 to 4 there.
     */
    private String statusLabels[] = {
            "待付款", "已完成", "待服务", "待评价", "已完成"
    };

    /**
     * Both strings go into the arguments bundle under param1 and param2 and are read back in
     * onCreate, so they survive the fragment being re-created.
     */
    public static WaitServiceOrderFragment newInstance(String s, String s1) {
        WaitServiceOrderFragment orderlistfragment = new WaitServiceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", s);
        bundle.putString("param2", s1);
        orderlistfragment.setArguments(bundle);
        return orderlistfragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if(getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
        // Paired with unregister in onDestroy. While registered, EventBus delivers
        // MerchantOrderEvent to onEvent.
        EventBus.getDefault().register(this);
    }

    public void onEvent(MerchantOrderEvent event) {
        // Cancel and confirm both remove selectedOrder from the adapter; any other state leaves
        // the list unchanged.
        switch(event.getState()) {
            case ORDER_CANCLE: {
                getAdapter().remove(selectedOrder);
                break;
            }
            case ORDER_CONFIRM: {
                getAdapter().remove(selectedOrder);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_order_layout3;
    }

    @Override
    public void requestData(PageLoader pageloader, int i) {
        // Requires a logged-in user with a selected shop, since getSelnewShop() is dereferenced
        // without a check.
        String s = UserSession.getUser().getSelnewShop().getShopName();
        // The empty-list text is set on every request, before any reply arrives.
        this.setEmptyText("无待服务记录");
        // The flag is true only when the selected shop's name equals this literal exactly; it
        // becomes the first argument of the request.
        boolean flag = "全部门店".equals(s);
        // Fresh listeners are built per call and bound to this PageLoader, so each reply is routed
        // back to the load that started it.
        CarHomeApiClient.getInstance(getActivity()).getWaitServOrdersForShops(flag, 1, i, new WaitServiceOrderResponseListener(this, pageloader), new WaitServiceOrderErrorListener(this));
    }

    @Override
    public void convertItem(com.joanzapata.android.BaseAdapterHelper orderViewHolder, OrderBean item) {
        orderViewHolder.setText(R.id.tv_order_code, (new StringBuilder()).append("单号 : ").append(item.getOrderNo()).toString());
        // Status 2, 3 or 6 together with payStatus 1 picks label 2, 3 or 4; for example, status 3
        // with payStatus 1 shows statusLabels[3]. Any other pair indexes by payStatus, so status 3
        // with payStatus 0 shows statusLabels[0].
        if (item.getStatus() == 2 && item.getPayStatus() == 1){
            orderViewHolder.setText(R.id.tv_order_status, statusLabels[2]);
        }else if (item.getStatus() == 3 && item.getPayStatus() == 1){
            orderViewHolder.setText(R.id.tv_order_status, statusLabels[3]);
        }else if (item.getStatus() == 6 && item.getPayStatus() == 1){
            orderViewHolder.setText(R.id.tv_order_status, statusLabels[4]);
        }else{
            orderViewHolder.setText(R.id.tv_order_status, statusLabels[item.getPayStatus()]);
        }
        // Both goods views are fetched on every bind, because which one is visible depends on this
        // order's goods count.
        RelativeLayout viewStub = (RelativeLayout) orderViewHolder.getView(R.id.rl_single_goods_wrapper);
        RecyclerView recyclerView = (RecyclerView) orderViewHolder.getView(R.id.recyclerview_goods);
        // With no goods list, or an empty one, only the order code and status are set. The goods
        // views keep whatever the recycled row last showed.
        if(item.getOrderGoodsList() == null || item.getOrderGoodsList().isEmpty()) {
            return;
        }
        // A single item, or first class 10001 or 10003, always uses the single-goods layout and
        // shows only item 0.
        if(item.getOrderGoodsList().size() == 1 || "10001".equals(item.getFirstClass()) || "10003".equals(item.getFirstClass())) {
            // Show the single-goods block and hide the grid, undoing the opposite state a recycled
            // row may carry.
            viewStub.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            OrderGoods ordergoods = item.getOrderGoodsList().get(0);
            orderViewHolder.setImageUrl(R.id.iv_goods_picture, ordergoods.getCoverImg());
            // Price and quantity are blanked first, and only the final branch below fills them in
            // again.
            orderViewHolder.setText(R.id.tv_goods_price, "").setText(R.id.tv_goods_quantity, "");
            if("10001".equals(item.getFirstClass()))
            {
                // With no package id the goods subject names the service; otherwise the package
                // name does.
                if(TextUtils.isEmpty(item.getPackAgeId())) {
                    orderViewHolder.setText(R.id.tv_serv_name,ordergoods.getSubject());
                } else {
                    orderViewHolder.setText(R.id.tv_serv_name,ordergoods.getPackageName());
                }
                // The count is the size of the whole goods list even though only item 0 is drawn;
                // for example, three goods give a count of 3.
                orderViewHolder.setText(R.id.tv_describe, (new StringBuilder()).append("共").append(item.getOrderGoodsList().size()).append("项内容").toString());
                orderViewHolder.setText(R.id.tv_goods_count, (new StringBuilder()).append("合计:￥").append(item.getTotalFee()).toString());
            } else
            if("10003".equals(item.getFirstClass())) {
                orderViewHolder.setText(R.id.tv_serv_name, ordergoods.getSubject()).setText(R.id.tv_describe, (new StringBuilder()).append("共").append(item.getOrderGoodsList().size()).append("个部位").toString());
                orderViewHolder.setText(R.id.tv_goods_count, (new StringBuilder()).append("合计:￥").append(item.getTotalFee()).toString());
            } else {
                // Reached only for a one-item list whose first class is neither code, so item 0 is
                // the whole order. This branch also fills price, description and quantity.
                orderViewHolder.setText(R.id.tv_serv_name,ordergoods.getSubject()).setText(R.id.tv_goods_price, (new StringBuilder()).append("￥").append(ordergoods.getPrice()).toString()).setText(R.id.tv_describe,ordergoods.getDescRibe()).setText(R.id.tv_goods_quantity, (new StringBuilder()).append("X").append(ordergoods.getQuantity()).toString());
                orderViewHolder.setText(R.id.tv_goods_count, (new StringBuilder()).append("共").append(item.getOrderGoodsList().size()).append("件商品").append("  合计:￥").append(item.getTotalFee()).toString());
            }
        } else if(item.getOrderGoodsList().size() > 1) {
            viewStub.setVisibility(View.GONE);
            // The grid replaces the single-goods block, again undoing state left by a recycled
            // row.
            recyclerView.setVisibility(View.VISIBLE);
            // Rows are recycled, so the layout manager and adapter are created once per
            // RecyclerView. Later binds swap in the goods list and this order's click listener.
            if(recyclerView.getLayoutManager() == null) {
                // Four goods per grid row.
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            }
            if(recyclerView.getAdapter() != null) {
                OrderGoodsAdapter ordergoodsadapter = (OrderGoodsAdapter)recyclerView.getAdapter();
                ordergoodsadapter.setNewData(item.getOrderGoodsList());
                // The click listener is replaced on each bind, so a goods-cell click opens the
                // order now bound to this row, not the order the adapter was first built for.
                ordergoodsadapter.setOnItemClickListener(new WaitServiceOrderItemClickListener(this, item));
            } else {
                OrderGoodsAdapter ordergoodsadapter1 = new OrderGoodsAdapter(getActivity(), item.getOrderGoodsList());
                recyclerView.setAdapter(ordergoodsadapter1);
                ordergoodsadapter1.setOnItemClickListener(new WaitServiceOrderItemClickListener(this, item));
            }
            // Same total line as the single-goods fallback: goods count, then the order's total
            // fee.
            orderViewHolder.setText(R.id.tv_goods_count, (new StringBuilder()).append("共").append(item.getOrderGoodsList().size()).append("件商品").append("  合计:￥").append(item.getTotalFee()).toString());
        }
    }

    @Override
    public int getNextPage() {
        // The next request is keyed by the id of the last loaded order, not by a page number. For
        // example, a last row with order id 5120 yields 5120, and an empty list yields 0.
        OrderBean orderbean = getLastItem();
        if(orderbean != null) {
            return orderbean.getOrderId();
        } else {
            return 0;
        }
    }

    @Override
    public void onListItemClick(ListView listview, View view, int i, long l) {
        super.onListItemClick(listview, view, i, l);
        // The ListView position includes header views, so their count is subtracted to get the
        // adapter index; with one header, position 3 maps to item 2.
        selectedOrder = getItemAt(i - getListView().getHeaderViewsCount());
        String s = selectedOrder.getFirstClass();
        MerchantOrderDetailActivity.start(getActivity(), selectedOrder.getOrderId(), s, selectedOrder.getCompId());
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        // Only request code 101 is handled; any other result leaves the list alone.
        if(i != 101) {
            return;
        }
        // RESULT_OK and result code 3 both drop the order the detail screen was opened for.
        if(j == Activity.RESULT_OK) {
            getAdapter().remove(selectedOrder);
        } else if(j == 3) {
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
        // Clears the listener reference once the fragment leaves its activity.
        listener = null;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops MerchantOrderEvent delivery to a fragment
        // that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
