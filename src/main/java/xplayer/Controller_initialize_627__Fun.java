/*
 * Returns null at once; the function holds no controller reference and has no effect.
 */
package xplayer;

/**
 * multicamControls.onMulticamShown: shared by every controller and bound to none; nothing to do.
 */
public class Controller_initialize_627__Fun extends haxe.lang.Function
{
	public static Controller_initialize_627__Fun __hx_current;
	
	public Controller_initialize_627__Fun()
	{
		super(0, 0);
	}
	
	@Override
	public Object __hx_invoke0_o()
	{

		return null;
	}
}
