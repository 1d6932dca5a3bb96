package com.qz.ycj.ui.im.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback for the member screen's add-member request; any network failure is
 * reported through showNetworkError under that screen's log tag.
 */
class CarryUFlyErrorListener implements Response.ErrorListener {
    final GroupMemberActivity activity;

    CarryUFlyErrorListener(GroupMemberActivity groupMemberActivity) {
        activity = groupMemberActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError(GroupMemberActivity.TAG);
    }
}
