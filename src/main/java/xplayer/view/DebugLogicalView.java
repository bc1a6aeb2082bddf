/*
 * A LogicalView subclass that changes no behaviour beyond argument defaults. Both overrides turn a
 * null animated argument into false before delegating to LogicalView, and __hx_getField exposes
 * them by name to the dynamic runtime.
 */
package xplayer.view;

import android.view.View;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class DebugLogicalView extends LogicalView
{
	/**
	 * Calls the EmptyObject super constructor so that no initialisation runs there. The static
	 * helper then performs LogicalView's setup exactly once.
	 */
	public DebugLogicalView(int name, View view, java.lang.Object persistent, java.lang.Object visible, java.lang.Object available, LogicalViewGroup parent) {
		super(EmptyObject.EMPTY);
		DebugLogicalView.__hx_ctor_xplayer_view_DebugLogicalView(this, name, view, persistent, visible, available, parent);
	}

	public static void __hx_ctor_xplayer_view_DebugLogicalView(DebugLogicalView logicalView, int name, View view, java.lang.Object persistent, java.lang.Object visible, java.lang.Object available, LogicalViewGroup parent) {
		LogicalView.__hx_ctor_xplayer_view_LogicalView(logicalView, name, view, persistent, visible, available, parent);
	}

	public static java.lang.Object __hx_createEmpty() {
		return new DebugLogicalView(EmptyObject.EMPTY);
	}

	/**
	 * Arguments are read by position in constructor order: name (converted to int), view,
	 * persistent, visible, available and parent.
	 */
	public static java.lang.Object __hx_create(Array arr) {
		return new DebugLogicalView(haxe.lang.Runtime.toInt(arr.__get(0)), ((View) (arr.__get(1)) ), arr.__get(2), arr.__get(3), arr.__get(4), ((LogicalViewGroup) (arr.__get(5)) ));
	}

	@Override public void updateLayout(java.lang.Object animated) {
		// Keeps the value boxed because updateLayout takes an Object. A null becomes Boolean
		// false, and a non-null value is passed on as is.
		java.lang.Object animatedValue = (animated == null ? Boolean.valueOf(false) : animated);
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

	public DebugLogicalView(EmptyObject empty) {
		super( EmptyObject.EMPTY );
	}

}
