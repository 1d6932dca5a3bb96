/*
 * Paged pull-to-refresh list of a shop's orders awaiting evaluation. requestData asks the API
 * client for a page and passes WaitEvaluateOrdersListener and OrderListRefreshErrorListener as
 * callbacks. convertItem binds each OrderBean either as a single card or as a grid of goods. Row
 * taps and goods taps set selectedOrder and open the merchant detail screen. The fragment is
 * registered on the EventBus from onCreate to onDestroy, and cancel or confirm events remove
 * selectedOrder from the adapter.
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
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.bean.OrderGoods;
import com.shop.ui.MerchantOrderDetailActivity;
import com.qz.ycj.ui.adapter.OrderGoodsAdapter;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;

import de.greenrobot.event.EventBus;

public class WaitEvaluateOrderFragment extends PullListFragment<OrderBean> {

    /**
     * Log tag shared with WaitEvaluateOrdersListener, which logs replies under this fragment's
     * name.
     */
    static final String TAG = WaitEvaluateOrderFragment.class.getSimpleName();

    private String mParam1;
    private String mParam2;
    private OrderFragmentCallback callback;
    /**
     * Fixed indexes 2 to 4 are used for status/pay-status pairs; every other case indexes by pay
     * status. A pay status outside 0 to 4 would throw ArrayIndexOutOfBoundsException.
     */
    private String[] statusLabels = new String[]{"待付款", "已完成", "待服务", "待评价", "已完成"};

    /**
     * The order last opened in the detail screen, set by row taps and by goods-grid taps; onEvent
     * removes this exact bean from the adapter.
     */
    OrderBean selectedOrder;

    public WaitEvaluateOrderFragment() {
    }

    /**
     * The arguments go into a Bundle, which survives the system recreating the fragment, and
     * onCreate reads them back.
     */
    public static WaitEvaluateOrderFragment newInstance(String param1, String param2) {
        WaitEvaluateOrderFragment fragment = new WaitEvaluateOrderFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
        // Registered here and unregistered in onDestroy, so events arrive for the whole life of
        // the fragment, including while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_full_sell;
    }

    @Override
    public void requestData(PageLoader loader, int page) {
        // The request's first argument is true only when the selected shop's name equals the label
        // "全部门店".
        String shops = UserSession.getUser().getSelnewShop().getShopName();
        setEmptyText("无待评价记录");
        // The success listener carries the loader as well as this fragment, so the parsed page
        // goes back to the loader that asked for it.
        CarHomeApiClient.getInstance(getActivity()).getWaitEvaluateOrdersForShops("全部门店".equals(shops),
                1, page,
                new WaitEvaluateOrdersListener(this, loader),
                new OrderListRefreshErrorListener(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper holder, final OrderBean bean) {
        holder.setText(R.id.tv_order_no, "单号 : " + bean.getOrderNo());
        // The status/pay-status pair picks the label. For example, status 3 with pay status 1
        // shows index 3. Status 2 with pay status 0 matches no pair and falls to the last branch,
        // showing index 0.
        if (bean.getStatus() == 2 && bean.getPayStatus() == 1) {
            holder.setText(R.id.tv_order_status, statusLabels[2]);
        } else if (bean.getStatus() == 3 && bean.getPayStatus() == 1) {
            holder.setText(R.id.tv_order_status, statusLabels[3]);
        } else if (bean.getStatus() == 6 && bean.getPayStatus() == 1) {
            holder.setText(R.id.tv_order_status, statusLabels[4]);
        } else {
            // This fallback ignores status and uses the pay status alone as the index.
            holder.setText(R.id.tv_order_status, statusLabels[bean.getPayStatus()]);
        }

        RelativeLayout rlSingle = (RelativeLayout) holder.getView(R.id.rl_single);
        RecyclerView rvList = (RecyclerView) holder.getView(R.id.rv_list);

        // A null or empty goods list changes neither view, so a recycled row keeps the previous
        // order's goods content; only the number and status are rebound.
        if (bean.getOrderGoodsList() != null && !bean.getOrderGoodsList().isEmpty()) {
            //商品类型订单和车服务类型订单显示
            if (bean.getOrderGoodsList().size() == 1 || "10001".equals(bean.getFirstClass()) || "10003".equals(bean.getFirstClass())) {
                rlSingle.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
                OrderGoods goods = bean.getOrderGoodsList().get(0);
                holder.setImageUrl(R.id.iv_order_pic, goods.getCoverImg());
                // Only the generic branch refills price and quantity, so both are cleared first;
                // otherwise a recycled row would keep old values.
                holder.setText(R.id.tv_order_pri, "").setText(R.id.tv_order_num, "");

                if("10001".equals(bean.getFirstClass())){
                    // With no package id the first goods line's subject is shown; otherwise its
                    // package name.
                    if(TextUtils.isEmpty(bean.getPackAgeId())){
                        holder.setText(R.id.tv_order_name,goods.getSubject());
                    }else{
                        holder.setText(R.id.tv_order_name,goods.getPackageName());
                    }
                    holder.setText(R.id.tv_order_desc, "共" + bean.getOrderGoodsList().size() + "项内容");
                    holder.setText(R.id.tv_order_total, "合计:￥" + bean.getTotalFee());
                } else if ("10003".equals(bean.getFirstClass())) {
                    holder.setText(R.id.tv_order_name, goods.getSubject());
                    holder.setText(R.id.tv_order_desc, "共" + bean.getOrderGoodsList().size() + "个部位");
                    holder.setText(R.id.tv_order_total, "合计:￥" + bean.getTotalFee());
                } else {
                    holder.setText(R.id.tv_order_name, goods.getSubject()).setText(R.id.tv_order_pri, "￥" + goods.getPrice())
                            .setText(R.id.tv_order_desc, goods.getDescRibe()).setText(R.id.tv_order_num, "X" + goods.getQuantity());
                    holder.setText(R.id.tv_order_total, "共" + bean.getOrderGoodsList().size()
                            + "件商品  合计:￥" + bean.getTotalFee());
                }
            } else if (bean.getOrderGoodsList().size() > 1) {
                rlSingle.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);

                //每个订单的子子条目的信息填充
                if (rvList.getLayoutManager() == null) {
                    rvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                }

                // A recycled row's RecyclerView may already hold an adapter from an earlier order,
                // so it is reused with this order's goods instead of being replaced.
                if (rvList.getAdapter() != null) {
                    OrderGoodsAdapter adapter = (OrderGoodsAdapter) rvList.getAdapter();
                    adapter.setNewData(bean.getOrderGoodsList());
                    // A reused adapter gets a listener for the order bound now.
                    adapter.setOnItemClickListener(new OrderListClickListener(this, bean));
                } else {
                    OrderGoodsAdapter adapter = new OrderGoodsAdapter(getActivity(), bean.getOrderGoodsList());
                    rvList.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OrderListClickListener(this, bean));
                }
                holder.setText(R.id.tv_order_total, "共" + bean.getOrderGoodsList().size()
                        + "件商品  合计:￥" + bean.getTotalFee());
            }
        }
    }

    @Override
    public int getNextPage() {
        // The last loaded order's id is the paging cursor; with no rows it is 0. For example, a
        // last row with id 1234 gives 1234.
        OrderBean lastItem = getLastItem();
        return lastItem != null ? lastItem.getOrderId() : 0;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        //跳转到订单详情界面,这里需要区分车服务订单和商品订单区分进入的界面
        selectedOrder = getItemAt(position - getListView().getHeaderViewsCount());
        String firstClass = selectedOrder.getFirstClass();
        MerchantOrderDetailActivity.start(getActivity(), selectedOrder.getOrderId(), firstClass, selectedOrder.getCompId());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing callback on detach keeps the detached fragment from holding the reference.
        callback = null;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops event delivery before the fragment is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this method by its onEvent name for each posted MerchantOrderEvent. Both
     * cancel and confirm remove selectedOrder, the order last opened from this list, and other
     * types change nothing.
     */
    public void onEvent(com.qz.ycj.event.MerchantOrderEvent event) {
        switch (event.getType()) {
            case ORDER_CANCLE://订单取消
                getAdapter().remove(selectedOrder);
                break;
            case ORDER_CONFIRM:
                getAdapter().remove(selectedOrder);
                break;
        }
    }
}
