/*
 * Returns null at once when called. The constructor takes no controller holder, so the function
 * can reach no controller.
 */
package xplayer;

/**
 * helperVideoPlayer.onResize: shared by every controller and bound to none, so it has nothing to
 * refresh; the Android views lay themselves out.
 */
public class Controller_initialize_543__Fun extends haxe.lang.Function
{
	public static Controller_initialize_543__Fun __hx_current;
	
	public Controller_initialize_543__Fun()
	{
		super(0, 0);
	}
	
	@Override
	public Object __hx_invoke0_o()
	{

		return null;
	}
}
