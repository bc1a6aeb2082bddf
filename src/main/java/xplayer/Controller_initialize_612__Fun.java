/*
 * Switches the controller to the camera index chosen in the multicam controls, converting the
 * dynamic argument with Runtime.toInt.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * multicamControls.onCamSelection: switches to the chosen camera.
 */
public class Controller_initialize_612__Fun extends haxe.lang.Function
{
	public Controller_initialize_612__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		// A camera index can arrive as a bare double; boxing it lets Runtime.toInt handle both
		// forms.
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		// null leaves switchToMulticam's second parameter unset.
		c.switchToMulticam(Runtime.toInt(arg1), null);
		return null;
	}
	
	public Array<Controller> controllerRef;
}
