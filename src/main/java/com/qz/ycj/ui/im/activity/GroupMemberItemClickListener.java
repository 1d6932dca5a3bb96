/*
 * Grid tap handler for the member screen. The last position, the blank tile appended in initData,
 * opens the single-choice contact picker under request code 6, and any other position toasts that
 * member's name.
 */
package com.qz.ycj.ui.im.activity;

import android.view.View;
import android.widget.Toast;

import com.qz.ycj.ui.im.adapter.ItemClickCallback;

class GroupMemberItemClickListener implements ItemClickCallback {
    final GroupMemberActivity activity;

    GroupMemberItemClickListener(GroupMemberActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int p) {
        //add
        if (p == (activity.members.size() - 1)) {
            ContactActivity.start(activity, 6, 1);
        } else {
            Toast.makeText(activity, activity.members.get(p).getName(), Toast.LENGTH_SHORT).show();
        }
    }
}
