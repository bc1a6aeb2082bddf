/*
 * Maps each MatchEventType to two drawable resource ids, one for icons above the timeline and one
 * for icons below, and forwards button, separator, label and layout requests to a
 * TimelineComponent. The constructor stores the bridge View and builds both icon maps before any
 * lookup can run. No constructor sets the fragment; it must be assigned afterwards, directly or
 * through __hx_setField("fragment"). Until then every forwarding method does nothing and the two
 * creating methods return null. The __hx_ methods let the Haxe runtime read, write and call
 * members by their string names.
 */
package xplayer.view;

import android.view.View;

import haxe.ds.EnumValueMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import tv.wat.playersdk.player.TimelineComponent;

import xplayer.model.MatchEventType;

public class HelperTimelineView extends HxObject
{
	/**
	 * Builds an instance without running initialization, so bridge, fragment and both icon maps
	 * stay null; __hx_createEmpty relies on this.
	 */
	public HelperTimelineView(EmptyObject empty)
	{
	}
	
	public HelperTimelineView(View bridge)
	{
		xplayer.view.HelperTimelineView.__hx_ctor_xplayer_view_HelperTimelineView(this, bridge);
	}
	
	/**
	 * Shared constructor body. The maps must exist before fillIcons runs, because fillIcons only
	 * calls set on them.
	 */
	public static void __hx_ctor_xplayer_view_HelperTimelineView(xplayer.view.HelperTimelineView __temp_me947, android.view.View bridge)
	{
		__temp_me947.bridge = bridge;
		__temp_me947.iconsUp = new haxe.ds.EnumValueMap<>();
		__temp_me947.iconsDown = new haxe.ds.EnumValueMap<>();
		((xplayer.view.HelperTimelineView) (__temp_me947) ).fillIcons();
	}
	
	public static Object __hx_createEmpty()
	{
		return new xplayer.view.HelperTimelineView(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	/**
	 * Reflective factory: the first array element is taken as the bridge View.
	 */
	public static Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.view.HelperTimelineView(((android.view.View) (arr.__get(0)) ));
	}
	
	
	public View bridge;
	
	/**
	 * Target of every timeline call. It stays null until assigned from outside, and each method
	 * below checks it before use.
	 */
	public TimelineComponent fragment;
	
	/**
	 * Keys are event types and values are boxed int drawable ids for the top variant. The values
	 * are typed as Object, so readers convert them with Runtime.toInt.
	 */
	public EnumValueMap<MatchEventType, Object> iconsUp;
	
	public EnumValueMap<MatchEventType, Object> iconsDown;
	
	/**
	 * Fills the same six event types in each map; a MatchEventType not listed here has no entry in
	 * either map. Calling it again sets the same keys to the same ids.
	 */
	public void fillIcons()
	{
		this.iconsUp.set(MatchEventType.Other, tv.wat.playersdk.R.drawable.action_other_top);
		this.iconsUp.set(MatchEventType.Goal, tv.wat.playersdk.R.drawable.action_goal_top);
		this.iconsUp.set(MatchEventType.YellowCard, tv.wat.playersdk.R.drawable.action_yellow_top);
		this.iconsUp.set(MatchEventType.RedCard, tv.wat.playersdk.R.drawable.action_red_top);
		this.iconsUp.set(MatchEventType.DoubleYellowCard, tv.wat.playersdk.R.drawable.action_double_yellow_top);
		this.iconsUp.set(MatchEventType.Change, tv.wat.playersdk.R.drawable.action_change_top);
		
		this.iconsDown.set(MatchEventType.Other, tv.wat.playersdk.R.drawable.action_other_bottom);
		this.iconsDown.set(MatchEventType.Goal, tv.wat.playersdk.R.drawable.action_goal_bottom);
		this.iconsDown.set(MatchEventType.YellowCard, tv.wat.playersdk.R.drawable.action_yellow_bottom);
		this.iconsDown.set(MatchEventType.RedCard, tv.wat.playersdk.R.drawable.action_red_bottom);
		this.iconsDown.set(MatchEventType.DoubleYellowCard, tv.wat.playersdk.R.drawable.action_double_yellow_bottom);
		this.iconsDown.set(MatchEventType.Change, tv.wat.playersdk.R.drawable.action_change_bottom);
		
	}
	
	
	/**
	 * Picks the top or bottom icon id for the event type and asks the fragment to build a view for
	 * it. For example, Goal with isUp true gives action_goal_top. The icon lookup runs even when
	 * fragment is null, and in that case the method returns null.
	 */
	public View createEventButton(MatchEventType typeEvent, boolean isUp)
	{
		int idImg = 0;
		if (isUp) idImg = haxe.lang.Runtime.toInt(this.iconsUp.get(typeEvent)); else idImg = haxe.lang.Runtime.toInt(this.iconsDown.get(typeEvent));
		View btn = null;
		if (this.fragment != null) btn = this.fragment.createTimelineEvent(idImg);
		return btn;
	}
	
	
	/**
	 * Places a button, such as one from createEventButton, at the given time; isStart is passed
	 * through unchanged.
	 */
	public void addEventButtonOnTimeline(View btn, boolean isStart, double time)
	{
		if (this.fragment != null) this.fragment.addEventOnTimeline(btn, isStart, time);
	}
	
	
	public void removeEventButtons()
	{
		if (this.fragment != null) this.fragment.removeEvents();
	}
	
	
	public void removeSeparatorViews()
	{
		if (this.fragment != null) this.fragment.removeSeparators();
	}
	
	
	/**
	 * Returns null while no fragment is set, so callers must handle a null View.
	 */
	public View createSeparator(double time, String format)
	{
		View v = null;
		if (this.fragment != null) v = this.fragment.createSeparatorForTimeline(time, format);
		return v;
	}
	
	
	public void setTimelineLabelsState(boolean state)
	{
		if (this.fragment != null) this.fragment.setTimelineLabelsState(state);
	}
	
	
	public void onNewLayout()
	{
		if (this.fragment != null) this.fragment.onNewLayout();
	}
	
	
	public void beforeAnimate()
	{
		if (this.fragment != null) this.fragment.beforeAnimate();
	}
	
	
	/**
	 * Assigns a field by name for the Haxe runtime and returns the stored value; names not handled
	 * here go to HxObject. The casts throw ClassCastException when value has the wrong type.
	 */
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "bridge":
			{
				return this.bridge = ((android.view.View) (value) );
			}
			
			
			case "iconsDown":
			{
				this.iconsDown = ((EnumValueMap<MatchEventType, Object>) (value) );
				return value;
			}
			
			
			case "iconsUp":
			{
				this.iconsUp = ((EnumValueMap<MatchEventType, Object>) (value) );
				return value;
			}
			
			
			case "fragment":
			{
				this.fragment = ((tv.wat.playersdk.player.TimelineComponent) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Method names yield a Closure bound to this instance, field names yield the current value,
	 * and any other name is passed to the superclass.
	 */
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "fillIcons":
			{
				return new Closure(this, haxe.lang.Runtime.toString("fillIcons"));
			}
			
			
			case "beforeAnimate":
			{
				return new Closure(this, haxe.lang.Runtime.toString("beforeAnimate"));
			}
			
			
			case "onNewLayout":
			{
				return new Closure(this, haxe.lang.Runtime.toString("onNewLayout"));
			}
			
			
			case "removeEventButtons":
			{
				return new Closure(this, haxe.lang.Runtime.toString("removeEventButtons"));
			}
			
			
			case "addEventButtonOnTimeline":
			{
				return new Closure(this, haxe.lang.Runtime.toString("addEventButtonOnTimeline"));
			}
			
			
			case "createSeparator":
			{
				return new Closure(this, haxe.lang.Runtime.toString("createSeparator"));
			}
			
			
			case "createEventButton":
			{
				return new Closure(this, haxe.lang.Runtime.toString("createEventButton"));
			}
			
			
			case "removeSeparatorViews":
			{
				return new Closure(this, haxe.lang.Runtime.toString("removeSeparatorViews"));
			}
			
			
			case "setTimelineLabelsState":
			{
				return new Closure(this, haxe.lang.Runtime.toString("setTimelineLabelsState"));
			}
			
			
			case "bridge":
			{
				return this.bridge;
			}
			
			
			case "iconsDown":
			{
				return this.iconsDown;
			}
			
			
			case "iconsUp":
			{
				return this.iconsUp;
			}
			
			
			case "fragment":
			{
				return this.fragment;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Calls a method by name, converting the entries of dynargs to the parameter types in order.
	 * Void methods return null, and the two creating methods return their View.
	 */
	@Override public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "fillIcons":
			{
				this.fillIcons();
				return null;
			}
			
			
			case "beforeAnimate":
			{
				this.beforeAnimate();
				return null;
			}
			
			
			case "onNewLayout":
			{
				this.onNewLayout();
				return null;
			}
			
			
			case "removeEventButtons":
			{
				this.removeEventButtons();
				return null;
			}
			
			
			case "addEventButtonOnTimeline":
			{
				this.addEventButtonOnTimeline(((android.view.View) (dynargs.__get(0)) ), ((boolean) (haxe.lang.Runtime.toBool(dynargs.__get(1))) ), haxe.lang.Runtime.toDouble(dynargs.__get(2)));
				return null;
			}
			
			
			case "createSeparator":
			{
				return this.createSeparator(haxe.lang.Runtime.toDouble(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
			}
			
			
			case "createEventButton":
			{
				return this.createEventButton(((xplayer.model.MatchEventType) (dynargs.__get(0)) ), ((boolean) (haxe.lang.Runtime.toBool(dynargs.__get(1))) ));
			}
			
			
			case "removeSeparatorViews":
			{
				this.removeSeparatorViews();
				return null;
			}
			
			
			case "setTimelineLabelsState":
			{
				this.setTimelineLabelsState(((boolean) (haxe.lang.Runtime.toBool(dynargs.__get(0))) ));
				return null;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
	}
	
	
	/**
	 * Adds this class's four field names, then lets the superclass append its own.
	 */
	@Override public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("fragment");
		baseArr.push("bridge");
		baseArr.push("iconsDown");
		baseArr.push("iconsUp");
		super.__hx_getFields(baseArr);
	}
	
	
}
