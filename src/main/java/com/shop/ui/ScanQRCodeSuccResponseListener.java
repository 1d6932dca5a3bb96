/*
 * Renders the result of the on-time arrival check by writing straight into
 * ScanQRCodeSuccActivity's image and text views. Each STATUS_CODE picks what is shown: award
 * details for an on-time arrival, the booked shop and time window when not on time, the order's
 * advisor when verification fails, or a notice that the voucher was already claimed. Code 16 sends
 * the user to login, and 15 and 0 only log. The loading dialog closes after any parsed reply.
 */
package com.shop.ui;

import android.view.View;

import com.android.volley.Response;
import com.qz.ycj.R;
import com.qz.ycj.log.Logger;
import com.qz.ycj.util.SpanUtil;
import com.qz.ycj.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 准时到店结果成功监听
 */
class ScanQRCodeSuccResponseListener implements Response.Listener<JSONObject> {

    final ScanQRCodeSuccActivity activity;

    ScanQRCodeSuccResponseListener(ScanQRCodeSuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        Logger.get(ScanQRCodeSuccActivity.TAG, 1).debug("Response : %s", "arriveOntime");
        Logger.get(ScanQRCodeSuccActivity.TAG, 0).json(response.toString());
        try {
            switch (response.getInt("STATUS_CODE")) {
                case 1:
                    Logger.get(ScanQRCodeSuccActivity.TAG, 0).debug("request success!");
                    // 准时到店
                    activity.statusImageView.setImageResource(R.drawable.ontime);
                    activity.shopNameView.setText("准时到店");
                    // The award line joins amount, currency unit and type, e.g. CASH_AMOUNT "50"
                    // and CASH_TYPE "X" give "50元X".
                    String cashAmount = response.getString("CASH_AMOUNT");
                    String cashType = response.getString("CASH_TYPE");
                    String customerName = response.getString("USER_NAME");
                    String awardTxt = cashAmount + "元" + cashType;
                    // The customer name is wrapped in braces inside the detail sentence before it
                    // goes to SpanUtil.buildColoredText with the fixed arguments below.
                    String detailTxt = "已放入{" + customerName + "}账户中";
                    activity.customerNameView.setText(awardTxt);
                    activity.carModelView.setVisibility(View.VISIBLE);
                    activity.carModelView.setText(SpanUtil.buildColoredText(activity, detailTxt,
                            2131624003, 0));
                    break;
                case 15:
                    Logger.get(ScanQRCodeSuccActivity.TAG, 0).error("lack params!");
                    break;
                case 0:
                    Logger.get(ScanQRCodeSuccActivity.TAG, 0).error("server error : %s",
                            response.getString("RESULT_MSG"));
                    break;
                case 16:
                    Logger.get(ScanQRCodeSuccActivity.TAG, 0).error("LICENSE_KEY 失效!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
                case 20:
                    // 没有准时到店
                    String orderShopName = response.getString("RESULT_MSG");
                    Logger.get(ScanQRCodeSuccActivity.TAG, 0).debug("没有准时到店");
                    activity.loadingView.setVisibility(View.VISIBLE);
                    activity.statusImageView.setImageResource(R.drawable.exception);
                    long startTime = response.getLong("START_TIME");
                    long endTime = response.getLong("END_TIME");
                    long currentTime = response.getLong("CURRENT_TIME");

                    activity.shopNameView.setText(orderShopName);
                    // Shown as the booked window "start ~ end", with the server's current time
                    // placed in remarkView beside it.
                    String timeRange = TimeUtils.formatLong(startTime) + " ~ " + TimeUtils.formatLong(endTime);
                    activity.timeView.setText(timeRange);
                    String currentTimeResult = TimeUtils.formatLong(currentTime);
                    activity.remarkView.setText(currentTimeResult);
                    break;
                case 21:
                    String confirmResult = response.getString("RESULT_MSG");
                    activity.statusImageView.setImageResource(R.drawable.exception);
                    activity.shopNameView.setText("到店验证失败");
                    // A reply equal to the fixed not-yet-taken message is shown as is; any other
                    // RESULT_MSG is treated as the advisor holding the order and gets a prefix.
                    if (confirmResult.equals("订单还没有被人抢走!")){
                        activity.customerNameView.setText(confirmResult);
                    }else {
                        activity.customerNameView.setText("当前客户订单属于服务顾问 : " + confirmResult);
                    }
                    break;
                case 22:
                    // 这张订单已经被领取
                    activity.statusImageView.setImageResource(R.drawable.ontime);
                    activity.shopNameView.setText("客户已经领过券了");
                    break;
            }
            // A key missing for the matched case throws before this line, leaving the dialog open
            // and the views partly filled.
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.get(ScanQRCodeSuccActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
