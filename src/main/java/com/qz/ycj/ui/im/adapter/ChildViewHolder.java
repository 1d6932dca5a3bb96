/*
 * Caches the avatar, name and check icon views of one contact row, so ContactListAdapter can reuse
 * an inflated row without looking its views up again.
 */
package com.qz.ycj.ui.im.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class ChildViewHolder {
    NetworkImageView avatar;
    TextView nameText;
    ImageView statusIcon;
    final ContactListAdapter adapter;

    ChildViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}
