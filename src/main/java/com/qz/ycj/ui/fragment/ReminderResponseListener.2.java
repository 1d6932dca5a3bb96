package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.qz.ycj.bean.OrderBean;
import com.shop.ui.LoginActivity;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a reminder reply: shows the outcome and stores the server's reminder count on the tapped
 * row.
 */
class ReminderResponseListener implements Response.Listener {

    final OrderListFragment2 owner;
    /**
     * Captured at click time; if the list changes before the reply, it may point to another order
     * or run past the end.
     */
    final int position;

    ReminderResponseListener(OrderListFragment2 orderlistfragment2, int i) {
        owner = orderlistfragment2;
        position = i;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject jsonobject) {
        Logger.tag(OrderListFragment2.TAG, 1).debug("Response : %s", "reminder");
        Logger.tag(OrderListFragment2.TAG, 1).info(jsonobject.toString());
        try {
            int i = jsonobject.getInt("STATUS_CODE");
            switch (i) {
                case 0:
                    Logger.tag(OrderListFragment2.TAG, 0).info("server error : %s", new Object[]{jsonobject.getString("RESULT_MSG")});
                    break;

                case 1:
                    Logger.tag(OrderListFragment2.TAG, 0).debug("request success!");
                    int j = jsonobject.getInt("REMINDER_FLAG");
                    // Flag 1 means accepted; any other value shows the too-frequent message while
                    // still updating the count.
                    if (j == 1)
                        owner.showAlert("\u4eb2\uff0c\u606d\u559c\u60a8\u50ac\u5355\u6210\u529f\uff01");
                    else
                        owner.showAlert("\u4eb2,\u8bf7\u4e0d\u8981\u9891\u7e41\u50ac\u5355\u54e6\uff01");
                    // NUM replaces the row's count, which convertItem shows as the "+n" badge.
                    int k = jsonobject.getInt("NUM");
                    OrderBean orderbean = (OrderBean) owner.getAdapter().getItem(position);
                    orderbean.setNum(k);
                    // Refreshes the whole list, since only the position is known.
                    owner.getAdapter().notifyDataSetChanged();
                    break;

                case 15:
                    // For this request, code 15 shows the too-frequent message rather than logging
                    // missing parameters.
                    owner.showAlert("\u4eb2,\u8bf7\u4e0d\u8981\u9891\u7e41\u50ac\u5355\u54e6\uff01");
                    break;

                case 16:
                    Logger.tag(OrderListFragment2.TAG, 0).debug("user login on other mobile , please re-login!");
                    LoginActivity.start(owner.getActivity());
                    owner.getActivity().finish();
                    break;

                default:
                    break;
            }
        } catch (JSONException jsonexception) {
            Logger.tag(OrderListFragment2.TAG, 0).error(jsonexception, "JSONException");
        }
    }
}
