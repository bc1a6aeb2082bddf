/*
 * Carries one event through dispatch: a type string, a cancelable flag fixed at construction, two
 * stop flags, and the target and current target objects that a dispatcher fills in.
 * stopPropagation and stopImmediatePropagation change the flags only when the event is cancelable.
 * EventDispatcher.dispatchEvent reads isCancelledNow after each listener and ends its loop when it
 * is set. The __hx_ methods give the Haxe runtime access by name: plain fields are read and
 * written directly, property names such as target go through the getters and setters, and method
 * names come back as Closure objects bound to this instance.
 */
package xplayer.events;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

public class Event extends HxObject {

	/**
	 * Creates an instance without running the constructor body, so every field keeps its Java
	 * default (null or false) until it is set; __hx_createEmpty relies on this.
	 */
	public Event(EmptyObject empty) {
	}

	public Event(final String type, Object cancelable) {
		__hx_ctor_xplayer_events_Event(this, type, cancelable);
	}

	/**
	 * Shared constructor body. Both stop flags start false and both targets start null, which lets
	 * a dispatcher fill in the targets on the first dispatch. Example: passing null for
	 * cancelableArg gives _cancelable false, so later stop calls have no effect.
	 */
	public static void __hx_ctor_xplayer_events_Event(Event instance, String type, Object cancelableArg) {
		// cancelable defaults to false when omitted
		boolean cancelable = (cancelableArg == null) ? (haxe.lang.Runtime.toBool(false)) : (haxe.lang.Runtime.toBool((cancelableArg)));
		{
			instance._type = type;
			instance._cancelable = cancelable;
			instance._isCancelled = false;
			instance._isCancelledNow = false;
			instance._target = null;
			instance._currentTarget = null;
		}
	}

	public static Object __hx_createEmpty() {
		return new Event(EmptyObject.EMPTY);
	}

	/**
	 * Builds an event from a runtime argument array: element 0 is converted to the type string,
	 * and element 1 is passed as the cancelable value, which may be null.
	 */
	public static Object __hx_create(Array arr) {
		return new Event(haxe.lang.Runtime.toString(arr.__get(0)), (arr.__get(1)));
	}

	public boolean _cancelable;

	public Object _currentTarget;

	/**
	 * Both stop methods set this flag, but EventDispatcher.dispatchEvent ends its listener loop
	 * only on _isCancelledNow.
	 */
	public boolean _isCancelled;

	public boolean _isCancelledNow;

	public Object _target;

	public String _type;

	/**
	 * Copies only the type and the cancelable flag. The copy starts with both stop flags cleared
	 * and with no target or current target, so it can be dispatched afresh.
	 */
	@Override
	public Event clone() {
		return new Event(haxe.lang.Runtime.toString(this.get_type()), this.get_cancelable());
	}

	public boolean get_isCancelled() {
		return this._isCancelled;
	}

	public boolean get_isCancelledNow() {
		return this._isCancelledNow;
	}

	/**
	 * Marks the event as stopped both now and overall. When the event is not cancelable, the call
	 * changes nothing.
	 */
	public void stopImmediatePropagation() {
		if (this.get_cancelable()) {
			this._isCancelled = true;
			this._isCancelledNow = true;
		}
	}

	/**
	 * Sets only _isCancelled, so the current dispatch loop keeps calling the remaining listeners.
	 * Non-cancelable events ignore the call.
	 */
	public void stopPropagation() {
		if (this.get_cancelable()) {
			this._isCancelled = true;
		}
	}

	@Override
	public java.lang.String toString() {
		return "[Event type=" + this.get_type() + " cancelable=" + Std.string(this.get_cancelable()) + "]";
	}

	public boolean get_cancelable() {
		return this._cancelable;
	}

	public Object get_currentTarget() {
		return this._currentTarget;
	}

	public Object set_currentTarget(Object v) {
		this._currentTarget = v;
		return this._currentTarget;
	}

	public Object get_target() {
		return this._target;
	}

	public Object set_target(Object v) {
		this._target = v;
		return this._target;
	}

	public String get_type() {
		return this._type;
	}

	/**
	 * Numeric write path. A number written to a target field is boxed and stored as its Object
	 * value. Any other name, including the cancel flags, is handed to the base class.
	 */
	@Override
	public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
		switch (field) {
			case "_target": {
				this._target = value;
				return value;
			}
			case "_currentTarget": {
				this._currentTarget = value;
				return value;
			}
			case "target": {
				this.set_target(value);
				return value;
			}
			case "currentTarget": {
				this.set_currentTarget(value);
				return value;
			}
			default:break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	/**
	 * Writes by name. Underscore names set the fields directly, with runtime conversion to boolean
	 * or string, while target and currentTarget go through their setters. type, cancelable and the
	 * unprefixed cancel flags have no case here and fall through to the base class.
	 */
	@Override
	public Object __hx_setField(java.lang.String field, Object value, boolean handleProperties) {
		switch (field) {
			case "_target": {
				this._target = value;
				return value;
			}
			case "_cancelable": {
				this._cancelable = haxe.lang.Runtime.toBool(value);
				return value;
			}
			case "_currentTarget": {
				this._currentTarget = value;
				return value;
			}
			case "_isCancelled": {
				this._isCancelled = haxe.lang.Runtime.toBool(value);
				return value;
			}
			case "_isCancelledNow": {
				this._isCancelledNow = haxe.lang.Runtime.toBool(value);
				return value;
			}
			case "_type": {
				this._type = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "target": {
				this.set_target(value);
				return value;
			}
			case "currentTarget": {
				this.set_currentTarget(value);
				return value;
			}
			default:break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Reads by name. Underscore names return the raw fields. The property names type, cancelable,
	 * target, currentTarget, isCancelled and isCancelledNow return getter results. Method names
	 * return a Closure bound to this event for later invocation.
	 */
	@Override
	public Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "_target": {
				return this._target;
			}
			case "_cancelable": {
				return this._cancelable;
			}
			case "_currentTarget": {
				return this._currentTarget;
			}
			case "_isCancelled": {
				return this._isCancelled;
			}
			case "_isCancelledNow": {
				return this._isCancelledNow;
			}
			case "_type": {
				return this._type;
			}
			case "get_cancelable": {
				return (new Closure(this, haxe.lang.Runtime.toString("get_cancelable")));
			}
			case "get_currentTarget": {
				return (new Closure(this, haxe.lang.Runtime.toString("get_currentTarget")));
			}
			case "get_isCancelled": {
				return (new Closure(this, haxe.lang.Runtime.toString("get_isCancelled")));
			}
			case "get_isCancelledNow": {
				return (new Closure(this, haxe.lang.Runtime.toString("get_isCancelledNow")));
			}
			case "get_target": {
				return (new Closure(this, haxe.lang.Runtime.toString("get_target")));
			}
			case "get_type": {
				return (new Closure(this, haxe.lang.Runtime.toString("get_type")));
			}
			case "set_currentTarget": {
				return (new Closure(this, haxe.lang.Runtime.toString("set_currentTarget")));
			}
			case "set_target": {
				return (new Closure(this, haxe.lang.Runtime.toString("set_target")));
			}
			case "target": {
				return this.get_target();
			}
			case "currentTarget": {
				return this.get_currentTarget();
			}
			case "stopPropagation": {
				return (new Closure(this, haxe.lang.Runtime.toString("stopPropagation")));
			}
			case "stopImmediatePropagation": {
				return (new Closure(this, haxe.lang.Runtime.toString("stopImmediatePropagation")));
			}
			case "isCancelledNow": {
				return this.get_isCancelledNow();
			}
			case "isCancelled": {
				return this.get_isCancelled();
			}
			case "type": {
				return this.get_type();
			}
			case "cancelable": {
				return this.get_cancelable();
			}
			case "clone": {
				return (new Closure(this, haxe.lang.Runtime.toString("clone")));
			}
			case "toString": {
				return (new Closure(this, haxe.lang.Runtime.toString("toString")));
			}
			default:break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field) {
			case "_target": {
				return haxe.lang.Runtime.toDouble(this._target);
			}
			case "_currentTarget": {
				return haxe.lang.Runtime.toDouble(this._currentTarget);
			}
			case "target": {
				return haxe.lang.Runtime.toDouble(this.get_target());
			}
			case "currentTarget": {
				return haxe.lang.Runtime.toDouble(this.get_currentTarget());
			}
			default:break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	/**
	 * Calls a method by name with arguments taken from dynargs. The two setters take element 0,
	 * and the void stop methods return null.
	 */
	@Override
	public Object __hx_invokeField(java.lang.String field, Array dynargs) {
		switch (field) {
			case "set_currentTarget": {
				return this.set_currentTarget(dynargs.__get(0));
			}
			case "get_currentTarget": {
				return this.get_currentTarget();
			}
			case "get_isCancelled": {
				return this.get_isCancelled();
			}
			case "get_isCancelledNow": {
				return this.get_isCancelledNow();
			}
			case "get_target": {
				return this.get_target();
			}
			case "toString": {
				return this.toString();
			}
			case "stopPropagation": {
				this.stopPropagation();
				return null;
			}
			case "stopImmediatePropagation": {
				this.stopImmediatePropagation();
				return null;
			}
			case "set_target": {
				return this.set_target(dynargs.__get(0));
			}
			case "get_cancelable": {
				return this.get_cancelable();
			}
			case "get_type": {
				return this.get_type();
			}
			case "clone": {
				return this.clone();
			}
			default:break;
		}
		return super.__hx_invokeField(field, dynargs);
	}

	/**
	 * Adds this class's field and property names to baseArr before the base class adds its own.
	 */
	@Override
	public void __hx_getFields(Array<java.lang.String> baseArr) {
		baseArr.push("_isCancelledNow");
		baseArr.push("_isCancelled");
		baseArr.push("_type");
		baseArr.push("_target");
		baseArr.push("_currentTarget");
		baseArr.push("_cancelable");
		baseArr.push("type");
		baseArr.push("target");
		baseArr.push("currentTarget");
		baseArr.push("isCancelledNow");
		baseArr.push("isCancelled");
		baseArr.push("cancelable");
		super.__hx_getFields(baseArr);
	}

}
