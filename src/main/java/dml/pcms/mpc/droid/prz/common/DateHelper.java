/*
 * Turns date-time stamps into display strings. getDate and getCurrentShamsiDate go through
 * toShamsi, which reads a Gregorian Date on an ICU Persian calendar. The WithoutConvert methods
 * only cut fixed character positions. getTime reuses the time cut, since the time of day is the
 * same in both calendars.
 */
package dml.pcms.mpc.droid.prz.common;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Dates for display: Gregorian yyyyMMdd... stamps are converted to the Shamsi (Persian) calendar,
 * stamps that are already Shamsi (yyyyMMddHHmmss) are only cut into yyyy/MM/dd and HH:mm:ss.
 */
public class DateHelper {

	/**
	 * ICU MONTH counts from zero, so 1 is added. Locale.US keeps the digits Latin and the result
	 * shaped yyyy/MM/dd.
	 */
	private static String toShamsi(Date date) {
		Calendar c = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
		c.setTime(date);
		return String.format(Locale.US, "%04d/%02d/%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH));
	}

	public static String getCurrentShamsiDate() {
		return toShamsi(new Date());
	}

	public static String getCurrentTime() {
		return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
	}

	/**
	 * Reads characters 0-8 as yyyyMMdd. GregorianCalendar months count from zero, hence the minus
	 * 1. A shorter stamp throws StringIndexOutOfBoundsException, and non-digits throw
	 * NumberFormatException.
	 */
	public static String getDate(String dateTime) {
		return toShamsi(new GregorianCalendar(Integer.parseInt(dateTime.substring(0, 4)),
				Integer.parseInt(dateTime.substring(4, 6)) - 1, Integer.parseInt(dateTime.substring(6, 8))).getTime());
	}

	public static String getTime(String dateTime) {
		return getTimeWithoutConvert(dateTime);
	}

	public static String getDateWithoutConvert(String dateTime) {
		return dateTime.substring(0, 4) + "/" + dateTime.substring(4, 6) + "/" + dateTime.substring(6, 8);
	}

	/**
	 * Characters 8-12 give HH:mm, and seconds are added only when the stamp has at least 14
	 * characters: a 12-character stamp gives HH:mm, a 14-character one HH:mm:ss.
	 */
	public static String getTimeWithoutConvert(String dateTime) {
		String time = dateTime.substring(8, 10) + ":" + dateTime.substring(10, 12);
		return dateTime.length() >= 14 ? time + ":" + dateTime.substring(12, 14) : time;
	}

	public static String getFormattedDate(String date) {
		return Helper.getFormatedDate(date);
	}
}
