/*
 * One-argument callback that turns its argument into a string with Runtime.toString and returns
 * null.
 */
package xplayer.controller;

import haxe.lang.Function;

public  class AdController___hx_ctor_xplayer_controller_AdController_707__Fun extends Function
{
	public  AdController___hx_ctor_xplayer_controller_AdController_707__Fun()
	{
		super(1, 0);
	}
	
	
	@Override public  Object __hx_invoke1_o(double floatArg, Object dynArg)
	{
		// When the Object half is Runtime.undefined, the double half is converted instead.
		haxe.lang.Runtime.toString(((dynArg == haxe.lang.Runtime.undefined) ? (floatArg) : (dynArg)));
		return null;
	}
	
	
	public static  AdController___hx_ctor_xplayer_controller_AdController_707__Fun __hx_current;
	
}
