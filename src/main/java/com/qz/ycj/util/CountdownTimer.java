package com.qz.ycj.util;

import android.app.Activity;

import java.util.Timer;

public class CountdownTimer {

	/**
	 * Static, so all instances share one running countdown and its remaining time.
	 */
	public static boolean ticking;

	/**
	 * Time remaining in milliseconds that is to be counted down.
	 */
	public static long remainingMillis;

	private Timer timer;

	CountdownListener listener;
	Activity activity;

	public CountdownTimer(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Begins the countdown unless one is already running.
	 * @param listener The corresponding listener.
	 * @param millis The time remaining in milliseconds.
	 */
	public void start(CountdownListener listener, long millis) {
		// A start while a countdown is running is ignored, keeping the old listener and time.
		if (!ticking) {
			this.listener = listener;
			remainingMillis = millis;
			timer = new Timer();
			// First tick fires at once, then one every 1000 ms.
			timer.schedule(new TickTask(this), 0, 1000);
		}
	}

	/**
	 * Stops the current schedule.
	 */
	void stop() {
		// Cancels the timer; a tick already queued for the UI thread can still run.
		if (timer != null) {
			ticking = false;
			timer.cancel();
		}
	}
}
