/*
 * Takes one argument, ignores it and returns null, so onStatus can be invoked before a real
 * handler is assigned without a null check.
 */
package xplayer.android.platform;

/**
 * Default onStatus of a platform request: drops the event until a handler is set.
 */
public class Http___hx_ctor_xplayer_android_platform_Http_55__Fun extends haxe.lang.Function
{
	public static Http___hx_ctor_xplayer_android_platform_Http_55__Fun __hx_current;
	
	public Http___hx_ctor_xplayer_android_platform_Http_55__Fun()
	{
		super(1, 0);
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{

		return null;
	}
}
