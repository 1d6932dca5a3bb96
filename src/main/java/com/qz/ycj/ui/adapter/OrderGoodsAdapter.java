/*
 * Shows order goods in item_order_goods rows, binding only each item's cover image, which is
 * loaded through the shared Volley image loader from RequestManager.
 */
package com.qz.ycj.ui.adapter;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qz.ycj.R;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.bean.OrderGoods;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoods, BaseViewHolder> {

    private Context context;

    public OrderGoodsAdapter(Context context, List<OrderGoods> goodsList) {
        // The base adapter inflates this layout for each row and holds the goods list.
        super(R.layout.item_order_goods, goodsList);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoods item) {
        NetworkImageView img = (NetworkImageView) helper.getView(R.id.order_goods_img);
        // NetworkImageView switches to the new URL when a recycled row is bound again.
        ImageLoader loader = RequestManager.getInstance(context).getImageLoader();
        img.setImageUrl(item.getCoverImg(), loader);
    }
}
