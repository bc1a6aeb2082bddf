/*
 * A stateless one-argument callback that ignores its input and returns null. It is installed at
 * construction so the programs answer handler can invoke onOnAirPrograms before one is assigned.
 */
package xplayer.service;

/**
 * Default onOnAirPrograms of the service: does nothing until the controller sets its own.
 */
public class OnAirProgramsService___hx_ctor_xplayer_service_OnAirProgramsService_145__Fun extends haxe.lang.Function
{
	public static OnAirProgramsService___hx_ctor_xplayer_service_OnAirProgramsService_145__Fun __hx_current;
	
	public OnAirProgramsService___hx_ctor_xplayer_service_OnAirProgramsService_145__Fun()
	{
		super(1, 0);
	}
	
	/**
	 * The programs passed in either argument slot are discarded.
	 */
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{

		return null;
	}
}
