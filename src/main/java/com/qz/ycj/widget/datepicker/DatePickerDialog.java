package com.qz.ycj.widget.datepicker;

import android.app.TimePickerDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Lets the user pick a day (and, when the time is visible, a time) between a start and an end
 * given as "yyyy-MM-dd HH:mm", with the platform's pickers; the listener gets "yyyy-MM-dd HH:mm".
 */
public class DatePickerDialog {
	private final FragmentActivity activity;
	private final DateSelectListener listener;
	private final long minDate;
	private final long maxDate;
	private boolean timeVisible = true;

	public DatePickerDialog(FragmentActivity activity, DateSelectListener listener, String start, String end) {
		this.activity = activity;
		this.listener = listener;
		minDate = parse(start);
		maxDate = parse(end);
	}

	private static long parse(String date) {
		try {
			// A 10-character "yyyy-MM-dd" gets " 00:00" appended; anything longer is parsed as it
			// is.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(date.length() > 10 ? date : date + " 00:00").getTime();
		} catch (ParseException e) {
			// An unparsable date falls back to the current time instead of failing.
			return System.currentTimeMillis();
		}
	}

	public void setLoop(boolean loop) {
		// the platform pickers' fields always wrap around
	}

	public void setTimeVisible(boolean visible) {
		timeVisible = visible;
	}

	/**
	 * Opens on the given day ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm").
	 */
	public void show(String date) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(parse(date));
		android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(activity,
				new android.app.DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, final int year, final int month, final int day) {
						if (!timeVisible) {
							// Without the time picker the listener gets 00:00.
							deliver(year, month, day, 0, 0);
							return;
						}
						// The time picker always opens at 00:00 in 24-hour mode, not at the time
						// given to show.
						new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
							@Override
							public void onTimeSet(TimePicker view, int hour, int minute) {
								deliver(year, month, day, hour, minute);
							}
						}, 0, 0, true).show();
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dialog.getDatePicker().setMinDate(minDate);
		dialog.getDatePicker().setMaxDate(maxDate);
		dialog.show();
	}

	private void deliver(int year, int month, int day, int hour, int minute) {
		// The picker's month is 0-based, so month 0 is written as 01. Each field is zero-padded,
		// e.g. hour 9 becomes 09.
		listener.onDateSet(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
	}
}
