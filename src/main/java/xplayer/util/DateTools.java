/*
 * Parses ISO 8601 date-time strings into epoch-based Date values. It reads a fixed 19-character
 * prefix, then an optional fraction and an optional zone offset, doing all arithmetic in UTC.
 */
package xplayer.util;

import haxe.lang.HxObject;

/**
 * Reads the dates of the match feed.
 */
public class DateTools extends HxObject
{
	/**
	 * An ISO 8601 date-time such as "2014-06-12T20:00:00Z" or "2014-06-12T22:00:00.500+02:00";
	 * without a zone it is taken as UTC. A null, empty or unreadable string gives null.
	 */
	public static haxe.root.Date getDate(String s)
	{
		// A string shorter than 19 characters cannot hold the yyyy-MM-ddTHH:mm:ss prefix.
		if (s == null || s.length() < 19)
		{
			return null;
		}
		
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US);
		format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		// Non-lenient parsing rejects out-of-range fields, such as a month of 13, instead of
		// rolling them over.
		format.setLenient(false);
		java.util.Date date;
		try
		{
			date = format.parse(s.substring(0, 19));
		}
		catch (java.text.ParseException e)
		{
			return null;
		}
		
		long time = date.getTime();
		int i = 19;
		// Fractions of a second
		if (i < s.length() && s.charAt(i) == '.')
		{
			int start = ++i;
			while (i < s.length() && Character.isDigit(s.charAt(i)))
			{
				i++;
			}
			
			if (i > start)
			{
				// Any number of digits is accepted and rounded to milliseconds, so ".1234" adds
				// 123 ms.
				time += Math.round(Double.parseDouble("0." + s.substring(start, i)) * 1000);
			}
			
		}
		
		// Zone offset: the local time minus the offset is UTC.
		if (i + 6 <= s.length() && (s.charAt(i) == '+' || s.charAt(i) == '-') && s.charAt(i + 3) == ':')
		{
			try
			{
				// For 22:00:00.500+02:00, the prefix and fraction give 22:00:00.500 and minutes is
				// 120. Subtracting 7200000 ms gives 20:00:00.500 UTC. A Z or a missing zone skips
				// this block.
				int minutes = Integer.parseInt(s.substring(i + 1, i + 3)) * 60 + Integer.parseInt(s.substring(i + 4, i + 6));
				time -= (s.charAt(i) == '+' ? 1 : -1) * minutes * 60000L;
			}
			catch (NumberFormatException e)
			{
				return null;
			}
			
		}
		
		return haxe.root.Date.fromTime(time);
	}
}
