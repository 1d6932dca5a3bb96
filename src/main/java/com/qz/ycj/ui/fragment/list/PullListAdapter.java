/*
 * Casts each row's data to Entity and passes it with its view holder to the owning
 * PullListFragment's convertItem, so each subclass decides how its rows are drawn. A row that is
 * not an Entity throws ClassCastException.
 */
package com.qz.ycj.ui.fragment.list;

import android.content.Context;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.qz.ycj.bean.Entity;

class PullListAdapter extends QuickAdapter {
    final PullListFragment fragment;

    PullListAdapter(PullListFragment fragment, Context context, int layoutResId) {
        super(context, layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper holder, Object data) {
        convertEntity(holder, (Entity) data);
    }

    protected void convertEntity(BaseAdapterHelper holder, Entity data) {
        this.fragment.convertItem(holder, data);
    }
}
