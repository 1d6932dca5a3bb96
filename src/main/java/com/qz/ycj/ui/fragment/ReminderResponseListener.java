package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.qz.ycj.bean.OrderBean;
import com.shop.ui.LoginActivity;
import com.qz.ycj.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reminder reply; on success it updates the count of the row at the position given
 * when the tap was made.
 */
class ReminderResponseListener implements Response.Listener {

    final PendingOrderFragment fragment;
    final int position;

    ReminderResponseListener(PendingOrderFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        Logger.withTag(PendingOrderFragment.TAG, 1).debug("Response : %s", "reminder");
        Logger.withTag(PendingOrderFragment.TAG, 1).json(response.toString());

        try {
            switch (response.getInt("STATUS_CODE")) {
                case 1:
                    Logger.withTag(PendingOrderFragment.TAG, 0).debug("request success!");
                    int flag = response.getInt("REMINDER_FLAG");
                    // Flag 1 means the reminder was accepted; any other value is shown as "too
                    // frequent", but NUM is still applied.
                    if (flag == 1) {
                        //成功
                        fragment.showMessageDialog("亲，恭喜您催单成功！");
                    } else {
                        fragment.showMessageDialog("亲,请不要频繁催单哦！");
                    }
                    int num = response.getInt("NUM");
                    // If the list changed before this reply arrived, the position may point to
                    // another order.
                    OrderBean item = (OrderBean) fragment.getAdapter().getItem(position);
                    item.setNum(num);
                    fragment.getAdapter().notifyDataSetChanged();
                    break;
                case 0:
                    String msg = response.getString("RESULT_MSG");
                    Logger.withTag(PendingOrderFragment.TAG, 0).error("server error : %s", msg);
                    break;
                case 15:
                    // For this request, code 15 is shown as "too frequent" instead of a
                    // missing-parameters log.
                    fragment.showMessageDialog("亲,请不要频繁催单哦！");
                    break;
                case 16:
                    Logger.withTag(PendingOrderFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    LoginActivity.start(fragment.getActivity());
                    fragment.getActivity().finish();
                    break;
            }
        } catch (JSONException e) {
            Logger.withTag(PendingOrderFragment.TAG, 0).logException(e, "JSONException");
        }

    }
}
