/*
 * Row holder for ContactRecyclerAdapter, which fills in the avatar and name after inflating the
 * row view it passes in.
 */
package com.qz.ycj.ui.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ContactViewHolder extends RecyclerView.ViewHolder {
    ImageView avatar;
    TextView nameText;

    public ContactViewHolder(View v) {
        super(v);
    }
}
