/*
 * Zero-argument timer callback that calls updatePosition on the Video in slot 0 of the current
 * array, read again at every tick.
 */
package xplayer.android.view;

import haxe.root.Array;

/**
 * Update timer tick: polls position and buffered duration.
 */
public class Video_resetUpdate_311__Fun extends haxe.lang.Function
{
	public Video_resetUpdate_311__Fun(Array<Video> current)
	{
		super(0, 0);
		this.current = current;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		this.current.__get(0).updatePosition();
		return null;
	}
	
	public Array<Video> current;
}
