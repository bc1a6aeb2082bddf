/*
 * A stateless placeholder callback of one argument that is installed at construction; calling it
 * has no effect and returns null.
 */
package xplayer.service;

/**
 * Default onTimeslot of a connect service: does nothing until the controller sets its own.
 */
public class ConnectService___hx_ctor_xplayer_service_ConnectService_82__Fun extends haxe.lang.Function
{
	public static ConnectService___hx_ctor_xplayer_service_ConnectService_82__Fun __hx_current;
	
	public ConnectService___hx_ctor_xplayer_service_ConnectService_82__Fun()
	{
		super(1, 0);
	}
	
	/**
	 * Both argument slots are ignored, so getTimeslot's answer handler can pass any timeslot
	 * before a real handler is set.
	 */
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{

		return null;
	}
}
