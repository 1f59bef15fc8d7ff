/*
 * Date arithmetic through Calendar, in the default time zone of the JVM.
 */
package net.taldatec.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * The same day at 00:00:00.000; null stays null.
	 */
	public static Date stripTime(Date date) {
		if (date == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * Moves by calendar days, so across a daylight-saving change the clock time stays the same and
	 * the gap is not a multiple of 24 hours.
	 */
	public static Date addDays(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	public static Date addMillis(Date date, long millis) {
		// Plain millisecond arithmetic; date must not be null.
		return new Date(date.getTime() + millis);
	}
}
