/*
 * Rewrites a "yyyy-MM-dd HH:mm:ss" timestamp as day/month/year with a two-digit day and month,
 * dropping the time.
 */
package fr.tf1.core.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date utilities
 *
 */
public class ETF1_DateManager {
	/**
	 * Change date format
	 * 
	 * @param strDateNotFormat
	 * 
	 * @return formated date in String format
	 */
	public static String transformDate(String strDateNotFormat) {

		Date date = null;

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = sdf.parse(strDateNotFormat);

		} catch (ParseException e1) {
			e1.printStackTrace();
			// Text that doesn't match the pattern is returned as given rather than failing.
			return strDateNotFormat;
		}

		Calendar mServerDate = Calendar.getInstance();
		mServerDate.setTime(date);
		// Calendar.MONTH counts from 0, so 1 is added; a month value of 2 becomes "3", then is
		// padded to "03".
		String temp_month = String.valueOf(mServerDate.get(Calendar.MONTH) + 1);
		if ((mServerDate.get(Calendar.MONTH) + 1) < 10) {
			temp_month = "0" + temp_month;
		}
		String temp_day = String.valueOf(mServerDate.get(Calendar.DAY_OF_MONTH));
		if ((mServerDate.get(Calendar.DAY_OF_MONTH)) < 10) {
			temp_day = "0" + temp_day;
		}

		return temp_day + "/" + temp_month + "/" + mServerDate.get(Calendar.YEAR);
	}

}
