// Replacement for the Haxe 3 runtime: Haxe's StringTools (replace, urlDecode).
package haxe.root;

public final class StringTools
{
	private StringTools()
	{
	}

	public static String replace(String s, String sub, String by)
	{
		if (sub.length() == 0)
			return haxe.lang.StringExt.split(s, sub).join(by);
		return s.replace(sub, by);
	}

	private static boolean isSpace(char c)
	{
		return (c > 8 && c < 14) || c == 32;
	}

	/** s without the spaces, tabs and line breaks at both ends. */
	public static String trim(String s)
	{
		int start = 0, end = s.length();
		while (start < end && isSpace(s.charAt(start)))
			start++;
		while (end > start && isSpace(s.charAt(end - 1)))
			end--;
		return s.substring(start, end);
	}

	public static String urlDecode(String s)
	{
		try
		{
			return java.net.URLDecoder.decode(s, "UTF-8");
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
	}
}
