/*
 * Dialog button handler that shows a short toast, then starts an APK download for the link held in
 * the update-version bean.
 */
package com.shop.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.qz.ycj.api.ApkDownloader;
import com.qz.ycj.bean.UpdateVersionBean;

class DownloadClickListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;
    private final UpdateVersionBean bean;

    DownloadClickListener(SettingActivity that, UpdateVersionBean bean) {
        this.activity = that;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Toast.makeText(activity, "\u5f00\u59cb\u4e0b\u8f7d", Toast.LENGTH_SHORT).show();
        // The file name embeds the current millisecond time, as YCJ plus the timestamp plus .apk,
        // so repeated downloads get distinct names.
        new ApkDownloader(activity, bean.getLink(), "\u517b\u8f66\u5bb6", "SA\u63a5\u5355\u795e\u5668!", "YCJ" + System.currentTimeMillis() + ".apk").startDownload();
    }
}
