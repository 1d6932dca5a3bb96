/*
 * Each second on the Timer thread, sets ticking, posts a UI tick, and stops the timer once a
 * second or less remains.
 */
package com.qz.ycj.util;

import java.util.TimerTask;

class TickTask extends TimerTask {

	final CountdownTimer owner;

	TickTask(CountdownTimer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		CountdownTimer.ticking = true;
		owner.activity.runOnUiThread(new UiTickRunnable(this));

		if (CountdownTimer.remainingMillis <= 1000) {
			owner.stop();
		}
	}

}
