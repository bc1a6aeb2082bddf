/*
 * A listener taking one argument, which it ignores: on each ready-state change it reads the
 * controller from its holder and notifies the host api.
 */
package xplayer;

import haxe.root.Array;

/**
 * state.onReadyState: tells the host that the ready state changed.
 */
public class Controller_initialize_285__Fun extends haxe.lang.Function
{
	public Controller_initialize_285__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Controller c = this.controllerRef.__get(0);
		c.apiFunctions.onReadyStateChange();
		return null;
	}
	
	public Array<Controller> controllerRef;
}
