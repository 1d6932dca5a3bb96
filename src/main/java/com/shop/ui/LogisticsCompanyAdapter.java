/*
 * Binds each logistics company to a list row showing its name, with a check mark on the company
 * whose ID equals the activity's current expId.
 */
package com.shop.ui;

import android.content.Context;

import com.joanzapata.android.QuickAdapter;
import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.R;
import com.qz.ycj.bean.ExpBean;

class LogisticsCompanyAdapter extends QuickAdapter<ExpBean> {

    final LogisticsCompanyActivity activity;

    LogisticsCompanyAdapter(LogisticsCompanyActivity activity, Context context, int layout) {
        super(context, layout);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper vh, ExpBean expBean) {
        vh.setText(R.id.item_company, expBean.getExpName());
        // Rows can be reused, so the else branch must clear the mark; otherwise a stale check
        // would remain.
        if (expBean.getExpId() == activity.expId) {
            vh.setVisible(R.id.iv_selected, true);
        } else {
            vh.setVisible(R.id.iv_selected, false);
        }
    }
}
