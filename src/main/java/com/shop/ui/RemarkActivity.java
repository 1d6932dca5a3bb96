/*
 * Lets the user type a remark for one service user and save it with CarHomeApiClient.updateRemark.
 * start uses startActivityForResult with the caller's request code, so the caller can get a result
 * back. The service user id travels as an intent extra read in bindContent, and the save button's
 * listener calls submitRemark.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;

public class RemarkActivity extends BaseActivity {

    public final static String TAG = RemarkActivity.class.getSimpleName();

    EditText remarkField;

    int servUserId;

    public static void start(Activity activity, int servUserId, int requestCode) {
        Intent intent = new Intent(activity, RemarkActivity.class);
        intent.putExtra("intent_extera_servuser_id", servUserId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_remark;
    }

    @Override
    protected void bindContent(View contentView) {
        setTitle(R.string.title_remark);
        // -1 when the extra is absent.
        servUserId = getIntent().getIntExtra("intent_extera_servuser_id", -1);
        remarkField = (EditText) findViewById(R.id.edit_remark);
        setFirstButtonText(R.string.button_save, new RemarkSaveClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The remark text also goes to the response listener, so the saved value is at hand when the
     * server replies.
     */
    void submitRemark(int servUserId, String remark) {
        showLoading("forgetpwd");
        CarHomeApiClient.getInstance(this).updateRemark(
                servUserId,
                remark,
                new RemarkResponseListener(this, remark),
                new RemarkErrorListener(this)
        );
    }
}
