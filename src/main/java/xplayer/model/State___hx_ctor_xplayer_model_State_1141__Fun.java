/*
 * One-argument handler returning null without using its argument; __hx_current is a static slot
 * able to hold one shared instance.
 */
package xplayer.model;

/**
 * Default onMulticamChanged handler of every State: it does nothing until the controller sets its own.
 */
public class State___hx_ctor_xplayer_model_State_1141__Fun extends haxe.lang.Function
{
	public static State___hx_ctor_xplayer_model_State_1141__Fun __hx_current;
	
	public State___hx_ctor_xplayer_model_State_1141__Fun()
	{
		super(1, 0);
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		return null;
	}
}
