/*
 * Handles the server's reply to a hold (grab) request for one order in WaitingGrabListFragment.
 * The listener carries the clicked order, its adapter position and a type value. On success it
 * posts a GRAB_ORDER_SUCC event on the default EventBus, removes the row and shows the success
 * dialog. When another user already took the order, it removes the row and shows the failure
 * dialog. After the switch, the host BaseActivity's loading indicator is hidden. This listener
 * never calls onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.event.OrderEvent;
import com.qz.ycj.event.OrderEventType;
import com.qz.ycj.log.Logger;
import com.shop.ui.BaseActivity;
import com.shop.ui.LoginActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class HoldOrderResponseListener implements Response.Listener {
    final OrderBean bean;
    final WaitingGrabListFragment fragment;
    /**
     * Adapter row of the order, recorded when the request was made and used to drop that row once
     * the server answers.
     */
    final int position;
    /**
     * Handed unchanged to showGrabSuccess together with the order's first class.
     */
    final int type;

    HoldOrderResponseListener(WaitingGrabListFragment fragment, int position, int type, OrderBean bean) {
        this.fragment = fragment;
        this.position = position;
        this.type = type;
        this.bean = bean;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject respObj) {
        Logger.of(WaitingGrabListFragment.TAG, 1).debug("Response : %s", "holdOrder");
        Logger.of(WaitingGrabListFragment.TAG, 0).info(respObj.toString());
        try {
            // Statuses 0 and 15 are only logged: the row stays and no dialog appears. A code
            // matching none of the five cases likewise does nothing except reach the dismissal
            // below.
            switch (respObj.getInt("STATUS_CODE")) {
                case 0:
                    Logger.of(WaitingGrabListFragment.TAG, 0).info("server error : %s", respObj.getString("RESULT_MSG"));
                    break;
                case 1:
                    Logger.of(WaitingGrabListFragment.TAG, 0).debug("request success!");
                    EventBus.getDefault().post(new OrderEvent(OrderEventType.GRAB_ORDER_SUCC));
                    // The row is removed by its recorded position, not by looking up the bean.
                    this.fragment.getAdapter().remove(this.position);
                    this.fragment.showGrabSuccess(this.type, this.bean.getFirstClass());
                    break;
                case 11:
                    // someone else already took the order: drop it and show the failure dialog
                    Logger.of(WaitingGrabListFragment.TAG, 0).debug("order has been grabed!");
                    this.fragment.getAdapter().remove(this.position);
                    this.fragment.showGrabFailure();
                    break;
                case 15:
                    Logger.of(WaitingGrabListFragment.TAG, 0).info("lack params!", new Object[0]);
                    break;
                case 16:
                    Logger.of(WaitingGrabListFragment.TAG, 0).debug("user login on other mobile , please re-login!");
                    LoginActivity.start(this.fragment.getActivity());
                    this.fragment.getActivity().finish();
                    break;
            }
            // Runs for every status that parsed, including 16, where the activity has just been
            // asked to finish.
            if (this.fragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity) this.fragment.getActivity()).dismissLoading();
            }
        } catch (JSONException e) {
            Logger.of(WaitingGrabListFragment.TAG, 0).error(e, "JSONException");
        }
    }
}
