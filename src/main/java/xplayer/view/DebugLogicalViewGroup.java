/*
 * A LogicalViewGroup subclass that lays out each child before the group itself. Each child
 * receives the same animated flag, with a null argument treated as false. Its other overrides only
 * fill in argument defaults and expose the two overridden methods by name to the dynamic runtime.
 */
package xplayer.view;

import android.view.View;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class DebugLogicalViewGroup extends LogicalViewGroup
{
	public DebugLogicalViewGroup(java.lang.Object name, View view, Array<IView> views) {
		super(EmptyObject.EMPTY);
		DebugLogicalViewGroup.__hx_ctor_xplayer_view_DebugLogicalViewGroup(this, name, view, views);
	}

	/**
	 * Runs LogicalViewGroup's setup on an instance made through the EmptyObject constructor, so
	 * the group is initialised only once.
	 */
	public static void __hx_ctor_xplayer_view_DebugLogicalViewGroup(DebugLogicalViewGroup group, java.lang.Object name, View view, Array<IView> views) {
		LogicalViewGroup.__hx_ctor_xplayer_view_LogicalViewGroup(group, name, view, views);
	}

	public static java.lang.Object __hx_createEmpty() {
		return new DebugLogicalViewGroup(EmptyObject.EMPTY);
	}

	public static java.lang.Object __hx_create(Array arr) {
		// Arguments are read by position: name passed as an untyped object, then view, then the
		// subview array.
		return new DebugLogicalViewGroup(arr.__get(0), ((View) (arr.__get(1)) ), ((Array) (arr.__get(2)) ));
	}

	/**
	 * Converts animated once, so every child and the group see the same value. A null argument
	 * becomes Boolean false.
	 */
	@Override public void updateLayout(java.lang.Object animated) {
		java.lang.Object animatedValue = (animated == null ? Boolean.valueOf(false) : animated);
		// A group whose subviews is null skips the child pass but still lays out itself.
		if (this.subviews != null) {
			// the Haxe iterator is driven through dynamic calls
			java.lang.Object iterator = this.subviews.iterator();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(iterator, "hasNext", null))) {
				IView view = ((IView) (haxe.lang.Runtime.callField(iterator, "next", null)) );
				view.updateLayout(animatedValue);
			}
			
		}
		
		// Runs after the loop, so the group's own layout starts only once every child has been
		// updated.
		super.updateLayout(animatedValue);
	}

	@Override public void setVisibleAnimated(boolean visible, java.lang.Object animated) {
		// The superclass receives false when the argument is omitted.
		boolean animatedValue1 = (animated == null ? false : haxe.lang.Runtime.toBool(animated));
		super.setVisibleAnimated(visible, animatedValue1);
	}

	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "updateLayout":
			{
				return new Closure(this, "updateLayout");
			}
			
			
			case "setVisibleAnimated":
			{
				return new Closure(this, "setVisibleAnimated");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}

	public DebugLogicalViewGroup(EmptyObject empty) {
		super( EmptyObject.EMPTY );
	}

}
