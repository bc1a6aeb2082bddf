// Replacement for the Haxe 3 runtime: Haxe's Date, holding a java.util.Date.
package haxe.root;

public class Date
{
	public java.util.Date date;

	/**
	 * Haxe's own Date constructor takes year, month, day, hour, minute and second instead.
	 */
	public Date(java.util.Date date)
	{
		this.date = date;
	}

	public static Date now()
	{
		return new Date(new java.util.Date());
	}

	public static Date fromTime(double t)
	{
		return new Date(new java.util.Date((long) t));
	}

	@Override public String toString()
	{
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(this.date);
	}
}
