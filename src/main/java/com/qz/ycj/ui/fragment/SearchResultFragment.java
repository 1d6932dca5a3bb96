/*
 * Shows a paged pull-to-refresh list of orders, found either by keyword or by shop and time range,
 * depending on which factory built the fragment. requestData picks the API call from the
 * arguments. The shop or keyword response listeners parse the reply and feed onLoadResult or
 * onLoadError. convertItem binds each OrderBean to a row that has either a single goods panel or a
 * four-column goods grid. Paging is keyed by order id, and tapping a row or a grid cell opens the
 * merchant order detail screen.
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
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.bean.OrderGoods;
import com.shop.ui.MerchantOrderDetailActivity;
import com.qz.ycj.ui.adapter.OrderGoodsAdapter;
import com.qz.ycj.ui.fragment.list.PageLoader;
import com.qz.ycj.ui.fragment.list.PullListFragment;

/**
 * 所有的请求都是根据orderid来进行分页处理的,为了获取更多的order数据,可以先通过最后一个orderid来进行请求
 */
public class SearchResultFragment extends PullListFragment<OrderBean>
{
    /**
     * Log tag shared with the response listeners in this package.
     */
    static final String TAG = SearchResultFragment.class.getSimpleName();

    private long startTime;
    private long endTime;
    /**
     * Package-visible so SearchResultItemClickListener can set it when a grid cell is tapped.
     */
    OrderBean selectedOrder;
    private OrderFragmentListener listener;

    private NewShop shop;
    private String keywords;

    /**
     * 待付款   已付款   待服务    待评价   已过期
     */
    private String[] statusTexts = { "待付款", "已付款", "待服务", "待评价", "已过期" };

    public static SearchResultFragment newInstance(long startTime, long endTime, NewShop shop)
    {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("intent_extear_start_time", startTime);
        bundle.putLong("intent_extear_end_time", endTime);
        bundle.putParcelable("intent_extear_newshop", shop);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets only the keyword, so onCreate reads startTime and endTime back as 0 and shop as null.
     */
    public static SearchResultFragment newKeywordInstance(String key)
    {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_extear_keywords", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Bundle.getLong returns 0 and getString/getParcelable return null for absent keys, so
        // each factory leaves the other mode's fields at those defaults.
        if (getArguments() != null)
        {
            startTime = getArguments().getLong("intent_extear_start_time");
            endTime = getArguments().getLong("intent_extear_end_time");

            shop = getArguments().getParcelable("intent_extear_newshop");
            keywords = getArguments().getString("intent_extear_keywords");
        }
    }

    @Override public int getItemLayoutId()
    {
        return R.layout.item_merchant_order;
    }

    @Override public void requestData(PageLoader loader, int page)
    {
        setEmptyText("无搜索结果");
        // A null or empty keyword selects the time-range query, which dereferences shop, so only
        // instances built with a shop should reach it. The first argument is true when the shop
        // name equals "全部门店".
        if (TextUtils.isEmpty(keywords))
        {
            CarHomeApiClient.getInstance(getActivity())
                .getOrdersByTimeRange(shop.getShopName().equals("全部门店"), 1, startTime, endTime, shop, page,
                    new ShopOrderResponseListener(this, loader), new ShopOrderErrorListener(this));
        }
        else
        {
            CarHomeApiClient.getInstance(getActivity())
                .searchOrdersByKeyword(keywords, 1, page, new KeywordOrderResponseListener(this, loader),
                    new KeywordOrderErrorListener(this));
        }
    }

    /**
     * The status label follows a fixed order: status 2, 3 or 6 with pay status 1 maps to index 2,
     * 3 or 4, and every other pair shows statusTexts[payStatus], so pay status must be 0 to 4. For
     * example, status 5 with pay status 1 shows "已付款", and status 2 with pay status 0 shows "待付款".
     */
    @Override public void convertItem(com.joanzapata.android.BaseAdapterHelper holder, final OrderBean order)
    {
        holder.setText(R.id.id_order_number, "单号 : " + order.getOrderNo());

        if (order.getStatus() == 2 && order.getPayStatus() == 1)
        {
            holder.setText(R.id.id_order_status, statusTexts[2]);
        }
        else if (order.getStatus() == 3 && order.getPayStatus() == 1)
        {
            holder.setText(R.id.id_order_status, statusTexts[3]);
        }
        else if (order.getStatus() == 6 && order.getPayStatus() == 1)
        {
            holder.setText(R.id.id_order_status, statusTexts[4]);
        }
        else
        {
            holder.setText(R.id.id_order_status, statusTexts[order.getPayStatus()]);
        }
        RelativeLayout singlelayout = (RelativeLayout) holder.getView(R.id.id_group_single_merchant_order);
        RecyclerView multiGoods = (RecyclerView) holder.getView(R.id.id_rv_merchant_goods);
        // A null or empty goods list leaves the goods views as they were bound for the previous
        // row.
        if (order.getOrderGoodsList() == null || order.getOrderGoodsList().isEmpty())
        {
            return;
        }

        // One goods entry, or first class "10001" or "10003", uses the single panel, which shows
        // the first goods entry even when the list holds more.
        if (order.getOrderGoodsList().size() == 1 //只有一个订单商品  直接显示
            || "10001".equals(order.getFirstClass())
            || "10003".equals(order.getFirstClass()))
        {
            singlelayout.setVisibility(View.VISIBLE);
            multiGoods.setVisibility(View.GONE);
            // The list is non-empty here; empty lists returned above.
            final OrderGoods orderGoods = order.getOrderGoodsList().get(0);

            holder.setImageUrl(R.id.id_goods_image, orderGoods.getCoverImg());
            // Price and quantity are blanked first so a recycled row keeps none from an earlier
            // order; only the last branch fills them again.
            holder.setText(R.id.id_goods_price, "").setText(R.id.id_goods_num, "");
            if ("10001".equals(order.getFirstClass()))
            {
                // Here the description counts the goods entries, e.g. three entries show "共3项内容",
                // and the total fee stands in for a per-item price.
                holder.setText(R.id.id_goods_name, orderGoods.getSubject()).setText(R.id.id_goods_desc, "共" + order.getOrderGoodsList().size() + "项内容");
                holder.setText(R.id.id_goods_count, "合计:￥" + order.getTotalFee());
            }
            else if ("10003".equals(order.getFirstClass()))
            {
                holder.setText(R.id.id_goods_name, orderGoods.getSubject()).setText(R.id.id_goods_desc, "共" + order.getOrderGoodsList().size() + "个部位");
                holder.setText(R.id.id_goods_count, "合计:￥" + order.getTotalFee());
            }
            else
            {
                holder.setText(R.id.id_goods_name, orderGoods.getSubject()).setText(R.id.id_goods_price, "￥" + orderGoods.getPrice())
                    .setText(R.id.id_goods_desc, orderGoods.getDescRibe()).setText(R.id.id_goods_num, "X" + orderGoods.getQuantity());
                holder.setText(R.id.id_goods_count, "共" + order.getOrderGoodsList().size() + "件商品  合计:￥" + order.getTotalFee());
            }
        }
        else if (order.getOrderGoodsList().size() > 1)//多个
        {
            singlelayout.setVisibility(View.GONE);
            multiGoods.setVisibility(View.VISIBLE);
            // The grid layout manager is created once per row view and kept when the row is
            // recycled.
            if (multiGoods.getLayoutManager() == null)
            {
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
                multiGoods.setLayoutManager(manager);
            }
            OrderGoodsAdapter remotegoodsAdapter = null;
            // A reused adapter gets the new goods list and a click listener for this order.
            if (multiGoods.getAdapter() != null)
            {
                ((OrderGoodsAdapter) multiGoods.getAdapter()).setNewData(order.getOrderGoodsList());
                ((OrderGoodsAdapter) multiGoods.getAdapter()).setOnItemClickListener(new SearchResultItemClickListener(this, order));
            }
            else
            {
                // A row bound for the first time gets its own adapter; later bindings reuse it
                // through the branch above.
                remotegoodsAdapter = new OrderGoodsAdapter(getActivity(), order.getOrderGoodsList());
                multiGoods.setAdapter(remotegoodsAdapter);
                remotegoodsAdapter.setOnItemClickListener(new SearchResultItemClickListener(this, order));
            }
            holder.setText(R.id.id_goods_count, "共" + order.getOrderGoodsList().size() + "件商品  合计:￥" + order.getTotalFee());
        }
    }

    /**
     * 下一页数据
     */
    @Override public int getNextPage()
    {
        // The next page key is the id of the last loaded order, or 0 when the list is empty; e.g.
        // a last order with id 1052 makes the next request pass 1052 as its page.
        OrderBean order = getLastItem();
        return order != null ? order.getOrderId() : 0;
    }

    @Override public void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // ListView positions count header views, so with one header a tap at position 3 selects
        // item 2.
        int headerSize = getListView().getHeaderViewsCount();
        selectedOrder = getItemAt(position - headerSize);
        String firstClass = selectedOrder.getFirstClass();

        MerchantOrderDetailActivity.start(getActivity(), selectedOrder.getOrderId(), firstClass, selectedOrder.getCompId());

    }

    @Override public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override public void onDetach()
    {
        super.onDetach();
        // Drops the listener reference when the fragment leaves its activity.
        listener = null;
    }
}
