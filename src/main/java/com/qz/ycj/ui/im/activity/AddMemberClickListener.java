/*
 * Opens the group member screen from the conversation screen, passing the group id and the loaded
 * members.
 */
package com.qz.ycj.ui.im.activity;

import android.view.View;

class AddMemberClickListener implements View.OnClickListener {
    final ConversationActivity activity;

    AddMemberClickListener(ConversationActivity conversationActivity) {
        activity = conversationActivity;
    }

    @Override
    public void onClick(View v) {
        // Members stay null until the member request succeeds, so earlier taps do nothing.
        if (activity.members != null) {
            GroupMemberActivity.start(activity, activity.targetId, activity.members, 7);
        }
    }
}
