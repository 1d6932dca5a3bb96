/*
 * On the UI thread, takes one second off the shared remaining time and reports the new value.
 */
package com.qz.ycj.util;

class UiTickRunnable implements Runnable {

	final TickTask task;

	UiTickRunnable(TickTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.listener.onTick(CountdownTimer.remainingMillis -= 1000, CountdownTimer.ticking);
	}

}
