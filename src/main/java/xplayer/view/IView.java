/*
 * The contract of a logical view: setters in the set_ form for availability, persistence and
 * parent group, layout and visibility changes that may animate, and a click that is routed to a
 * function registered with setOnClickListener.
 */
package xplayer.view;

import haxe.lang.IHxObject;

/**
 * A logical view: a native view with visibility, availability and a parent group.
 */
public interface IView extends IHxObject
{
	public boolean set_available(boolean available);
	
	public boolean set_persistent(boolean persistent);
	
	public void updateLayout(Object animated);
	
	public void setVisibleAnimated(boolean visible, Object animated);
	
	public IViewGroup set_parent(IViewGroup value);
	
	public void onClickEvent();
	
	public void setOnClickListener(haxe.lang.Function func);
}
