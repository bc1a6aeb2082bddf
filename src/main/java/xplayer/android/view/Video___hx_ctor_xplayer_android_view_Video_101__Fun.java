/*
 * Stores the buffered percentage reported by the player view on the Video, converting the dynamic
 * argument with Runtime.toInt. Nothing else happens at this point.
 */
package xplayer.android.view;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * PlayerView.onBuffered(percent): stored; get_playableDuration turns it into seconds, which the
 * update timer reports.
 */
public class Video___hx_ctor_xplayer_android_view_Video_101__Fun extends haxe.lang.Function
{
	public Video___hx_ctor_xplayer_android_view_Video_101__Fun(Array<Video> selfRef)
	{
		super(1, 0);
		this.selfRef = selfRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		// A bare double percentage is boxed so Runtime.toInt gets an object in both call styles.
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Video video = this.selfRef.__get(0);
		// Only the latest report is kept; each call overwrites bufferedPercent.
		video.bufferedPercent = Runtime.toInt(arg1);
		return null;
	}
	
	public Array<Video> selfRef;
}
