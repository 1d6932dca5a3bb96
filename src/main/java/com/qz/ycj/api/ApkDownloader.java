/*
 * Downloads a file through the system DownloadManager and opens it with the APK installer once it
 * completes. The constructor registers a DownloadCompleteReceiver for completion broadcasts.
 * startDownload drops any earlier download whose id is kept in shared preferences under
 * "ycj_download", enqueues the new one and stores its id. The receiver later matches that id
 * before calling installApk.
 */
package com.qz.ycj.api;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.qz.ycj.util.SharedPrefsUtil;

import java.io.File;

public class ApkDownloader
{

  private String downloadUrl;
  private Context context;
  private String title;
  private String description;
  public String fileName = "";
  
  /**
   * Package-private so the receiver can query status through this manager and unregister itself
   * through this field.
   */
  DownloadManager downloadManager;
  DownloadCompleteReceiver receiver;

  public ApkDownloader(Context context, String downloadUrl, String title,String description, String fileName)
  {
    this.context = context;
    this.downloadUrl = downloadUrl;
    this.title = title;
    this.description = description;
    this.fileName = fileName;
    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    receiver = new DownloadCompleteReceiver(this);
    context.registerReceiver(receiver, new IntentFilter(
        DownloadManager.ACTION_DOWNLOAD_COMPLETE));
  }

  //开始下载
  public void startDownload()
  {
    // A stored id other than -1 marks an earlier download. It is removed from the manager and
    // forgotten, so only one download is tracked at a time.
    long download = SharedPrefsUtil.getLong(context, "ycj_download");
    if(download != -1L){
      downloadManager.remove(download);
      SharedPrefsUtil.removeKey(context, "ycj_download");
    }  
    DownloadManager.Request request = new DownloadManager.Request(
        Uri.parse(downloadUrl));
    request.setTitle(title);
    request.setDescription(description);
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
        | DownloadManager.Request.NETWORK_MOBILE);
    request
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setVisibleInDownloadsUi(false);
    // Creates the public Downloads folder when missing, since the request below writes there.
    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    if(!storageDir.exists()||!storageDir.isDirectory()){
      storageDir.mkdirs();
    }
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
    // The MIME type follows the URL's extension; for example, a URL ending in app.apk yields the
    // extension apk.
    String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
        MimeTypeMap.getFileExtensionFromUrl(downloadUrl));
    request.setMimeType(mimeString);
    long downloadId = downloadManager.enqueue(request);
    // Saved so the receiver, and any later startDownload, can recognise this download.
    SharedPrefsUtil.putLong(context, "ycj_download", downloadId);
  }

  //查询下载状态
  public static int queryDownloadStatus(DownloadManager downloadManager, long downloadId)
  {
    // Returns the status column of the first matching row, or -1 when the manager has no row for
    // the id. The cursor is closed on every path.
    DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
    Cursor c = null;
    try {
        c = downloadManager.query(query);
        if (c != null && c.moveToFirst()) {
            return c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
        }
    } finally {
        if (c != null) {
           c.close();
       }
    }
    return -1;
  }

  //安装应用
  public static boolean installApk(Context context, String appFileString)
  {
    boolean installSucc = false;
    Intent intent = new Intent(Intent.ACTION_VIEW);
    File appFile = new File(appFileString);
    // The installer is launched only for an existing, non-empty regular file; otherwise nothing
    // starts and false is returned.
    if (appFile != null && appFile.length() > 0 && appFile.exists()
        && appFile.isFile()) {
        intent.setDataAndType(Uri.parse("file://" + appFileString),
                "application/vnd.android.package-archive");
        // Allows starting the activity from a Context that is not an Activity, such as one given
        // to a receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // true only means the installer was launched, not that installation finished.
        installSucc = true;
    }
    
    return installSucc;
  }
}
