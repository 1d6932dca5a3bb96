/*
 * Opens the consultant detail screen for one waiting row. The listener holds that row's WaitSaBean
 * and, on a click, passes its servUserId to ConsultantDetailActivity.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.WaitSaBean;
import com.shop.ui.ConsultantDetailActivity;

/**
 * 点击打开顾问详情
 */
class ConsultantDetailClickListener implements android.view.View.OnClickListener {
    final WiatExamineFragment fragment;
    final WaitSaBean bean;

    ConsultantDetailClickListener(final WiatExamineFragment fragment, final WaitSaBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(final View view) {
        // getActivity is read at click time, so the fragment must still be attached when the row
        // is tapped.
        ConsultantDetailActivity.start(fragment.getActivity(), bean.getServUserId());
    }
}
