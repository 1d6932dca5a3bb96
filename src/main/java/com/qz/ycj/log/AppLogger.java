/*
 * Thin gate over android.util.Log: each method reads AppConfig.logEnabled on every call, so
 * changing it at run time takes effect at once, and while it is false nothing reaches the log.
 */
package com.qz.ycj.log;

import android.util.Log;

import com.qz.ycj.api.AppConfig;

/**
 * Writes to android.util.Log while AppConfig.logEnabled is set.
 */
public class AppLogger {

	public void verbose(String tag, String msg) {
		if (AppConfig.logEnabled) Log.v(tag, msg);
	}

	public void debug(String tag, String msg) {
		if (AppConfig.logEnabled) Log.d(tag, msg);
	}

	public void info(String tag, String msg) {
		if (AppConfig.logEnabled) Log.i(tag, msg);
	}

	public void warn(String tag, String msg) {
		if (AppConfig.logEnabled) Log.w(tag, msg);
	}

	public void error(String tag, String msg) {
		if (AppConfig.logEnabled) Log.e(tag, msg);
	}

	public void wtf(String tag, String msg) {
		if (AppConfig.logEnabled) Log.wtf(tag, msg);
	}
}
