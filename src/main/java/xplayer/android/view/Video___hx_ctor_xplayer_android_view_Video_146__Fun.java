/*
 * Zero-argument callback that calls onPreparedEvent on the Video held in slot 0 of the shared
 * selfRef array.
 */
package xplayer.android.view;

import haxe.root.Array;

/**
 * PlayerView.onPrepared: the source can play; listeners are told.
 */
public class Video___hx_ctor_xplayer_android_view_Video_146__Fun extends haxe.lang.Function
{
	public Video___hx_ctor_xplayer_android_view_Video_146__Fun(Array<Video> selfRef)
	{
		super(0, 0);
		this.selfRef = selfRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		// Slot 0 is read on each call, so whichever Video sits there at that moment gets the
		// event.
		final Video video = this.selfRef.__get(0);
		video.onPreparedEvent();
		return null;
	}
	
	public Array<Video> selfRef;
}
