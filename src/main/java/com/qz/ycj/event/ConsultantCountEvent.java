package com.qz.ycj.event;

/**
 * EventBus event carrying the number of consultants waiting for examination.
 */
public class ConsultantCountEvent {
	/**
	 * Filled from WAITNUM in the consultant list response.
	 */
	private int count;

	public ConsultantCountEvent(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
