/*
 * Lets the user pick a logistics company and enter a tracking number for one order, then submit
 * both. start opens the screen for a result with the order id. bindContent reads that id and wires
 * the company selector, the submit control and the clear control to listeners that receive this
 * activity. A chosen company arrives in onActivityResult, which stores its id in expId and shows
 * its name. submitExpress sends the order id, expId and the trimmed number to the API client.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;

/**
 * 物流信息填写界面
 */
public class LogisticsInformationActivity extends BaseActivity {

    static final String TAG = LogisticsInformationActivity.class.getSimpleName();

    private TextView companyView;
    EditText numberEdit;
    private ImageView clearButton;
    private TextView submitView;

    private int orderId;
    /**
     * Stays −1 until a company result arrives; submitExpress sends whatever value it holds at that
     * moment.
     */
    int expId = -1;

    public static void start(Activity act, int orderId, int requestCode) {
        Intent intent = new Intent(act, LogisticsInformationActivity.class);
        intent.putExtra("intent_extra_order_id", orderId);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logistics_information;
    }

    @Override
    protected void bindContent(View layoutView) {
        setTitle(R.string.logistics_information);

        // −1 when the screen is started without the extra.
        orderId = getIntent().getIntExtra("intent_extra_order_id", -1);

        companyView = (TextView) findViewById(R.id.company_text_view);
        numberEdit = (EditText) findViewById(R.id.number_edit);
        submitView = (TextView) findViewById(R.id.scan_view);
        clearButton = (ImageView) findViewById(R.id.scan_button);

        companyView.setOnClickListener(new LogisticsInfoSelectCompanyListener(this));
        // The scan_view and scan_button ids hold the confirm text and the clear icon.
        submitView.setOnClickListener(new LogisticsInfoSubmitListener(this));
        clearButton.setOnClickListener(new LogisticsInfoClearListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 确定
     */
    final void submitExpress() {
        showLoading("login_loading");
        CarHomeApiClient.getInstance(this)
                .updateExpInfo(orderId,
                        expId,
                        numberEdit.getText().toString().trim(),
                        new LogisticsInfoResponseListener(this),
                        new LogisticsInfoErrorListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 with RESULT_OK is handled, so a cancelled pick leaves expId and
        // the label unchanged. EXPID is the same key that LogisticsCompanyActivity.start writes.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            expId = data.getIntExtra("EXPID", -1);
            String expName = data.getStringExtra("EXPNAME");

            companyView.setText(expName);
            companyView.setTextColor(Color.parseColor("#333333"));      // 0xff333333
        }
    }
}
