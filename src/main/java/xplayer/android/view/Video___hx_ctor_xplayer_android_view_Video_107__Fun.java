/*
 * Turns a tap on the player view into the Video's click event, reading the Video from its holder
 * on each call.
 */
package xplayer.android.view;

import haxe.root.Array;

/**
 * PlayerView.onTapped: a tap on the video is a click for the listeners.
 */
public class Video___hx_ctor_xplayer_android_view_Video_107__Fun extends haxe.lang.Function
{
	public Video___hx_ctor_xplayer_android_view_Video_107__Fun(Array<Video> selfRef)
	{
		super(0, 0);
		this.selfRef = selfRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Video video = this.selfRef.__get(0);
		video.onClickEvent();
		return null;
	}
	
	public Array<Video> selfRef;
}
