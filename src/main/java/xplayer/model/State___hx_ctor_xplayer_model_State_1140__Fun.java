/*
 * Two-argument no-op handler that ignores both arguments and returns null; the static __hx_current
 * slot can hold one shared instance.
 */
package xplayer.model;

/**
 * Default onOnAirModeChanged handler of every State: it does nothing until the controller sets its own.
 */
public class State___hx_ctor_xplayer_model_State_1140__Fun extends haxe.lang.Function
{
	public static State___hx_ctor_xplayer_model_State_1140__Fun __hx_current;
	
	public State___hx_ctor_xplayer_model_State_1140__Fun()
	{
		super(2, 0);
	}
	
	@Override
	public Object __hx_invoke2_o(double __fn_float1, Object __fn_dyn1, double __fn_float2, Object __fn_dyn2)
	{
		return null;
	}
}
