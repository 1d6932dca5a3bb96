package com.qz.ycj.ui.fragment;

import android.view.View;

import com.joanzapata.android.BaseAdapterHelper;
import com.qz.ycj.bean.WaitSaBean;

/**
 * Row click handler for the pending-review list; it captures the row holder so the position is
 * read at click time, not when the listener is built.
 */
class ExamineClickListener implements android.view.View.OnClickListener {
    final WiatExamineFragment fragment;
    final BaseAdapterHelper holder;
    final WaitSaBean bean;

    ExamineClickListener(final WiatExamineFragment fragment, final BaseAdapterHelper holder, final WaitSaBean bean) {
        this.fragment = fragment;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(final View view) {
        // The position picks this row's item, which is removed once the server confirms the review.
        fragment.changeSaStatus(holder.getPosition(), bean.getServUserId());
    }
}
