/*
 * Wraps one listener function together with its priority and a registration id that
 * EventDispatcher.sortEvents uses to order entries. The static counter sIDs is shared by every
 * instance and gives each new Listener the next id. dispatchEvent calls the wrapped function with
 * the event. Is compares a given function with the wrapped one through Reflect.compareMethods,
 * which is how EventDispatcher.removeEventListener finds the entry to clear.
 */
package xplayer.events;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Reflect;

public class Listener extends HxObject {

	public Listener(EmptyObject empty) {
	}

	public Listener(Function inListener, final int inPriority) {
		__hx_ctor_xplayer_events_Listener(this, inListener, inPriority);
	}

	public static void __hx_ctor_xplayer_events_Listener(Listener instance, Function inListener, int inPriority) {
		{
			instance.mListner = inListener;
			instance.mPriority = inPriority;
			// ids grow with registration order and break priority ties
			instance.mID = Listener.sIDs++;
		}
	}

	public static Object __hx_createEmpty() {
		return new Listener(EmptyObject.EMPTY);
	}

	/**
	 * Rebuilds a listener from a runtime array holding the function and the priority; it takes a
	 * fresh id like any other construction.
	 */
	public static Object __hx_create(Array arr) {
		return new Listener(((Function) (arr.__get(0))), ((int) (haxe.lang.Runtime.toInt(arr.__get(1)))));
	}

	/**
	 * Taken from sIDs, which starts at 1 and is not reset in this class, so the id reflects global
	 * creation order rather than position within any one array.
	 */
	public int mID;

	/**
	 * If this field is null, EventDispatcher treats the entry as removed and splices it out during
	 * dispatch.
	 */
	public Function mListner;

	/**
	 * Larger values run earlier.
	 */
	public int mPriority;

	public static int sIDs = 1;

	/**
	 * Passes the event as the object argument of the runtime's one-argument call. A null function
	 * is skipped.
	 */
	public void dispatchEvent(Event event) {
		if ((this.mListner != null)) {
			this.mListner.__hx_invoke1_o(((double) (0)), event);
		}
	}

	/**
	 * Uses Reflect.compareMethods rather than identity, so a closure created again for the same
	 * object and method also matches.
	 */
	public boolean Is(Function inListener) {
		return Reflect.compareMethods(this.mListner, inListener);
	}

	/**
	 * Numeric writes truncate the value to int for both the priority and the id.
	 */
	@Override
	public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
		switch (field) {
			case "mPriority": {
				this.mPriority = ((int) (value));
				return value;
			}
			case "mID": {
				this.mID = ((int) (value));
				return value;
			}
			default:break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	@Override
	public Object __hx_setField(java.lang.String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mListner": {
				this.mListner = ((Function) (value));
				return value;
			}
			case "mPriority": {
				this.mPriority = haxe.lang.Runtime.toInt(value);
				return value;
			}
			case "mID": {
				this.mID = haxe.lang.Runtime.toInt(value);
				return value;
			}
			default:break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "mID": {
				return this.mID;
			}
			case "Is": {
				return (new Closure(this, haxe.lang.Runtime.toString("Is")));
			}
			case "mPriority": {
				return this.mPriority;
			}
			case "mListner": {
				return this.mListner;
			}
			case "dispatchEvent": {
				return (new Closure(this, haxe.lang.Runtime.toString("dispatchEvent")));
			}
			default:break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field) {
			case "mPriority": {
				return ((double) (this.mPriority));
			}
			case "mID": {
				return ((double) (this.mID));
			}
			default:break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	@Override
	public Object __hx_invokeField(java.lang.String field, Array dynargs) {
		switch (field) {
			case "dispatchEvent": {
				this.dispatchEvent(((Event) (dynargs.__get(0))));
				return null;
			}
			case "Is": {
				return this.Is(((Function) (dynargs.__get(0))));
			}
			default:break;
		}
		return super.__hx_invokeField(field, dynargs);
	}

	/**
	 * Adds the three field names before the base class adds its own.
	 */
	@Override
	public void __hx_getFields(Array<java.lang.String> baseArr) {
		baseArr.push("mPriority");
		baseArr.push("mListner");
		baseArr.push("mID");
		super.__hx_getFields(baseArr);
	}

}
