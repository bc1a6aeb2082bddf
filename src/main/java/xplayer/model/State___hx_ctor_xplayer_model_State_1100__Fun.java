/*
 * Zero-argument no-op handler that returns null; the static __hx_current can hold one instance
 * shared by every State.
 */
package xplayer.model;

/**
 * Default onReset handler of every State: it does nothing until the controller sets its own.
 */
public class State___hx_ctor_xplayer_model_State_1100__Fun extends haxe.lang.Function
{
	public static State___hx_ctor_xplayer_model_State_1100__Fun __hx_current;
	
	public State___hx_ctor_xplayer_model_State_1100__Fun()
	{
		super(0, 0);
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		return null;
	}
}
