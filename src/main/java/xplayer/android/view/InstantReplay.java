/*
 * Wraps an InstantReplayView as a logical view. The constructor installs default selection
 * callbacks, runs the LogicalView setup with the view, and then registers handlers on the view
 * that reach back to this object through a one-element holder array. Selection bounds are read
 * live from the view, while durations, playback position and visibility are pushed to it. The
 * remaining methods give name-based access to fields and methods: they handle this class's own
 * names and hand any other name to LogicalView.
 */
package xplayer.android.view;

import android.view.View;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.root.Array;

import tv.wat.playersdk.haxe.InstantReplayView;

import xplayer.view.IInstantReplay;
import xplayer.view.LogicalView;

/*
InstantReplay controls: used to control the InstantReplayView.
 */
public class InstantReplay extends LogicalView implements IInstantReplay {
	public Function onSelectionUp;
	public Function onSelectionDown;
	public InstantReplayView instantReplayView;
	/**
	 * A backing store used only when a field read skips properties; property reads and
	 * get_selectionEnd go to the view instead.
	 */
	public double selectionStart;
	public double selectionEnd;

	/**
	 * Sets default selection callbacks, initializes the logical view and forwards the view's
	 * selection events to this instance.
	 */
	public static void __hx_ctor_xplayer_android_view_InstantReplay(xplayer.android.view.InstantReplay o, int name, InstantReplayView view) {
		// Reuses the cached static default handler and creates and caches it on first use, so
		// later constructions get the same object.
		o.onSelectionUp = xplayer.android.view.InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_62__Fun.__hx_current = ((xplayer.android.view.InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_62__Fun.__hx_current != null) ? xplayer.android.view.InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_62__Fun.__hx_current : (xplayer.android.view.InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_62__Fun.__hx_current = new xplayer.android.view.InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_62__Fun()));
		o.onSelectionDown = xplayer.android.view.InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_60__Fun.__hx_current = ((xplayer.android.view.InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_60__Fun.__hx_current != null) ? xplayer.android.view.InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_60__Fun.__hx_current : (xplayer.android.view.InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_60__Fun.__hx_current = new xplayer.android.view.InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_60__Fun()));
		// A one-element holder referencing this object, which both view handlers capture.
		haxe.root.Array<xplayer.android.view.InstantReplay> selfHolder = new haxe.root.Array<xplayer.android.view.InstantReplay>(new xplayer.android.view.InstantReplay[]{o});
		LogicalView.__hx_ctor_xplayer_view_LogicalView(o, name, ((View) (view)), false, false, false, null);
		o.instantReplayView = view;
		// Overwrites any selection handlers the view already had with handlers bound to this
		// object through the holder.
		o.instantReplayView.onSelectionDown = new xplayer.android.view.InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_33__Fun(selfHolder);
		o.instantReplayView.onSelectionUp = new xplayer.android.view.InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_34__Fun(selfHolder);
	}

	/**
	 * Allocates the object without running the constructor logic; its fields stay at their
	 * defaults until they are set.
	 */
	public InstantReplay(EmptyObject empty) {
		super(haxe.lang.EmptyObject.EMPTY);
	}

	public InstantReplay(int name, InstantReplayView view) {
		super(haxe.lang.EmptyObject.EMPTY);
		xplayer.android.view.InstantReplay.__hx_ctor_xplayer_android_view_InstantReplay(this, name, view);
	}

	public static Object __hx_createEmpty() {
		return new xplayer.android.view.InstantReplay(haxe.lang.EmptyObject.EMPTY);
	}

	/**
	 * Builds an instance from a dynamic argument list: index 0 is converted with toInt to give the
	 * name, and index 1 is cast to InstantReplayView, which throws ClassCastException for any
	 * other type.
	 */
	public static Object __hx_create(haxe.root.Array arr) {
		return new xplayer.android.view.InstantReplay(((int) (haxe.lang.Runtime.toInt(arr.__get(0)))), ((InstantReplayView) (arr.__get(1))));
	}

	/**
	 * Reads from the view rather than from the selectionEnd field, so a value written through
	 * __hx_setField does not show up here.
	 */
	public double get_selectionEnd() {
		return this.instantReplayView.getSelectionEnd();
	}


	public double get_selectionStart() {
		return this.instantReplayView.getSelectionStart();
	}


	@Override
	public void setDurations(double globalDuration, double selectionDuration) {
		this.instantReplayView.setDurations(globalDuration, selectionDuration);
	}


	@Override
	public void setPositionInSelection(double position) {
		this.instantReplayView.setPositionInSelection(position);
	}


	@Override
	public void setVisibleAnimated(boolean visible, Object animated) {
		// A null animated flag defaults to false. Example: setVisibleAnimated(true, null) marks
		// the view available and then calls the base class with (true, false).
		boolean isAnimated = ((animated == null) ? (haxe.lang.Runtime.toBool(Boolean.valueOf(false))) : (haxe.lang.Runtime.toBool(animated)));
		this.set_available(visible);
		super.setVisibleAnimated(visible, isAnimated);
	}


	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		boolean executeDefault512 = true;

		switch (field) {
			case "selectionEnd":
				executeDefault512 = false;
				this.selectionEnd = value;
				return value;


			case "selectionStart":
				executeDefault512 = false;
				this.selectionStart = value;
				return value;


			default:
				break;

		}

		if (!executeDefault512) {
			return value;
		} else {
			return super.__hx_setField_f(field, value, handleProperties);
		}
	}


	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		boolean executeDefault513 = true;

		switch (field) {
			case "instantReplayView":
				executeDefault513 = false;
				this.instantReplayView = ((InstantReplayView) (value));
				return value;


			case "onSelectionDown":
				executeDefault513 = false;
				this.onSelectionDown = ((Function) (value));
				return value;


			case "onSelectionUp":
				executeDefault513 = false;
				this.onSelectionUp = ((Function) (value));
				return value;


			case "selectionEnd":
				executeDefault513 = false;
				this.selectionEnd = haxe.lang.Runtime.toDouble(value);
				return value;


			case "selectionStart":
				executeDefault513 = false;
				this.selectionStart = haxe.lang.Runtime.toDouble(value);
				return value;


			default:
				break;

		}

		if (!executeDefault513) {
			return value;
		} else {
			return super.__hx_setField(field, value, handleProperties);
		}
	}


	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		boolean executeDefault514 = true;

		switch (field) {
			case "get_selectionEnd":
				return new Closure(this, haxe.lang.Runtime.toString("get_selectionEnd"));

			case "get_selectionStart":
				return new Closure(this, haxe.lang.Runtime.toString("get_selectionStart"));

			case "instantReplayView":
				executeDefault514 = false;
				return this.instantReplayView;


			case "onSelectionDown":
				executeDefault514 = false;
				return this.onSelectionDown;


			case "onSelectionUp":
				executeDefault514 = false;
				return this.onSelectionUp;


			case "selectionEnd":
				executeDefault514 = false;
				if (handleProperties) {
					return Double.valueOf(this.get_selectionEnd());
				} else {
					return Double.valueOf(this.selectionEnd);
				}


			case "selectionStart":
				executeDefault514 = false;
				if (handleProperties) {
					return Double.valueOf(this.get_selectionStart());
				} else {
					return Double.valueOf(this.selectionStart);
				}


			case "setDurations":
				return new Closure(this, haxe.lang.Runtime.toString("setDurations"));

			case "setPositionInSelection":
				return new Closure(this, haxe.lang.Runtime.toString("setPositionInSelection"));

			case "setVisibleAnimated":
				return new Closure(this, haxe.lang.Runtime.toString("setVisibleAnimated"));

			default:
				break;

		}

		if (!executeDefault514) {
			return null;
		} else {
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
	}


	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		boolean executeDefault515 = true;

		switch (field) {
			case "selectionEnd":
				executeDefault515 = false;
				if (handleProperties) {
					return this.get_selectionEnd();
				} else {
					return this.selectionEnd;
				}


			case "selectionStart":
				executeDefault515 = false;
				if (handleProperties) {
					return this.get_selectionStart();
				} else {
					return this.selectionStart;
				}


			default:
				break;

		}

		if (!executeDefault515) {
			return 0.0;
		} else {
			return super.__hx_getField_f(field, throwErrors, handleProperties);
		}
	}


	@Override
	public Object __hx_invokeField(String field, haxe.root.Array dynargs) {
		boolean executeDefault516 = true;

		switch (field) {
			case "get_selectionEnd":
				return this.get_selectionEnd();

			case "get_selectionStart":
				return this.get_selectionStart();

			case "setDurations":
				executeDefault516 = false;
				this.setDurations(haxe.lang.Runtime.toDouble(dynargs.__get(0)), haxe.lang.Runtime.toDouble(dynargs.__get(1)));
				break;


			case "setPositionInSelection":
				executeDefault516 = false;
				this.setPositionInSelection(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;


			case "setVisibleAnimated":
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);

		}

		if (!executeDefault516) {
			return null;
		} else {
			return super.__hx_invokeField(field, dynargs);
		}
	}


	@Override
	public void __hx_getFields(haxe.root.Array<String> baseArr) {
		baseArr.push("onSelectionUp");
		baseArr.push("onSelectionDown");
		baseArr.push("instantReplayView");
		baseArr.push("selectionEnd");
		baseArr.push("selectionStart");
		super.__hx_getFields(baseArr);
	}

}
