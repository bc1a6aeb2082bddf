/*
 * Handles a click on the central button by reading the Actions view's enabled flag and current
 * play mode, then calling onPlay, onPause or onReplay to match.
 */
package xplayer.android.view;

import haxe.root.Array;
import xplayer.view.PlayButtonMode;

/**
 * Click on the central button: it does what its mode shows (play, pause or reload); a disabled
 * button, or disabled actions, do nothing.
 */
public class Actions___hx_ctor_xplayer_android_view_Actions_44__Fun extends haxe.lang.Function
{
	public Actions___hx_ctor_xplayer_android_view_Actions_44__Fun(Array<Actions> thisRef)
	{
		super(1, 0);
		this.thisRef = thisRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Actions actions = this.thisRef.__get(0);
		// The click argument is never read; with enabled false, every mode is ignored.
		if (actions.enabled)
		{
			// Each handler is looked up on the Actions at click time, so handlers installed later
			// are the ones called. Any mode other than these three matches no branch, and the
			// click does nothing.
			if (actions.currentPlayMode == PlayButtonMode.Play)
			{
				actions.onPlay.__hx_invoke0_o();
			}
			else if (actions.currentPlayMode == PlayButtonMode.Pause)
			{
				actions.onPause.__hx_invoke0_o();
			}
			else if (actions.currentPlayMode == PlayButtonMode.Reload)
			{
				actions.onReplay.__hx_invoke0_o();
			}
			
		}
		
		return null;
	}
	
	public Array<Actions> thisRef;
}
