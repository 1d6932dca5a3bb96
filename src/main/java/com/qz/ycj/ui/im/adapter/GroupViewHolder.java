/*
 * Caches a group row's title view for reuse in ContactListAdapter's getGroupView.
 */
package com.qz.ycj.ui.im.adapter;

import android.widget.TextView;

class GroupViewHolder {
    TextView titleText;
    final ContactListAdapter adapter;
    GroupViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}
