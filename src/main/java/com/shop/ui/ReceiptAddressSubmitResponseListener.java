/*
 * Handles the server reply to the address submit, with STATUS_CODE picking the branch. On success
 * it posts an EXCHANGE_SUCC event, shows a toast, opens the exchange detail screen for the
 * returned order id and closes the address screen.
 */
package com.shop.ui;

import android.widget.Toast;

import com.android.volley.Response;

import com.qz.ycj.event.OrderEvent;
import com.qz.ycj.event.OrderEventType;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

class ReceiptAddressSubmitResponseListener implements Response.Listener<JSONObject> {
    final ReceiptAddressSubmitClickListener receiptAddressActivity;

    ReceiptAddressSubmitResponseListener(ReceiptAddressSubmitClickListener receiptAddressActivity) {
        this.receiptAddressActivity = receiptAddressActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleExchangeResponse(response);
    }

    public void handleExchangeResponse(JSONObject response) {
        Logger.tag(ReceiptAddressActivity.TAG, 1).d("Response : %s", "saveServUserOrder");
        Logger.tag(ReceiptAddressActivity.TAG, 0).error(response.toString());
        try {
            // A missing STATUS_CODE, or a missing RESULT_MSG on code 0, throws into the catch.
            // That skips dismissLoading, which otherwise runs after every code.
            switch (response.getInt("STATUS_CODE")) {
                case 0:
                    String msg = response.getString("RESULT_MSG");
                    Logger.tag(ReceiptAddressActivity.TAG, 0).error("server error : %s", msg);
                    break;
                case 1:
                    EventBus.getDefault().post(new OrderEvent(OrderEventType.EXCHANGE_SUCC));

                    Logger.tag(ReceiptAddressActivity.TAG, 0).d("兑换成功!");
                    Toast.makeText(receiptAddressActivity.activity, "兑换成功", Toast.LENGTH_LONG).show();

                    // The id is read after the event and toast. A reply without SERVUSER_ORDER_ID
                    // has therefore already announced success when the JSONException jumps to the
                    // catch, and the screen stays open.
                    int orderId = response.getInt("SERVUSER_ORDER_ID");
                    ExChangeDetailActivity.start(receiptAddressActivity.activity, orderId);
                    receiptAddressActivity.activity.finish();
                    break;
                case 14:
                    // Code 14 only shows a short toast and leaves the form open with its input.
                    Logger.tag(ReceiptAddressActivity.TAG, 0).d("积分不足!");
                    Toast.makeText(receiptAddressActivity.activity, "积分不足", Toast.LENGTH_SHORT).show();
                    break;
                case 15:
                    Logger.tag(ReceiptAddressActivity.TAG, 0).error("lack params!");
                    break;
                case 16:
                    // Code 16 opens login and closes this screen. Codes 0, 15 and unlisted ones
                    // only log.
                    Logger.tag(ReceiptAddressActivity.TAG, 0).d("user login on other mobile , please re-login!");
                    LoginActivity.start(receiptAddressActivity.activity);
                    receiptAddressActivity.activity.finish();
                    break;
                default:
                    break;
            }
            receiptAddressActivity.activity.dismissLoading();
        } catch (JSONException e) {
            Logger.tag(ReceiptAddressActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
