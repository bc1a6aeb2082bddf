/*
 * Groups logical views under one parent view, storing the children in an int-keyed map by each
 * child's name and making itself their parent. Children compute their availability and visibility
 * from this parent, so the group's updateLayout refreshes every child before itself, and a flag
 * change on the group spreads down the tree. Adding a child sets its parent to this group and
 * removing it resets the parent to null, and each of these refreshes that child. A group never
 * becomes persistent and ignores click listeners.
 */
package xplayer.view;

import _Array.ArrayIterator;

import haxe.ds.IntMap;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

public class LogicalViewGroup extends LogicalView
    implements IViewGroup
{
	public LogicalViewGroup(EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}

	public LogicalViewGroup(java.lang.Object name, android.view.View view, Array<IView> subviews)
	{
		super(haxe.lang.EmptyObject.EMPTY);
		LogicalViewGroup.__hx_ctor_xplayer_view_LogicalViewGroup(this, name, view, subviews);
	}

	public static void __hx_ctor_xplayer_view_LogicalViewGroup(LogicalViewGroup self, java.lang.Object name, android.view.View view, Array<IView> subviews)
	{
		// A null name gives 0.
		int nameValue = ((name == null)) ? (0) : Runtime.toInt(name);
		// The map must exist before the LogicalView constructor runs below, because that
		// constructor calls updateLayout, which this class overrides to walk subviews.
		self.subviews = new IntMap<IView>();
		if (( subviews != null )) 
		{
			if (( subviews.length > 0 )) 
			{
				ArrayIterator<IView> iterator = new ArrayIterator<IView>(subviews);
				// Each child is keyed by its name, read dynamically as a number and cast to int; a
				// later child with the same name replaces the earlier one in the map.
				while (Runtime.toBool(Runtime.callField(((java.lang.Object) (iterator) ), "hasNext", null)))
				{
					IView subview = ((IView) (Runtime.callField(((java.lang.Object) (iterator) ), "next", null)) );
					self.subviews.set(((int) (Runtime.getField_f(((java.lang.Object) (subview) ), "name", true)) ), subview);
					// Attaching here runs the child's updateLayout while this group's available
					// field is still false, so an attached child's Android view is first set to
					// GONE.
					Runtime.callField(((java.lang.Object) (subview) ), "set_parent", new Array<java.lang.Object>(new java.lang.Object[]{((IViewGroup) (self) )}));
				}

			}

		}

		// The earlier set_available(true) refresh inside the shared constructor still sees this
		// group's visible field as false. Its final updateLayout runs after both flags are true,
		// so it shows again each child hidden by the attach above whose own flags allow it.
		LogicalView.__hx_ctor_xplayer_view_LogicalView(((LogicalView) (self) ), nameValue, view, null, null, null, null);
	}

	public static java.lang.Object __hx_createEmpty()
	{
		return new LogicalViewGroup(haxe.lang.EmptyObject.EMPTY);
	}

	public static java.lang.Object __hx_create(Array arr)
	{
		return new LogicalViewGroup(((java.lang.Object) (arr.__get(0)) ), ((android.view.View) (arr.__get(1)) ), ((Array<IView>) (arr.__get(2)) ));
	}

	/**
	 * Children keyed by name; stays null for an instance made through the empty constructor until
	 * it is assigned.
	 */
	public IntMap<IView> subviews;

	/**
	 * A null view is ignored. set_parent then refreshes the child against this group's flags.
	 */
	public void addToSubviews(IView view)
	{
		if (( view != null )) 
		{
			this.subviews.set(((int) (Runtime.getField_f(((java.lang.Object) (view) ), "name", true)) ), view);
			Runtime.callField(((java.lang.Object) (view) ), "set_parent", new Array<java.lang.Object>(new java.lang.Object[]{((IViewGroup) (this) )}));
		}

	}

	public void addView(IView view)
	{
		this.addToSubviews(view);
	}

	public void insertViewBelow(IView view, int belowName)
	{
		this.addToSubviews(view);
	}

	public void insertViewAbove(IView view, int aboveName)
	{
		this.addToSubviews(view);
	}

	/**
	 * An unknown name returns null and changes nothing. Otherwise the child is removed from the
	 * map and detached, and set_parent(null) refreshes it so that its own flags alone decide
	 * whether it is shown.
	 */
	public IView removeView(int name)
	{
		IView out = null;
		if (( !( this.subviews.exists(name) ) )) 
		{
			out = null;
		}
		else
		{
			out = this.getView(name);
			this.subviews.remove(name);
			Runtime.callField(((java.lang.Object) (out) ), "set_parent", new Array<java.lang.Object>(new java.lang.Object[]{null}));
		}

		return out;
	}

	/**
	 * Each child is detached before its physicalView is cleared, so the refresh from the detach
	 * still reaches the Android view; after that, the child's updateLayout calls do nothing on
	 * screen. The map is replaced after the loop rather than changed while it is being iterated.
	 */
	public void removeAllViews()
	{
		java.lang.Object iterator = this.subviews.iterator();
		while (Runtime.toBool(Runtime.callField(iterator, "hasNext", null)))
		{
			IView view = ((IView) (Runtime.callField(iterator, "next", null)) );
			Runtime.callField(((java.lang.Object) (view) ), "set_parent", new Array<java.lang.Object>(new java.lang.Object[]{null}));
			Runtime.setField(((java.lang.Object) (view) ), "physicalView", null);
		}

		this.subviews = new IntMap<IView>();
	}

	/**
	 * Returns null when no child has that name.
	 */
	public IView getView(int name)
	{
		if (( !( this.subviews.exists(name) ) )) 
		{
			return null;
		}

		return this.subviews.get(name);
	}

	/**
	 * Ignores the argument, so a group's persistent flag stays false, including during
	 * construction, and a group always follows its parent's visibility.
	 */
	@Override public boolean set_persistent(boolean persistent)
	{
		return true;
	}

	/**
	 * Children are refreshed first with the same animated flag, then this group's own view. The
	 * order does not change the results, because children read this group's flags rather than its
	 * Android view. The null check covers groups made through the empty constructor.
	 */
	@Override public void updateLayout(java.lang.Object animated)
	{
		boolean isAnimated = ((animated == null)) ? (false) : Runtime.toBool(animated);
		if (( this.subviews != null )) 
		{
			java.lang.Object iterator = this.subviews.iterator();
			while (Runtime.toBool(Runtime.callField(iterator, "hasNext", null)))
			{
				IView subView = ((IView) (Runtime.callField(iterator, "next", null)) );
				subView.updateLayout(isAnimated);
			}

		}

		super.updateLayout(isAnimated);
	}

	/**
	 * Both click overrides do nothing, so a group never registers a listener on its Android view.
	 */
	@Override public void onClickEvent()
	{
	}

	@Override public void setOnClickListener(haxe.lang.Function func)
	{
	}

	/**
	 * Only subviews is handled here; every other name falls through to LogicalView, which keeps
	 * its setter routing.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "subviews":
			{
				this.subviews = ((IntMap<IView>) (value) );
				return value;
			}


		}

		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Adds closures for the group's methods, including the ones it overrides, and direct access to
	 * subviews; other names are answered by LogicalView.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "set_persistent":
			{
				return new haxe.lang.Closure(this, Runtime.toString("set_persistent"));
			}


			case "onClickEvent":
			{
				return new haxe.lang.Closure(this, Runtime.toString("onClickEvent"));
			}


			case "subviews":
			{
				return this.subviews;
			}


			case "addView":
			{
				return new haxe.lang.Closure(this, Runtime.toString("addView"));
			}


			case "addToSubviews":
			{
				return new haxe.lang.Closure(this, Runtime.toString("addToSubviews"));
			}


			case "removeAllViews":
			{
				return new haxe.lang.Closure(this, Runtime.toString("removeAllViews"));
			}


			case "insertViewAbove":
			{
				return new haxe.lang.Closure(this, Runtime.toString("insertViewAbove"));
			}


			case "insertViewBelow":
			{
				return new haxe.lang.Closure(this, Runtime.toString("insertViewBelow"));
			}


			case "getView":
			{
				return new haxe.lang.Closure(this, Runtime.toString("getView"));
			}


			case "updateLayout":
			{
				return new haxe.lang.Closure(this, Runtime.toString("updateLayout"));
			}


			case "setOnClickListener":
			{
				return new haxe.lang.Closure(this, Runtime.toString("setOnClickListener"));
			}


			case "removeView":
			{
				return new haxe.lang.Closure(this, Runtime.toString("removeView"));
			}


		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	/**
	 * The hash-code switch narrows the candidate and the equals check confirms it; a mismatch
	 * breaks out to LogicalView's dispatcher. The overridden methods are passed to
	 * Runtime.slowCallField instead of being called directly here.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs)
	{
		switch (field.hashCode())
		{
			case -1148522778:
			{
				if (field.equals("addView")) 
				{
					this.addView(((IView) (dynargs.__get(0)) ));
					return null;
				}

				break;
			}


			case 1098630473:
			{
				if (field.equals("removeView")) 
				{
					return this.removeView(Runtime.toInt(dynargs.__get(0)));
				}

				break;
			}


			case 762093011:
			{
				if (field.equals("insertViewBelow")) 
				{
					this.insertViewBelow(((IView) (dynargs.__get(0)) ), Runtime.toInt(dynargs.__get(1)));
					return null;
				}

				break;
			}


			case -1157978797:
			{
				if (field.equals("updateLayout")) 
				{
					return Runtime.slowCallField(this, field, dynargs);
				}

				break;
			}


			case -1597360645:
			{
				if (field.equals("setOnClickListener")) 
				{
					return Runtime.slowCallField(this, field, dynargs);
				}

				break;
			}


			case 195175921:
			{
				if (field.equals("removeAllViews")) 
				{
					this.removeAllViews();
					return null;
				}

				break;
			}


			case -2058695862:
			{
				if (field.equals("addToSubviews")) 
				{
					this.addToSubviews(((IView) (dynargs.__get(0)) ));
					return null;
				}

				break;
			}


			case -75062501:
			{
				if (field.equals("getView")) 
				{
					return this.getView(Runtime.toInt(dynargs.__get(0)));
				}

				break;
			}


			case 761083199:
			{
				if (field.equals("insertViewAbove")) 
				{
					this.insertViewAbove(((IView) (dynargs.__get(0)) ), Runtime.toInt(dynargs.__get(1)));
					return null;
				}

				break;
			}


			case 1815869076:
			{
				if (field.equals("set_persistent")) 
				{
					return Runtime.slowCallField(this, field, dynargs);
				}

				break;
			}


			case -1755229903:
			{
				if (field.equals("onClickEvent")) 
				{
					return Runtime.slowCallField(this, field, dynargs);
				}

				break;
			}


		}

		return super.__hx_invokeField(field, dynargs);
	}

	/**
	 * Adds subviews before the names that LogicalView reports.
	 */
	@Override public void __hx_getFields(Array<java.lang.String> baseArr)
	{
		baseArr.push("subviews");
		super.__hx_getFields(baseArr);
	}


}
