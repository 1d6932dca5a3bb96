/*
 * Handles DownloadManager completion broadcasts. When the finished download is the one
 * ApkDownloader recorded and it succeeded, it clears the record, unregisters itself and passes the
 * file to ApkDownloader.installApk.
 */
package com.qz.ycj.api;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.qz.ycj.util.SharedPrefsUtil;

import java.io.File;

class DownloadCompleteReceiver extends BroadcastReceiver
{
  final ApkDownloader owner;

  DownloadCompleteReceiver(final ApkDownloader downloader)
  {
    super();
    owner = downloader;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  { 
     long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0); 
     long download = SharedPrefsUtil.getLong(context, "ycj_download");
     // Broadcasts for other downloads, or for unsuccessful ones, are ignored, and the receiver
     // stays registered.
     if(downloadId == download
       &&  ApkDownloader.queryDownloadStatus(owner.downloadManager, download) == DownloadManager.STATUS_SUCCESSFUL){
        SharedPrefsUtil.removeKey(context, "ycj_download");
        context.unregisterReceiver(owner.receiver);
        // Rebuilds the destination set in startDownload; for example, fileName ycj.apk gives the
        // external storage root followed by /Download/ycj.apk.
        String path = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator)
            .append(Environment.DIRECTORY_DOWNLOADS).append(File.separator).append(owner.fileName).toString();
        ApkDownloader.installApk(context, path);
    }
  }

}
