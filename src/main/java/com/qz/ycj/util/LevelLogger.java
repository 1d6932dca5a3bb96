/*
 * Forwards a message to AppLogger only when logLevel is at or below that method's threshold: error
 * 0, warn 1, info 2, debug 3, verbose 4, wtf 5. The default 0 passes everything; 3 passes only
 * debug, verbose and wtf.
 */
package com.qz.ycj.util;

import com.qz.ycj.log.AppLogger;

/**
 * Logger that only passes messages on when the configured level allows them.
 */
public class LevelLogger extends AppLogger {

	private int logLevel = 0;

	public void setLogLevel(int level) {
		logLevel = level;
	}

	@Override
	public void warn(String tag, String msg) {
		if (logLevel <= 1) {
			super.warn(tag, msg);
		}
	}

	@Override
	public void verbose(String tag, String msg) {
		if (logLevel <= 4) {
			super.verbose(tag, msg);
		}
	}

	@Override
	public void debug(String tag, String msg) {
		if (logLevel <= 3) {
			super.debug(tag, msg);
		}
	}

	@Override
	public void info(String tag, String msg) {
		if (logLevel <= 2) {
			super.info(tag, msg);
		}
	}

	@Override
	public void error(String tag, String msg) {
		if (logLevel <= 0) {
			super.error(tag, msg);
		}
	}

	@Override
	public void wtf(String tag, String msg) {
		if (logLevel <= 5) {
			super.wtf(tag, msg);
		}
	}
}
