/*
 * Settings screen with five entries, each given its own click listener bound to this activity:
 * help, feedback, about, update check and logout. The update path reads the installed version name
 * and sends it to the server with checkUpdate. On a reply it shows a dialog built from the
 * returned UpdateVersionBean, whose positive button triggers a download listener and negative
 * button a cancel listener.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.UpdateVersionBean;
import com.qz.ycj.log.Logger;
import com.qz.ycj.ui.fragment.AlertDialogFragment;

public class SettingActivity extends BaseActivity {

    static final String TAG = SettingActivity.class.getSimpleName();

    private TextView cacheView;

    private TextView feedbackView;

    private TextView aboutView;

    private TextView updateView;

    private Button logoutButton;

    static void start(Activity activity) {
        activity.startActivity(
                new Intent(activity, SettingActivity.class)
        );
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void bindContent(View contentView) {
        setTitle(R.string.title_setting);

        cacheView = (TextView) findViewById(R.id.text_cache_selector);
        cacheView.setOnClickListener(new SettingHelpClickListener(this));

        feedbackView = (TextView) findViewById(R.id.text_feedback_selector);
        feedbackView.setOnClickListener(new SettingSuggestClickListener(this));

        aboutView = (TextView) findViewById(R.id.text_about_selector);
        aboutView.setOnClickListener(new SettingAboutClickListener(this));

        updateView = (TextView) findViewById(R.id.text_update_selector);
        updateView.setOnClickListener(new SettingCheckUpdateClickListener(this));

        logoutButton = (Button) findViewById(R.id.btn_logout);
        logoutButton.setOnClickListener(new SettingLogoutClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Reads this app's versionName from PackageManager. If the package lookup fails, the error is
     * logged and null is returned, so callers must handle null.
     */
    final String getVersionName() {
        PackageManager manager = getPackageManager();
        String versionName;
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.with(TAG, 1).error(e, "Get Version Error");
            versionName = null;
        }
        return versionName;
    }

    /**
     * Shows a tagged loading dialog, then sends the version; UpdateVersionListener and
     * SettingErrorListener receive the outcome.
     */
    final void checkUpdate(String version) {
        showLoading("update_version");
        CarHomeApiClient.getInstance(this).updateVersion(
                version,
                new UpdateVersionListener(this),
                new SettingErrorListener(this)
        );
    }

    /**
     * The title, the message and both button labels come from the server bean; the message first
     * passes through formatContent.
     */
    final void showUpdateDialog(UpdateVersionBean updateVersionBean) {
        AlertDialogFragment alertDialog = new AlertDialogFragment(this);
        alertDialog.setTitle(updateVersionBean.getTitle())
                .setMessage(formatContent(updateVersionBean.getContent()))
                .setPositiveButton(updateVersionBean.getConfirmBtn(), new DownloadClickListener(this, updateVersionBean))
                .setNegativeButton(updateVersionBean.getCancleBtn(), new CancelClickListener(this));
        alertDialog.show(getSupportFragmentManager(), "update_version_dialog");
    }

    /**
     * The pattern matches, as plain text, a fullwidth semicolon followed by a literal backslash
     * and the letter n, and turns it into a real line break. For example, content whose text reads
     * A, the semicolon, a backslash, n, B becomes A, newline, B, and the semicolon is dropped.
     */
    private String formatContent(String content) {
        return content.replaceAll("；\\\\n", "\n");
    }
}
