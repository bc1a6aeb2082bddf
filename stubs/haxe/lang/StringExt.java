// Replacement for the Haxe 3 runtime: the Haxe String methods that Java's String lacks or names otherwise.
package haxe.lang;

import haxe.root.Array;

public final class StringExt
{
	private StringExt()
	{
	}

	public static Array<String> split(String me, String delimiter)
	{
		Array<String> r = new Array<String>();
		if (delimiter.length() == 0)
		{
			for (int i = 0; i < me.length(); i++)
				r.push(me.substring(i, i + 1));
			return r;
		}
		int start = 0, pos;
		while ((pos = me.indexOf(delimiter, start)) >= 0)
		{
			r.push(me.substring(start, pos));
			start = pos + delimiter.length();
		}
		r.push(me.substring(start));
		return r;
	}

	public static int indexOf(String me, String str, Object startIndex)
	{
		int start = startIndex == null ? 0 : Runtime.toInt(startIndex);
		return me.indexOf(str, Math.max(0, start));
	}

	public static String charAt(String me, int index)
	{
		return (index < 0 || index >= me.length()) ? "" : me.substring(index, index + 1);
	}

	public static String substr(String me, int pos, Object len)
	{
		int n = me.length();
		int l = len == null ? n : Runtime.toInt(len);
		if (pos < 0)
			pos = Math.max(0, n + pos);
		if (pos > n)
			return "";
		if (l < 0)
			l = Math.max(0, n + l - pos);
		return me.substring(pos, Math.min(n, pos + l));
	}

	public static String substring(String me, int startIndex, Object endIndex)
	{
		int n = me.length();
		int end = endIndex == null ? n : Runtime.toInt(endIndex);
		int start = Math.min(Math.max(startIndex, 0), n);
		end = Math.min(Math.max(end, 0), n);
		return start <= end ? me.substring(start, end) : me.substring(end, start);
	}
}
