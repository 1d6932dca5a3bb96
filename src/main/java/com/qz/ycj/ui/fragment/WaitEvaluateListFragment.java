/*
 * Lists orders waiting for an evaluation as a paged pull-to-refresh list. requestData asks the API
 * for a page, and WaitEvaluateResponseListener parses the reply back into onLoadResult or
 * onLoadError. convertItem fills the order number, plate, creation time and title into each row.
 * Pages are keyed by the last loaded order id, and a tap opens either the goods detail or the
 * order detail screen depending on the order's first class.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.OrderClass;
import com.qz.ycj.bean.OrderBean;
import com.shop.ui.OrderDetailActivity;
import com.shop.ui.OrderGoodsDetailActivity;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.qz.ycj.util.TimeUtils;

public class WaitEvaluateListFragment extends PullListFragment<OrderBean>
{
    static final String TAG = WaitEvaluateListFragment.class.getSimpleName();
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String firstParam;
    private String secondParam;

    private WaitEvaluateListener listener;

    public WaitEvaluateListFragment()
    {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WaitEvaluateListFragment.
     */
    public static WaitEvaluateListFragment newInstance(String param1, String param2)
    {
        // The two strings travel in the arguments bundle, which the framework keeps across
        // fragment recreation; onCreate reads them back.
        WaitEvaluateListFragment fragment = new WaitEvaluateListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override public int getItemLayoutId()
    {
        return R.layout.item_order_iconorder;
    }

    @Override public void requestData(PageLoader loader, int page)
    {
        setEmptyText("无待评价记录");
        CarHomeApiClient.getInstance(getActivity())
            .getWaitEvaluateOrders(page, new WaitEvaluateResponseListener(this, loader), new WaitEvaluateErrorListener(this));
    }

    @Override public void convertItem(com.joanzapata.android.BaseAdapterHelper holder, OrderBean order)
    {
        holder.setText(R.id.id_order_number, order.getOrderNo());
        holder.setText(R.id.licenseplate, order.getCarNumber());
        holder.setText(R.id.ordertime, TimeUtils.format(order.getCreateTime()));
        holder.setText(R.id.storetitle, order.getTitle());
    }

    /**
     * 下一页数据
     */
    @Override public int getNextPage()
    {
        OrderBean order = getLastItem();
        // Returns the last loaded order id as the next page key, or 0 on an empty list; e.g. a
        // last id of 88 requests page 88.
        return order != null ? order.getOrderId() : 0;
    }

    @Override public void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        int headerSize = getListView().getHeaderViewsCount();
        // Header views are subtracted so the index matches the adapter's items.
        OrderBean order = getItemAt(position - headerSize);
        //根据第一个类型判断是进入订单详情或者是商品订单详情
        String firstClass = order.getFirstClass();
        // Orders whose first class matches neither CHEPING nor PEIJIAN go to OrderDetailActivity
        // with class and company. The two goods classes open OrderGoodsDetailActivity with the id
        // only.
        if (!OrderClass.CHEPING.getCode().equals(firstClass) && !OrderClass.PEIJIAN.getCode().equals(firstClass))
        {
            OrderDetailActivity.start(getActivity(), order.getOrderId(), order.getFirstClass(), order.getCompId());
        }
        else
        {
            OrderGoodsDetailActivity.start(getActivity(), order.getOrderId());
        }
    }

    @Override public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override public void onDetach()
    {
        super.onDetach();
        // The listener reference is released when the fragment detaches.
        listener = null;
    }

}
