/*
 * After a QR scan, sends the scanned text to the server's arrival check and shows the result.
 * start puts the text in an extra, initData reads it and calls loadArriveInfo, and the response
 * and error listeners, each given this activity, handle the reply. The views bound in bindContent
 * hold the shop, customer, car model, time, remark and status to display.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;

public class ScanQRCodeSuccActivity extends BaseActivity {

    static final String TAG = ScanQRCodeSuccActivity.class.getSimpleName();

    ImageView statusImageView;

    /**
     * Bound in bindContent; nothing in this class writes their text.
     */
    TextView shopNameView, customerNameView, carModelView, timeView, remarkView;

    View loadingView;

    private String scanResult;

    static void start(Activity activity, String result) {
        Intent intent = new Intent(activity, ScanQRCodeSuccActivity.class);
        intent.putExtra("intent_extra_scan_result_text", result);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan_result;
    }

    @Override
    protected void bindContent(View contentView) {
        shopNameView = (TextView) findViewById(R.id.text_shopname);
        customerNameView = (TextView) findViewById(R.id.text_customer);
        carModelView = (TextView) findViewById(R.id.text_car_model);
        statusImageView = (ImageView) findViewById(R.id.image_status);
        timeView = (TextView) findViewById(R.id.text_time);
        remarkView = (TextView) findViewById(R.id.text_remark);
        loadingView = findViewById(R.id.layout_loading);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(R.string.title_scan_succeed);
        scanResult = getIntent().getStringExtra("intent_extra_scan_result_text");
        loadArriveInfo(scanResult);
    }

    /**
     * Shows a loading dialog before the request; the outcome reaches the two listeners. A missing
     * extra sends null as the scan text.
     */
    private void loadArriveInfo(String resultStr) {
        showLoading("arrive_ontime_dialog");
        CarHomeApiClient.getInstance(this).arriveOntime(
                resultStr,
                new ScanQRCodeSuccResponseListener(this),
                new ScanQRCodeSuccErrorListener(this)
        );
    }
}
