/*
 * Positive-button handler for the update dialog: it shows a start-download toast, then hands the
 * server-supplied link to an ApkDownloader and starts it.
 */
package com.qz.ycj.ui.fragment;

import android.content.DialogInterface;
import android.widget.Toast;

import com.qz.ycj.api.ApkDownloader;
import com.qz.ycj.bean.UpdateVersionBean;

class DialogConfirmListener implements DialogInterface.OnClickListener {
	final UserCenterFragment owner;
	final UpdateVersionBean versionBean;
	DialogConfirmListener(UserCenterFragment owner, UpdateVersionBean versionBean) {
		this.owner = owner;
		this.versionBean = versionBean;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(owner.getActivity(), "开始下载", Toast.LENGTH_SHORT).show();
		// The file name embeds the current time in milliseconds, as "YCJ" + millis + ".apk", so
		// each confirm click gets a distinct file name.
		ApkDownloader downloader = new ApkDownloader(owner.getActivity(), 
				versionBean.getLink(), 
		        "养车家", 
		        "SA接单神器!", 
		        "YCJ"+System.currentTimeMillis()+".apk");
		downloader.startDownload();
	}
}
