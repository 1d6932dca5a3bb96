package com.qz.ycj.ui.fragment.list;

import android.content.Context;

import com.qz.ycj.bean.Entity;

/**
 * Forwards each row binding to the owning fragment's convertItem.
 */
class PagedListAdapter extends com.b.a.c {
    final PagedListFragment fragment;

    PagedListAdapter(PagedListFragment fragment, Context context, int layoutResId) {
        super(context, layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void a(com.b.a.a_2 holder, Object data) {
        convertEntity(holder, (Entity) data);
    }

    protected void convertEntity(com.b.a.a_2 holder, Entity data) {
        this.fragment.convertItem(holder, data);
    }
}
