/*
 * Extends Player with window layout parameters, show/hide, visibility state, release and a layout
 * refresh for a player shown in a window.
 */
package tv.wat.playersdk;

import android.view.WindowManager.LayoutParams;

/** 
 * Interface representing a floating player.
 * 
 */
public interface FloatingPlayer extends Player {
	
	public LayoutParams getLayoutParams();
	
	public void show(boolean visible);

	public boolean isVisible();
	
	public void release();
	
	public void updateLayout();
	
}
