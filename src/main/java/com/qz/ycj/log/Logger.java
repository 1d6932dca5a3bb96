/*
 * Builds tagged loggers whose messages pass through format, which fills String.format arguments
 * and adds up to methodCount caller frames, then hands the text to one shared AppLogger, so all
 * output obeys AppConfig.logEnabled. The static two-string methods log a tag and message directly,
 * without formatting or frames.
 */
package com.qz.ycj.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's logger: a tag and the number of caller frames to show, over AppLogger.
 * Messages are String.format patterns when arguments follow.
 */
public class Logger {
	private static final AppLogger LOG = new AppLogger();

	private final String tag;
	private final int methodCount;

	private Logger(String tag, int methodCount) {
		this.tag = tag;
		this.methodCount = methodCount;
	}

	/**
	 * Each call makes a new Logger; with, withTag, get, of, create, forTag and getLogger all
	 * return exactly this.
	 */
	public static Logger tag(String tag, int methodCount) {
		return new Logger(tag, methodCount);
	}

	public static Logger with(String tag, int methodCount) {
		return tag(tag, methodCount);
	}

	public static Logger withTag(String tag, int methodCount) {
		return tag(tag, methodCount);
	}

	public static Logger get(String tag, int methodCount) {
		return tag(tag, methodCount);
	}

	public static Logger of(String tag, int methodCount) {
		return tag(tag, methodCount);
	}

	public static Logger create(String tag, int methodCount) {
		return tag(tag, methodCount);
	}

	public static Logger forTag(String tag, int methodCount) {
		return tag(tag, methodCount);
	}

	public static Logger getLogger(String tag, int methodCount) {
		return tag(tag, methodCount);
	}

	/**
	 * Because this takes two Strings, an instance call such as logger.debug("%s", name) binds
	 * here, since Java picks non-varargs overloads first, and logs "%s" as the tag; the same holds
	 * for info and error.
	 */
	public static void debug(String tag, String msg) {
		LOG.debug(tag, msg);
	}

	public static void info(String tag, String msg) {
		LOG.info(tag, msg);
	}

	public static void error(String tag, String msg) {
		LOG.error(tag, msg);
	}

	public static void logException(String tag, String msg, JSONException e) {
		LOG.error(tag, msg + "\n" + Log.getStackTraceString(e));
	}

	/**
	 * With no arguments the message is used as it is, so a lone % is harmless. With methodCount 2,
	 * d("x") adds trace[2] and trace[3], the code that called d and its caller; when e is reached
	 * through error, exception or logException, trace[2] is that Logger method itself.
	 */
	private String format(String msg, Object... args) {
		String text = args == null || args.length == 0 ? msg : String.format(msg, args);
		if (methodCount > 0) {
			StackTraceElement[] trace = new Throwable().getStackTrace();
			// frame 0 is format, 1 the Logger method, 2 onwards its callers
			for (int i = 0; i < methodCount && i + 2 < trace.length; i++) {
				text += "\n\tat " + trace[i + 2];
			}
		}
		return text;
	}

	public void d(String msg, Object... args) {
		LOG.debug(tag, format(msg, args));
	}

	public void debug(String msg, Object... args) {
		LOG.debug(tag, format(msg, args));
	}

	public void info(String msg, Object... args) {
		LOG.info(tag, format(msg, args));
	}

	public void print(String msg, Object... args) {
		LOG.info(tag, format(msg, args));
	}

	public void log(String msg, Object... args) {
		LOG.info(tag, format(msg, args));
	}

	public void message(String msg, Object... args) {
		LOG.info(tag, format(msg, args));
	}

	public void params(String msg, Object... args) {
		LOG.debug(tag, format("params : " + msg, args));
	}

	public void e(String msg, Object... args) {
		LOG.error(tag, format(msg, args));
	}

	public void error(String msg, Object... args) {
		LOG.error(tag, format(msg, args));
	}

	public void e(Throwable t, String msg, Object... args) {
		LOG.error(tag, format(msg, args) + "\n" + Log.getStackTraceString(t));
	}

	public void error(Throwable t, String msg, Object... args) {
		e(t, msg, args);
	}

	public void exception(Throwable t, String msg, Object... args) {
		e(t, msg, args);
	}

	public void logException(Throwable t, String msg, Object... args) {
		e(t, msg, args);
	}

	/**
	 * Text starting with [ is parsed as an array, anything else as an object, then re-indented by
	 * two spaces; format gets no arguments, so % signs inside the JSON are left alone.
	 */
	public void json(String json) {
		String text = json;
		try {
			text = json.trim().startsWith("[") ? new JSONArray(json).toString(2) : new JSONObject(json).toString(2);
		} catch (JSONException e) {
			// not JSON: logged as it is
		}
		LOG.debug(tag, format(text));
	}
}
