/*
 * Mirrors one Android view with logical visibility flags and keeps the real view either shown or
 * set to GONE to match them. A view counts as shown only when it is both available and visible.
 * Each of those values also depends on the parent group's value, except that a persistent view
 * ignores its parent's visibility but not its availability. Every setter that changes a flag, and
 * set_parent, calls updateLayout, which recomputes get_isVisible and touches the Android view only
 * when its hidden state must change. The __hx_ methods let the dynamic runtime read, write and
 * invoke members by name.
 */
package xplayer.view;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Std;

public class LogicalView extends HxObject
    implements IView
{
	public LogicalView(EmptyObject empty)
	{
	}

	public LogicalView(int name, android.view.View view, java.lang.Object _persistent, java.lang.Object _visible, java.lang.Object _available, LogicalViewGroup parent)
	{
		LogicalView.__hx_ctor_xplayer_view_LogicalView(this, name, view, _persistent, _visible, _available, parent);
	}

	public static void __hx_ctor_xplayer_view_LogicalView(LogicalView self, int name, android.view.View view, java.lang.Object _persistent, java.lang.Object _visible, java.lang.Object _available, LogicalViewGroup parent)
	{
		// Omitted flags default to available true, visible true and persistent false.
		java.lang.Object availableValue = ((_available == null) ? ((java.lang.Object) (true) ) : _available);
		java.lang.Object visibleValue = ((_visible == null) ? ((java.lang.Object) (true) ) : _visible);
		// These setters run before physicalView is assigned, so their updateLayout calls find no
		// view and change nothing on screen. A new boolean field starts false, so
		// set_available(true) does run updateLayout, while set_persistent(false) does not.
		self.set_persistent(Runtime.toBool(((_persistent == null) ? ((java.lang.Object) (false) ) : _persistent)));
		self.set_available(Runtime.toBool(availableValue));
		// visible is written directly, with no refresh; the final updateLayout below applies it
		// once the view and parent are in place.
		self.visible = Runtime.toBool(visibleValue);
		self.physicalView = view;
		self.name = name;
		// set_parent refreshes only when the value differs from the current null, so passing no
		// parent does nothing here.
		self.set_parent(parent);
		// This is the call that first applies the computed state to the Android view. Without it,
		// a view built with no parent would keep whatever Android visibility it already had.
		self.updateLayout(null);
	}

	public static java.lang.Object __hx_createEmpty()
	{
		return new LogicalView(haxe.lang.EmptyObject.EMPTY);
	}

	public static java.lang.Object __hx_create(Array arr)
	{
		return new LogicalView(Runtime.toInt(arr.__get(0)), ((android.view.View) (arr.__get(1)) ), ((java.lang.Object) (arr.__get(2)) ), ((java.lang.Object) (arr.__get(3)) ), ((java.lang.Object) (arr.__get(4)) ), ((LogicalViewGroup) (arr.__get(5)) ));
	}

	/**
	 * The view's own availability flag; get_availability combines it with the parent's.
	 */
	public boolean available;

	/**
	 * Refreshes only on a real change, so setting the current value again costs nothing; returns
	 * true for any input.
	 */
	public boolean set_available(boolean available)
	{
		if (( this.available != available )) 
		{
			this.available = available;
			this.updateLayout(null);
		}

		return true;
	}

	/**
	 * True only if this flag is true and either there is no parent or the parent's
	 * get_availability, called by name through Runtime.callField, is true. For a LogicalViewGroup
	 * parent that call checks its own parent in turn.
	 */
	public boolean get_availability()
	{
		return ((this.available && ((this.parent == null) || Runtime.toBool(Runtime.callField(this.parent, "get_availability", null)))));
	}

	/**
	 * persistent lets a view stay visible when its parent is not, as long as its own visible flag
	 * is true. For example, with visible true, persistent true and parent visibility false, the
	 * result is true; with persistent false it is false.
	 */
	public boolean get_visibility()
	{
		return ((this.visible && ((this.parent == null) || Runtime.toBool(Runtime.callField(this.parent, "get_visibility", null)) || this.persistent)));
	}

	/**
	 * Availability has no persistent exception, so a persistent child of an unavailable group
	 * still returns false here.
	 */
	public boolean get_isVisible()
	{
		return ((this.get_availability() && this.get_visibility()));
	}

	/**
	 * Text that lists the three raw flags and the two combined values.
	 */
	public java.lang.String get_visibilityString()
	{
		return (((((((("available:" + Std.string(this.available)) + " persistent:") + Std.string(this.persistent)) + " visible:") + Std.string(this.visible)) + " visibility:") + Std.string(this.get_visibility())) + " availability:") + Std.string(this.get_availability());
	}

	/**
	 * When true, the parent's visibility is ignored in get_visibility.
	 */
	public boolean persistent;

	public boolean set_persistent(boolean persistent)
	{
		if (( this.persistent != persistent )) 
		{
			this.persistent = persistent;
			this.updateLayout(null);
		}

		return true;
	}

	/**
	 * May be null; updateLayout and setOnClickListener check for that, but get_hidden and
	 * set_hidden require it to be set.
	 */
	public android.view.View physicalView;

	public boolean get_hidden()
	{
		// Only Android's View.GONE (8) counts as hidden; any other visibility state reads as
		// shown.
		return (( this.physicalView.getVisibility() == 8 ));
	}

	public void set_hidden(boolean hidden)
	{
		// true sets GONE (8), which also removes the view from layout; false sets VISIBLE (0).
		this.physicalView.setVisibility((( hidden ) ? (8) : (0) ));
	}

	public void updateLayout(java.lang.Object animated)
	{
		// A null animated argument means false.
		boolean isAnimated = ((animated == null)) ? (false) : Runtime.toBool(animated);
		// Nothing happens on screen while no Android view is attached, for example during
		// construction or after removeAllViews has cleared it.
		if (( this.physicalView != null )) 
		{
			boolean hasToHide = !( this.get_isVisible() );
			// Comparing first avoids calling setVisibility when the state already matches.
			if (( this.get_hidden() != hasToHide )) 
			{
				// Both branches apply the change immediately, without an animation
				if (isAnimated) 
				{
					this.set_hidden(hasToHide);
				}
				else
				{
					this.set_hidden(hasToHide);
				}

			}

		}

	}

	/**
	 * Refreshes only when the flag actually changes. Writing "visible" through __hx_setField
	 * stores the field without any refresh.
	 */
	public void setVisibleAnimated(boolean visible, java.lang.Object animated)
	{
		boolean isAnimated = ((animated == null)) ? (false) : Runtime.toBool(animated);
		if (( this.visible != visible )) 
		{
			this.visible = visible;
			this.updateLayout(isAnimated);
		}

	}

	public boolean visible;

	/**
	 * Null for a top-level view, in which case the view's own flags alone decide.
	 */
	public IViewGroup parent;

	/**
	 * Refreshes only when the parent really changes; returns the value passed in.
	 */
	public IViewGroup set_parent(IViewGroup value)
	{
		if (( this.parent != value )) 
		{
			this.parent = value;
			this.updateLayout(null);
		}

		return value;
	}

	public void onClickEvent()
	{
	}

	/**
	 * The function is boxed in a one-element Array and wrapped in a listener. Nothing is
	 * registered if no Android view is attached at the time of the call, and a view attached later
	 * does not receive it.
	 */
	public void setOnClickListener(haxe.lang.Function func)
	{
		Array<haxe.lang.Function> boxedFunc = new Array<haxe.lang.Function>(new haxe.lang.Function[]{func});
		android.view.View view = ((android.view.View) (this.physicalView) );
		if (( view != null )) 
		{
			view.setOnClickListener(new tv.wat.playersdk.haxe.HaxeOnClickListener(new LogicalView_setOnClickListener_134__Fun(boxedFunc)));
		}

	}

	/**
	 * The int key under which a LogicalViewGroup stores this view in its subviews map.
	 */
	public int name;

	/**
	 * Numeric write path: the hash-code switch only narrows the candidate and the equals check
	 * confirms it. The double is truncated to int, so 3.9 becomes 3.
	 */
	public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 3373707:
			{
				if (field.equals("name")) 
				{
					this.name = ((int) (value) );
					return value;
				}

				break;
			}


		}

		return super.__hx_setField_f(field, value, handleProperties);
	}

	/**
	 * With handleProperties true, available, parent and persistent go through their setters and
	 * refresh the layout; with false, the raw field is written with no refresh. visible,
	 * physicalView and name are always written raw.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "available":
			{
				if (handleProperties) 
				{
					this.set_available(Runtime.toBool(value));
					return value;
				}

				this.available = Runtime.toBool(value);
				return value;
			}


			case "parent":
			{
				if (handleProperties) 
				{
					this.set_parent(((IViewGroup) (value) ));
					return value;
				}

				this.parent = ((IViewGroup) (value) );
				return value;
			}


			case "visible":
			{
				this.visible = Runtime.toBool(value);
				return value;
			}


			case "physicalView":
			{
				this.physicalView = ((android.view.View) (value) );
				return value;
			}


			case "name":
			{
				this.name = Runtime.toInt(value);
				return value;
			}


			case "persistent":
			{
				if (handleProperties) 
				{
					this.set_persistent(Runtime.toBool(value));
					return value;
				}

				this.persistent = Runtime.toBool(value);
				return value;
			}


		}

		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Method names return a Closure bound to this. isVisible, availability, visibility and
	 * visibilityString are recomputed through their getters on every read, while the plain fields
	 * return their stored values. Any other name is handed to HxObject.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "set_hidden":
			{
				return new haxe.lang.Closure(this, Runtime.toString("set_hidden"));
			}


			case "get_isVisible":
			{
				return new haxe.lang.Closure(this, Runtime.toString("get_isVisible"));
			}


			case "set_persistent":
			{
				return new haxe.lang.Closure(this, Runtime.toString("set_persistent"));
			}


			case "available":
			{
				return this.available;
			}


			case "get_hidden":
			{
				return new haxe.lang.Closure(this, Runtime.toString("get_hidden"));
			}


			case "onClickEvent":
			{
				return new haxe.lang.Closure(this, Runtime.toString("onClickEvent"));
			}


			case "set_available":
			{
				return new haxe.lang.Closure(this, Runtime.toString("set_available"));
			}


			case "get_visibility":
			{
				return new haxe.lang.Closure(this, Runtime.toString("get_visibility"));
			}


			case "parent":
			{
				return this.parent;
			}


			case "isVisible":
			{
				return this.get_isVisible();
			}


			case "setVisibleAnimated":
			{
				return new haxe.lang.Closure(this, Runtime.toString("setVisibleAnimated"));
			}


			case "set_parent":
			{
				return new haxe.lang.Closure(this, Runtime.toString("set_parent"));
			}


			case "visibilityString":
			{
				return this.get_visibilityString();
			}


			case "physicalView":
			{
				return this.physicalView;
			}


			case "get_visibilityString":
			{
				return new haxe.lang.Closure(this, Runtime.toString("get_visibilityString"));
			}


			case "persistent":
			{
				return this.persistent;
			}


			case "setOnClickListener":
			{
				return new haxe.lang.Closure(this, Runtime.toString("setOnClickListener"));
			}


			case "get_availability":
			{
				return new haxe.lang.Closure(this, Runtime.toString("get_availability"));
			}


			case "updateLayout":
			{
				return new haxe.lang.Closure(this, Runtime.toString("updateLayout"));
			}


			case "name":
			{
				return this.name;
			}


			case "availability":
			{
				return this.get_availability();
			}


			case "visibility":
			{
				return this.get_visibility();
			}


			case "visible":
			{
				return this.visible;
			}


		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	/**
	 * Numeric read path for name only, returned as a double.
	 */
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 3373707:
			{
				if (field.equals("name")) 
				{
					return ((double) (this.name) );
				}

				break;
			}


		}

		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	/**
	 * Dispatches by method name and takes arguments from dynargs by position; methods that return
	 * nothing give null.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs)
	{
		switch (field)
		{
			case "set_persistent":
			{
				return this.set_persistent(Runtime.toBool(dynargs.__get(0)));
			}


			case "get_availability":
			{
				return this.get_availability();
			}


			case "set_available":
			{
				return this.set_available(Runtime.toBool(dynargs.__get(0)));
			}


			case "set_parent":
			{
				return this.set_parent(((IViewGroup) (dynargs.__get(0)) ));
			}


			case "get_isVisible":
			{
				return this.get_isVisible();
			}


			case "get_visibilityString":
			{
				return this.get_visibilityString();
			}


			case "set_hidden":
			{
				this.set_hidden(Runtime.toBool(dynargs.__get(0)));
				return null;
			}


			case "get_hidden":
			{
				return this.get_hidden();
			}


			case "updateLayout":
			{
				this.updateLayout(dynargs.__get(0));
				return null;
			}


			case "setVisibleAnimated":
			{
				this.setVisibleAnimated(Runtime.toBool(dynargs.__get(0)), dynargs.__get(1));
				return null;
			}


			case "onClickEvent":
			{
				this.onClickEvent();
				return null;
			}


			case "get_visibility":
			{
				return this.get_visibility();
			}


			case "setOnClickListener":
			{
				this.setOnClickListener(((haxe.lang.Function) (dynargs.__get(0)) ));
				return null;
			}


		}

		return super.__hx_invokeField(field, dynargs);
	}

	/**
	 * Adds the stored field names and computed property names, then lets the superclass add its
	 * own.
	 */
	@Override public void __hx_getFields(Array<java.lang.String> baseArr)
	{
		baseArr.push("visibility");
		baseArr.push("availability");
		baseArr.push("visibilityString");
		baseArr.push("isVisible");
		baseArr.push("parent");
		baseArr.push("available");
		baseArr.push("visible");
		baseArr.push("persistent");
		baseArr.push("name");
		baseArr.push("physicalView");
		super.__hx_getFields(baseArr);
	}


}
