package com.qz.ycj.widget.datepicker;

/**
 * Gets the picked date as "yyyy-MM-dd HH:mm".
 */
public interface DateSelectListener {
	/**
	 * Never called when a dialog is cancelled. The time is 00:00 when the time picker is hidden.
	 */
	void onDateSet(String date);
}
