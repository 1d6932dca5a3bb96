/*
 * Shows points-mall goods in a two-column grid, paged by the last item's detail id. Each cell
 * shows the name, a price formatted with fmt_commod_integral, and a thumbnail whose URL is
 * imageBaseUrl followed by the item's photo path. The callback view in each cell gets a
 * CommodClickListener for that item. A grid tap opens CommodDetailActivity for the item's detail
 * id.
 */
package com.qz.ycj.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.android.volley.toolbox.NetworkImageView;
import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.bean.CommodBean;
import com.shop.ui.CommodDetailActivity;
import com.qz.ycj.ui.fragment.list.GridLoadType;
import com.qz.ycj.ui.fragment.list.PagedGridFragment;

public class IntegralMallFragment extends PagedGridFragment<CommodBean> {
    static final String TAG = IntegralMallFragment.class.getSimpleName();

    /**
     * Put in front of each item's photo path to build the thumbnail URL.
     */
    String imageBaseUrl;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two columns with 10-pixel gaps in both directions are applied after the base class has
        // built the view.
        getGridView().setNumColumns(2);
        getGridView().setHorizontalSpacing(10);
        getGridView().setVerticalSpacing(10);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_integral_mall_commod;
    }

    @Override
    public void requestData(GridLoadType loadType, int page) {
        setEmptyText("无兑换商品");
        CarHomeApiClient.getInstance(getActivity()).getDetailList(page,
                new IntegralMallResponseListener(this, loadType), new IntegralMallErrorListener(this));
    }

    @Override
    public void convertItem(BaseAdapterHelper helper, CommodBean item) {
        helper.setText(R.id.tv_name, item.getDetailName())
                .setText(R.id.tv_detail_price, String.format(getString(R.string.fmt_commod_integral), item.getDetailPrice()))
                .setOnClickListener(R.id.callback, new CommodClickListener(this, item));

        NetworkImageView thumb = (NetworkImageView) helper.getView().findViewById(R.id.iv_thumb);
        thumb.setImageUrl(imageBaseUrl + item.getDetailPhoto(), RequestManager.getInstance(getActivity()).getImageLoader());
    }

    @Override
    public int getNextPage() {
        CommodBean item = getLastItem();
        // An empty grid gives 0; otherwise the last item's detail id keys the next load.
        return (item != null) ? item.getDetailId() : 0;
    }

    @Override
    public void onGridItemClick(GridView g, View v, int position, long id) {
        super.onGridItemClick(g, v, position, id);

        // The grid position is used as is, with no header offset like the one in the list screens.
        CommodBean item = getItemAt(position);
        int id1 = item.getDetailId();
        CommodDetailActivity.start(getActivity(), id1);
    }

}
