/*
 * One-argument callback that turns its argument into a string with Runtime.toString and returns
 * null.
 */
package xplayer.controller;

import haxe.lang.Function;

public  class AdController_doOverlay_378__Fun extends Function
{
	public  AdController_doOverlay_378__Fun()
	{
		super(1, 0);
	}
	
	
	@Override public  Object __hx_invoke1_o(double floatArg, Object dynArg)
	{
		haxe.lang.Runtime.toString(((dynArg == haxe.lang.Runtime.undefined) ? (floatArg) : (dynArg)));
		return null;
	}
	
	
	public static  AdController_doOverlay_378__Fun __hx_current;
	
}
