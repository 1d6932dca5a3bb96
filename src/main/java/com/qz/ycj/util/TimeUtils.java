/*
 * Turns epoch milliseconds into date strings in the device time zone, using Locale.CHINA. Each
 * call makes its own SimpleDateFormat, so calls from different threads share no formatter.
 */
package com.qz.ycj.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's millisecond times for display.
 */
public class TimeUtils {

	private static String format(String pattern, long millis) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
	}

	public static String format(long millis) {
		return format("yyyy-MM-dd", millis);
	}

	public static String formatTime(long millis) {
		return format("yyyy-MM-dd HH:mm", millis);
	}

	/**
	 * Uses the same pattern as formatTime; for example, 0 in a UTC+8 zone gives "1970-01-01
	 * 08:00".
	 */
	public static String formatLong(long millis) {
		return format("yyyy-MM-dd HH:mm", millis);
	}

	public static String formatDateTime(long millis) {
		return format("yyyy-MM-dd HH:mm:ss", millis);
	}
}
