/*
 * A pull-to-refresh list of the shop's reminder orders: requestData asks the server for a page,
 * convertItem binds each OrderBean to a row, and remindOrder sends a reminder at most once per 1.5
 * seconds. Orders leave the list when a detail screen returns result OK or 3 for request 101, or
 * when a MerchantOrderEvent arrives; both paths remove selectedOrder, so that field must hold the
 * order that was opened. Paging uses the last loaded order's id as the next page value.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.joanzapata.android.BaseAdapterHelper;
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

public class ReminderTabOneFragment extends PullListFragment<OrderBean> {

    static final String TAG = ReminderTabOneFragment.class.getSimpleName();

    private String mParam1;
    private String mParam2;
    private OrderCallback callback;

    /**
     * The order that onActivityResult and onEvent take off the list.
     */
    OrderBean selectedOrder;

    /**
     * Throttle state for remindOrder: lastClickTime is 0 until the first reminder, then holds the
     * time of the last reminder actually sent.
     */
    long lastClickTime = 0;
    long currentClickTime = 0;

    public ReminderTabOneFragment() {
    }

    /**
     * param1 and param2 travel in the arguments Bundle, so they come back when the system
     * re-creates the fragment from saved state.
     */
    public static ReminderTabOneFragment newInstance(String param1, String param2) {
        ReminderTabOneFragment fragment = new ReminderTabOneFragment();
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
        // Registered here and unregistered in onDestroy, so MerchantOrderEvent events arrive for the
        // whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_sell;
    }

    @Override
    public void requestData(PageLoader loader, int page) {
        // A selected shop named 全部门店 (all shops) makes the first argument true; the shop's company
        // id and the page value from the loader go along, and replies go to the two listener
        // objects.
        String shops = UserSession.getUser().getSelnewShop().getShopName();
        setEmptyText("暂无记录");
        CarHomeApiClient.getInstance(getActivity()).reminderOrderList("全部门店".equals(shops), 0,
                UserSession.getUser().getSelnewShop().getCompId(), 1, page,
                new PendingOrdersListener(this, loader),
                new PendingOrdersErrorListener(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper holder, final OrderBean bean) {
        holder.setText(R.id.tv_order_no, "订单号 : " + bean.getOrderNo());

        RelativeLayout rlSingle = (RelativeLayout) holder.getView(R.id.rl_single);
        RecyclerView rvList = (RecyclerView) holder.getView(R.id.rv_list);

        //当前需要显示多少个订单子条目，在这里控制多条 OR 单条
        if (bean.getOrderGoodsList() != null && !bean.getOrderGoodsList().isEmpty()) {
            // Packages (10001) and the 10003 type always use the single-row layout, even with
            // several goods; get(0) reads the first of the non-empty list.
            if (bean.getOrderGoodsList().size() == 1 || "10001".equals(bean.getFirstClass()) || "10003".equals(bean.getFirstClass())) {
                rlSingle.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
                OrderGoods goods = bean.getOrderGoodsList().get(0);
                holder.setImageUrl(R.id.iv_order_pic, goods.getCoverImg());
                holder.setText(R.id.tv_order_pri, "").setText(R.id.tv_order_num, "");

                if ("10001".equals(bean.getFirstClass())) {
                    // A package order with no PACKAGE_ID shows the first goods' subject, otherwise
                    // its package name.
                    if(TextUtils.isEmpty(bean.getPackAgeId())){
                        holder.setText(R.id.tv_order_name,goods.getSubject());
                    }else{
                        holder.setText(R.id.tv_order_name,goods.getPackageName());
                    }
                    // Price and quantity are cleared above and each branch sets its own name,
                    // description and total, so a reused row never keeps text from another
                    // order type.
                    holder.setText(R.id.tv_order_desc, "共" + bean.getOrderGoodsList().size() + "项内容");
                    holder.setText(R.id.tv_order_total, "合计:￥" + bean.getTotalFee());
                } else if ("10003".equals(bean.getFirstClass())) {
                    holder.setText(R.id.tv_order_name, goods.getSubject());
                    holder.setText(R.id.tv_order_desc, "共" + bean.getOrderGoodsList().size() + "个部位");
                    holder.setText(R.id.tv_order_total, "合计:￥" + bean.getTotalFee());
                } else {
                    // For other order types the first goods fills name, unit price, description
                    // and quantity, and the total line names the goods count.
                    holder.setText(R.id.tv_order_name, goods.getSubject()).setText(R.id.tv_order_pri, "￥" + goods.getPrice())
                            .setText(R.id.tv_order_desc, goods.getDescRibe()).setText(R.id.tv_order_num, "X" + goods.getQuantity());
                    holder.setText(R.id.tv_order_total, "共" + bean.getOrderGoodsList().size()
                            + "件商品  合计:￥" + bean.getTotalFee());
                }

            } else if (bean.getOrderGoodsList().size() > 1) {
                // Reached only with two or more goods of a type other than 10001 or 10003, since
                // one item or those types take the branch above.
                rlSingle.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);

                //每个订单的子子条目的信息填充
                if (rvList.getLayoutManager() == null) {
                    // Rows are recycled, so the four-column grid is created only the first time
                    // this RecyclerView is bound.
                    rvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                }

                // A reused adapter gets this order's goods and a click listener for this order, so
                // taps on goods open the order the row shows now.
                if (rvList.getAdapter() != null) {
                    OrderGoodsAdapter adapter = (OrderGoodsAdapter) rvList.getAdapter();
                    adapter.setNewData(bean.getOrderGoodsList());
                    adapter.setOnItemClickListener(new OrderItemClickListener(this, bean));
                } else {
                    OrderGoodsAdapter adapter = new OrderGoodsAdapter(getActivity(), bean.getOrderGoodsList());
                    adapter.setOnItemClickListener(new OrderItemClickListener(this, bean));
                    rvList.setAdapter(adapter);
                }
                // The total counts all goods: three goods and a fee of 120 read 共3件商品  合计:￥120.
                holder.setText(R.id.tv_order_total, "共" + bean.getOrderGoodsList().size()
                        + "件商品  合计:￥" + bean.getTotalFee());
            }
        }

        //这里需要订单状态来显示不同的订单状态描述，这里采用获取到的状态码来做为标准
        if (1 == bean.getStatus()) {
            // 1 shows 待抢单, 2 shows 待完工, and any other status shows the data-error text.
            holder.setText(R.id.tv_order_status, "待抢单");
        } else if (2 == bean.getStatus()) {
            holder.setText(R.id.tv_order_status, "待完工");
        } else {
            holder.setText(R.id.tv_order_status, "数据错误");
        }

        // A num of 0 hides the badge; 3 shows +3.
        if (bean.getNum() == 0) {
            holder.setVisible(R.id.tv_num, false);
        } else {
            holder.setVisible(R.id.tv_num, true);
            holder.setText(R.id.tv_num, "+" + bean.getNum());
        }

        //点击提醒
        holder.setOnClickListener(R.id.ll_remind, new OrderActionClickListener(this, bean, holder));
        //点击查看详情
        holder.setOnClickListener(R.id.ll_detail, new OrderDetailClickListener(this, bean));

        //点击事件监听
        rlSingle.setOnClickListener(new OrderCardClickListener(this, bean));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //从订单详情返回后，将该订单从列表中移除
        if (requestCode == 101) {
            // Both RESULT_OK and result code 3 remove the order; any other code keeps it in the
            // list.
            if (resultCode == Activity.RESULT_OK) {
                getAdapter().remove(selectedOrder);
            } else if (resultCode == 3) {
                getAdapter().remove(selectedOrder);
            }
        }
    }

    /**
     * Worked example: the first reminder at t=10000 ms only records the time and is sent; a tap at
     * 11000 is 1000 ms later, within 1500, so it shows the toast, sends nothing and leaves
     * lastClickTime at 10000; a tap at 11600 is 1600 ms on, so it becomes lastClickTime and is
     * sent. One throttle covers all rows together.
     */
    public void remindOrder(int orderStatus, int orderId, final int position) {
        if (lastClickTime == 0) {
            lastClickTime =System.currentTimeMillis();
        }else {
            currentClickTime =System.currentTimeMillis();
            long timeDect =currentClickTime-lastClickTime;
            if (timeDect<=1500){
                Toast.makeText(getActivity(), "亲,请不要频繁催单哦！", Toast.LENGTH_SHORT).show();
                return;
            }else {
                lastClickTime=currentClickTime;
            }
        }

        // position goes to the response listener along with the fragment; failures go to a
        // separate error listener.
        CarHomeApiClient.getInstance(getActivity()).sendReminder(orderStatus, orderId,
                new ReminderResponseListener(this, position),
                new ReminderErrorListener(this));
    }

    @Override
    public int getNextPage() {
        // The page value is the id of the last loaded order, not a page count; with an empty list
        // it is 0.
        OrderBean lastItem = getLastItem();
        return lastItem != null ? lastItem.getOrderId() : 0;
    }

    /**
     * Not cancelable, so back presses and outside taps leave it open; the confirm button's
     * listener is the way out.
     */
    public void showMessageDialog(String content) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("确认", new DialogDismissListener(this))
                .setCancelable(false)
                .create().show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onDestroy() {
        // Ends the registration made in onCreate before super.onDestroy; without it EventBus would
        // keep this fragment and go on delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * greenrobot EventBus calls this by its name on the posting thread; both event types remove
     * selectedOrder, the same step onActivityResult takes.
     */
    public void onEvent(MerchantOrderEvent event) {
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
