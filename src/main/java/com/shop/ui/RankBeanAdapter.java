/*
 * List adapter that binds ranking entries to rows. Each row shows a badge on the first three
 * positions, the user's photo, name and shop, and an amount whose suffix depends on the statistics
 * activity's current query type.
 */
package com.shop.ui;

import android.content.Context;

import com.joanzapata.android.QuickAdapter;
import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.bean.RankBean;

class RankBeanAdapter extends QuickAdapter<RankBean> {

    private final StatisticsActivity activity;

    RankBeanAdapter(StatisticsActivity that, Context ctx, int resId) {
        super(ctx, resId);
        this.activity = that;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, RankBean bean) {
        // Only positions 0, 1 and 2 set a badge image here; rows from position 3 on are not given
        // one.
        if (helper.getPosition() == 0) {
            helper.setImageResource(R.id.top3_image, R.drawable.rank_no1_icon);
        } else if (helper.getPosition() == 1) {
            helper.setImageResource(R.id.top3_image, R.drawable.rank_no3_icon);
        } else if (helper.getPosition() == 2) {
            helper.setImageResource(R.id.top3_image, R.drawable.rank_no2_icon);
        }
        helper.setVisible(R.id.tab_order, false);
        helper.setImageUrl(R.id.top3_headImg, bean.getHeadPhoto());
        helper.setText(R.id.top3_username, bean.getUserName());
        helper.setText(R.id.top3_shopname, bean.getShopName());
        // queryType 1 is set by the orders tab, and any other value uses the second suffix. It is
        // read at bind time, so rows bound after a tab switch follow the new type.
        if (activity.queryType == 1) {
            helper.setText(R.id.top3_comment_percent, bean.getAMount() + "\u6b21\u63a5\u5355");
        } else {
            helper.setText(R.id.top3_comment_percent, bean.getAMount() + "\u5143");
        }
    }
}
