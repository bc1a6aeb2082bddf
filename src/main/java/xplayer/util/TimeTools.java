/*
 * Converts between second counts and clock strings. splitFromSeconds breaks a count into hour,
 * minute and second fields, and format renders those fields as two-digit groups through
 * StringTools.leadingZero. parse goes the other way: it checks the text and sums the parts back
 * into seconds. timestamp reads the current time as seconds.
 */
package xplayer.util;

import haxe.lang.HxObject;

@SuppressWarnings(value={"rawtypes", "unchecked"})
public class TimeTools extends HxObject
{
	public TimeTools(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public TimeTools()
	{
		xplayer.util.TimeTools.__hx_ctor_xplayer_util_TimeTools(this);
	}
	
	
	public static void __hx_ctor_xplayer_util_TimeTools(xplayer.util.TimeTools __temp_this_1)
	{
	}
	
	
	// Each part is floored, so fractions of a second are dropped, and hours wrap at 24. Example:
	// 3725.9 gives sec 5, min 2 and hour 1, and 90000 gives hour 1 because 25 wraps to 1.
	public static java.lang.Object splitFromSeconds(double secs)
	{
		int seconds = ((int) (java.lang.Math.floor(( secs % 60.0 ))) );
		int minutes = ( ((int) (java.lang.Math.floor(( secs / 60.0 ))) ) % 60 );
		int hours = ( ((int) (java.lang.Math.floor(( secs / 3600.0 ))) ) % 24 );
		// The values are stored as float fields, sorted by name
		haxe.lang.DynamicObject dynamic0 = new haxe.lang.DynamicObject(new haxe.root.Array<java.lang.String>(new java.lang.String[]{}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{}), new haxe.root.Array<java.lang.String>(new java.lang.String[]{"hour", "min", "sec"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{((double) (hours) ), ((double) (minutes) ), ((double) (seconds) )}));
		return ((java.lang.Object) (dynamic0) );
	}
	
	
	// Produces mm:ss and adds hh plus the separator in front only when the hour is above zero.
	// Example: 3725 gives "01:02:05" and 125 gives "02:05". A null separator becomes a colon.
	public static java.lang.String format(double secs, java.lang.String separator)
	{
		separator = ( (separator == null) ? ":" : separator );
		java.lang.String __temp_separator_2 = separator;
		java.lang.Object __temp_o_4 = xplayer.util.TimeTools.splitFromSeconds(secs);
		java.lang.Object splitted = __temp_o_4;
		// Fields are read back through the runtime as floats and cast to int for padding.
		int __temp_minutes_5 = ((int) (haxe.lang.Runtime.getField_f(__temp_o_4, "min", true)) );
		java.lang.String ret = ( "" + xplayer.util.StringTools.leadingZero(__temp_minutes_5, 2) );
		java.lang.String s = ret;
		java.lang.String s1 = __temp_separator_2;
		ret = ( s + s1 );
		java.lang.String s2 = ret;
		int __temp_seconds_6 = ((int) (haxe.lang.Runtime.getField_f(splitted, "sec", true)) );
		java.lang.String s3 = xplayer.util.StringTools.leadingZero(__temp_seconds_6, 2);
		ret = ( s2 + s3 );
		if (( haxe.lang.Runtime.compare(((int) (haxe.lang.Runtime.getField_f(splitted, "hour", true)) ), 0) > 0 ))
		{
			java.lang.String s4 = xplayer.util.StringTools.leadingZero(((int) (haxe.lang.Runtime.getField_f(splitted, "hour", true)) ), 2);
			java.lang.String s11 = __temp_separator_2;
			java.lang.String s21 = ret;
			ret = ( s4 + ( ( s11 + s21 ) ) );
		}
		
		return ret;
	}
	
	
	// Accepts up to three colon-separated parts of at most two characters each and otherwise
	// throws "Invalid". Parts are popped from the end, so the last one is seconds, the one before
	// it minutes and the first hours. Example: "01:02:05" gives 5 + 2·60 + 1·3600 = 3725.
	public static int parse(java.lang.String str)
	{
		java.lang.String __str_1 = str;
		java.lang.String __del_2 = ":";
		haxe.root.Array<java.lang.String> values = haxe.lang.StringExt.split(__str_1, __del_2);
		if (( values.length > 3 ))
		{
			throw haxe.lang.HaxeException.wrap("Invalid");
		}
		
		haxe.root.Array<java.lang.Object> numbers = new haxe.root.Array<java.lang.Object>();
		{
			int _g = 0;
			while (( _g < values.length ))
			{
				java.lang.String val = values.__get(_g);
				++ _g;
				if (( val.length() > 2 ))
				{
					throw haxe.lang.HaxeException.wrap("Invalid");
				}
				
				java.lang.Object result = haxe.root.Std.parseInt(val);
				if (java.lang.Double.isNaN(haxe.lang.Runtime.toDouble(result)))
				{
					throw haxe.lang.HaxeException.wrap("Invalid");
				}
				
				haxe.root.Array<java.lang.Object> numbers1 = numbers;
				numbers1.push(result);
			}
			
		}
		
		java.lang.Object seconds = numbers.pop();
		java.lang.Object minutes = numbers.pop();
		java.lang.Object hours = numbers.pop();
		// Seconds and minutes must fall in 0 to 59. Hours have no upper check beyond the
		// two-character limit.
		if (( ( haxe.lang.Runtime.compare(seconds, 60) >= 0 ) || ( haxe.lang.Runtime.compare(seconds, 0) < 0 ) ))
		{
			throw haxe.lang.HaxeException.wrap("Invalid");
		}
		
		if (( ( haxe.lang.Runtime.compare(minutes, 60) >= 0 ) || ( haxe.lang.Runtime.compare(minutes, 0) < 0 ) ))
		{
			throw haxe.lang.HaxeException.wrap("Invalid");
		}
		
		java.lang.Object t = seconds;
		if (( minutes != null ))
		{
			t = haxe.lang.Runtime.plus(t, ( haxe.lang.Runtime.toInt(minutes) * 60 ));
		}
		
		// For a two-part string nothing is left to pop, so hours is null and adds nothing.
		if (( hours != null ))
		{
			t = haxe.lang.Runtime.plus(t, ( ( haxe.lang.Runtime.toInt(hours) * 60 ) * 60 ));
		}
		
		return ((int) (haxe.lang.Runtime.toInt(t)) );
	}
	
	
	// Divides the millisecond reading by 1000, so the result is in seconds with a millisecond
	// fraction.
	public static double timestamp()
	{
		haxe.root.Date date = haxe.root.Date.now();
		double ms = ( ( (double) (date.date.getTime()) ) );
		return ( ms / 1000.0 );
	}
	
	
	public static java.lang.Object __hx_createEmpty()
	{
		return new xplayer.util.TimeTools(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.util.TimeTools();
	}
	
	
}
