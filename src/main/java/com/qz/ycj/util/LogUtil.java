package com.qz.ycj.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Helpers of the push and IM callbacks: network check, alias check, log and toast.
 */
public class LogUtil {
	private static final String TAG = "LogUtil";

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null service or no active network counts as unavailable.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** A push alias: letters, digits and _@!#$&*+=.| only. */
	public static boolean isValidAlias(String alias) {
		// Null and empty return false before the regex runs, and the whole string must match.
		return !TextUtils.isEmpty(alias) && alias.matches("[\\w@!#$&*+=.|]+");
	}

	public static void log(String msg, Context context) {
		Log.i(TAG, msg);
	}

	public static void showMessage(String msg, Context context) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
