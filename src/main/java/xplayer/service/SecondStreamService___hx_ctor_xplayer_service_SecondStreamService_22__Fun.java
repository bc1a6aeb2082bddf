/*
 * A stateless one-argument callback that ignores its input and returns null, used as the initial
 * picture url handler.
 */
package xplayer.service;

/**
 * Default onPictureUrlUpdate of the service: does nothing until the controller sets its own.
 */
public class SecondStreamService___hx_ctor_xplayer_service_SecondStreamService_22__Fun extends haxe.lang.Function
{
	public static SecondStreamService___hx_ctor_xplayer_service_SecondStreamService_22__Fun __hx_current;
	
	public SecondStreamService___hx_ctor_xplayer_service_SecondStreamService_22__Fun()
	{
		super(1, 0);
	}
	
	/**
	 * Neither the float argument nor the object argument is read.
	 */
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{

		return null;
	}
}
