/*
 * Click handler for one bound row: on a click it passes that row's item view and bind-time
 * position to the callback set on the adapter.
 */
package com.qz.ycj.ui.im.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ContactViewHolder holder;
    final int position;
    final ContactRecyclerAdapter adapter;

    ItemClickListener(ContactRecyclerAdapter adapter, ContactViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads the adapter's callback at click time, so the callback must still be non-null then.
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
