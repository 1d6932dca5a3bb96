package com.qz.ycj.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a message to the user.
 */
public class MessageUtil {

	public static void show(Activity activity, String message) {
		// Uses the long toast duration, unlike LogUtil.showMessage, which uses the short one.
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
