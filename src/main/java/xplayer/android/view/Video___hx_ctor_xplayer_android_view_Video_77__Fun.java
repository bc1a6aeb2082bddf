/*
 * Two-argument error callback that turns the player's what and extra values into ints, keeps the
 * old playing state, switches the Video to Error and stops position polling. It then emits an
 * error event with a fixed user message and an object whose code is what as a string and whose
 * description is the info text for what followed by extra.
 */
package xplayer.android.view;

import haxe.lang.DynamicObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Std;
import tv.wat.playersdk.haxe.PlayerView;

/**
 * PlayerView.onError(what, extra): playback failed. Polling stops, the state becomes Error (so
 * a later pause does nothing) and listeners get the message to show and the player's codes.
 */
public class Video___hx_ctor_xplayer_android_view_Video_77__Fun extends haxe.lang.Function
{
	public Video___hx_ctor_xplayer_android_view_Video_77__Fun(Array<Video> selfRef)
	{
		super(2, 0);
		this.selfRef = selfRef;
	}
	
	@Override
	public Object __hx_invoke2_o(double __fn_float1, Object __fn_dyn1, double __fn_float2, Object __fn_dyn2)
	{
		// Each argument comes either boxed in its dyn slot or, when that slot is
		// Runtime.undefined, as the raw double in its float slot; this picks whichever one was
		// actually passed.
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Object arg2 = (__fn_dyn2 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float2) : __fn_dyn2;
		final Video video = this.selfRef.__get(0);
		final int what = Runtime.toInt(arg1);
		// The old state is saved before it is overwritten, so previousPlayingState holds the state
		// the error interrupted.
		video.previousPlayingState = video.currentPlayingState;
		video.currentPlayingState = VideoPlayingState.Error;
		video.resetUpdate(false);
		// For example, what 1 and extra -1004 give code "1" and a description of infoString(1)
		// followed by " -1004".
		video.onErrorEvent("Une erreur s'est produite pendant la lecture de la vid\u00e9o.", new DynamicObject(new Array<String>(new String[]{"code", "description"}), new Array<Object>(new Object[]{Std.string(what), PlayerView.infoString(what) + " " + Runtime.toInt(arg2)}), new Array<String>(new String[]{}), new Array<Object>(new Object[]{})));
		return null;
	}
	
	public Array<Video> selfRef;
}
