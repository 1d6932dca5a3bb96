/*
 * The constructor used decides the tab, and list and tag then point at the same fragment and its
 * log tag, so the reply handling reads the same for both tabs. onResponse casts the reply, and
 * handleResponse branches on STATUS_CODE. On success it writes NUM into the adapter row at
 * position and redraws the list.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.shop.ui.LoginActivity;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reminder reply of the reminder tab 1 (fragment) or tab 3 (owner) list: shows the
 * outcome and stores the server's reminder count on the row at the position given when the tap
 * was made.
 */
class ReminderResponseListener implements Response.Listener {

    final ReminderTabOneFragment fragment;
    final ReminderTabThreeFragment owner;
    final PullListFragment<OrderBean> list;
    final String tag;
    /**
     * Adapter index fixed when the request was made; the reply updates whichever row sits at this
     * index when it arrives.
     */
    final int position;

    ReminderResponseListener(ReminderTabOneFragment fragment, int position) {
        this.fragment = fragment;
        this.owner = null;
        this.list = fragment;
        this.tag = ReminderTabOneFragment.TAG;
        this.position = position;
    }

    ReminderResponseListener(ReminderTabThreeFragment owner, int i) {
        fragment = null;
        this.owner = owner;
        list = owner;
        tag = ReminderTabThreeFragment.TAG;
        position = i;
    }

    /**
     * Each tab exposes its own dialog method, so the message goes to whichever one built this
     * listener.
     */
    private void showMessage(String message) {
        if (owner != null)
            owner.showAlert(message);
        else
            fragment.showMessageDialog(message);
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        Logger.withTag(tag, 1).debug("Response : %s", "reminder");
        Logger.withTag(tag, 1).json(response.toString());

        try {
            switch (response.getInt("STATUS_CODE")) {
                case 1:
                    Logger.withTag(tag, 0).debug("request success!");
                    // A REMINDER_FLAG of 1 means the reminder was accepted. Any other value is
                    // shown as the too-frequent warning, but the count below is still updated.
                    int flag = response.getInt("REMINDER_FLAG");
                    if (flag == 1) {
                        //成功
                        showMessage("亲，恭喜您催单成功！");
                    } else {
                        showMessage("亲,请不要频繁催单哦！");
                    }
                    // NUM is applied whatever the flag, so the row shows the server's current
                    // reminder count. For example, flag 0 with NUM 3 warns the user and sets the
                    // row to 3.
                    int num = response.getInt("NUM");
                    OrderBean item = list.getAdapter().getItem(position);
                    item.setNum(num);
                    // The bean was changed in place, and the list redraws only after the adapter
                    // is notified.
                    list.getAdapter().notifyDataSetChanged();
                    break;
                // Server errors are only logged; no message is shown and onLoadError is not
                // called.
                case 0:
                    String msg = response.getString("RESULT_MSG");
                    Logger.withTag(tag, 0).error("server error : %s", msg);
                    break;
                // Code 15 gives the user the same too-frequent message as a refused reminder.
                case 15:
                    showMessage("亲,请不要频繁催单哦！");
                    break;
                case 16:
                    Logger.withTag(tag, 0).debug("user login on other mobile , please re-login!");
                    LoginActivity.start(list.getActivity());
                    list.getActivity().finish();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // Parse failures are only logged, and the row count is left unchanged.
            Logger.withTag(tag, 0).logException(e, "JSONException");
        }

    }
}
