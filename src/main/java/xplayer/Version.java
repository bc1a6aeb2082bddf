/*
 * Holds build identification as three static strings: a full version label, a short version and a
 * production-date string. Instances carry no state, and both constructors leave the object empty.
 */
package xplayer;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class Version extends HxObject
{
	public Version(final EmptyObject empty)
	{
	} //new
	
	public Version()
	{
		Version.__hx_ctor_xplayer_Version(this);
	} //new
	
	public static void __hx_ctor_xplayer_Version(final Version __hx_this)
	{
	}
	
	public static Object __hx_createEmpty()
	{
		return new Version(EmptyObject.EMPTY);
	}
	
	public static Object __hx_create(final Array arr)
	{
		return new Version();
	}
	
	public static String version = "1.3-27-g313a50a";
	public static String shortVersion = "1.3";
	public static String productionDate = "20140826T173537";
	
}
