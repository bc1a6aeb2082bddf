// Replacement for the Haxe 3 runtime: Haxe's Md5, the hex MD5 digest of a string's UTF-8 bytes.
package haxe.crypto;

public class Md5
{
	public static String encode(String s)
	{
		try
		{
			byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		}
		catch (Exception e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
	}
}
