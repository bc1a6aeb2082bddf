// Replacement for the Haxe 3 runtime: Haxe's Std (string, number parsing, random).
package haxe.root;

import haxe.lang.Runtime;

public final class Std
{
	private Std()
	{
	}

	public static String string(Object s)
	{
		return s == null ? "null" : Runtime.toString(s);
	}

	/** The integer at the start of x (decimal, or hex after 0x), or null when there is none. */
	public static Object parseInt(String x)
	{
		if (x == null)
			return null;
		String s = x.trim();
		int i = 0, sign = 1;
		if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+'))
		{
			sign = s.charAt(i) == '-' ? -1 : 1;
			i++;
		}
		int radix = 10;
		if (s.startsWith("0x", i) || s.startsWith("0X", i))
		{
			radix = 16;
			i += 2;
		}
		int start = i;
		long v = 0;
		while (i < s.length() && Character.digit(s.charAt(i), radix) >= 0)
		{
			v = v * radix + Character.digit(s.charAt(i), radix);
			i++;
		}
		if (i == start)
			return null;
		return (int) (sign * v);
	}

	/** The number at the start of x, or NaN when there is none. */
	public static double parseFloat(String x)
	{
		if (x == null)
			return Double.NaN;
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("^[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?").matcher(x.trim());
		if (!m.find())
			return Double.NaN;
		return Double.parseDouble(m.group());
	}

	public static int random(int x)
	{
		return x <= 0 ? 0 : (int) (Math.random() * x);
	}
}
