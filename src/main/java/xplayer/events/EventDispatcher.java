/*
 * Keeps, for each event type, an array of Listener wrappers and delivers events to them in
 * priority order. addEventListener creates the map and the per-type array on demand and re-sorts
 * the array with sortEvents. removeEventListener only nulls a slot, and dispatchEvent both calls
 * listeners and compacts those nulled slots as it walks the array. Events that arrive without a
 * target receive the target given at construction, or the dispatcher itself. The __hx_ methods
 * expose the public methods and the two fields to the Haxe runtime by name.
 */
package xplayer.events;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Type;

public class EventDispatcher extends HxObject implements IEventDispatcher {

	public EventDispatcher(EmptyObject empty) {
	}

	public EventDispatcher(IEventDispatcher target) {
		__hx_ctor_xplayer_events_EventDispatcher(this, target);
	}

	public static void __hx_ctor_xplayer_events_EventDispatcher(EventDispatcher instance, IEventDispatcher target) {
		{
			// without an explicit target, the dispatcher itself is reported as the event target
			if ((target == null)) {
				instance.target = instance;
			}
			else {
				instance.target = target;
			}
			// The map is created only by the first addEventListener, so every reader checks it for
			// null first.
			instance.eventMap = null;
		}
	}

	public static Object __hx_createEmpty() {
		return new EventDispatcher(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new EventDispatcher(((IEventDispatcher) (arr.__get(0))));
	}

	// higher priority first; equal priorities keep registration order
	public static int sortEvents(Listener a, Listener b) {
		// Null entries sort before any listener, and an entry whose function is null compares
		// equal to everything. Example: a with priority 5 and b with priority 0 gives -1, so a
		// comes first. Two priority-0 entries with ids 3 and 7 give -1, which keeps id 3 ahead.
		if (((a == null) && (b == null))) {
			return 0;
		}
		else if ((a == null)) {
			return -1;
		}
		else if ((b == null)) {
			return 1;
		}
		else
		if (((a.mListner == null) || (b.mListner == null))) {
			return 0;
		}
		else
		if ((a.mPriority == b.mPriority)) {
			if ((a.mID == b.mID)) {
				return 0;
			}
			else {
				return a.mID > b.mID ? 1 : -1;
			}
		}
		else {
			return a.mPriority < b.mPriority ? 1 : -1;
		}
	}

	/**
	 * Maps an event type to its array of Listener entries. An array may hold null slots left by
	 * removeEventListener until that type is next dispatched, and keys are not removed once
	 * created.
	 */
	public StringMap<Array> eventMap;

	/**
	 * Object written into an event's target and currentTarget when they are still null.
	 */
	public IEventDispatcher target;

	@Override
	public void addEventListener(final String type, Function listener, Object priorityArg) {
		// A missing priority counts as 0.
		int priority = (priorityArg == null) ? (0) : (haxe.lang.Runtime.toInt((priorityArg)));
		{
			if ((this.eventMap == null)) {
				this.eventMap = new StringMap<>();
			}
			Array<Listener> list = this.eventMap.get(type);
			if ((list == null)) {
				list = new Array<Listener>();
				this.eventMap.set(type, list);
			}
			// There is no duplicate check, so adding the same function twice makes two entries and
			// each one is called on dispatch.
			list.push(new Listener(listener, priority));
			// The array is re-sorted only for a nonzero priority. A priority-0 listener is simply
			// appended after the existing entries.
			if ((priority != 0)) {
				Function sortFunction = new Closure(EventDispatcher.class, haxe.lang.Runtime.toString(("sortEvents")));
				list.sort(sortFunction);
			}
		}
	}

	@Override
	public boolean dispatchEvent(Event event) {
		Array<Listener> list = null;
		Listener listner = null;
		if ((this.eventMap != null)) {
			// Targets are filled in only when null, so an event that already carries targets keeps
			// them. The filling happens before the type lookup, even when no listener matches.
			if ((event.get_target() == null)) {
				event.set_target(this.target);
			}
			if ((event.get_currentTarget() == null)) {
				event.set_currentTarget(this.target);
			}
			list = this.eventMap.get(event.get_type());
			// Returns true whenever an array exists for the type, even if it is empty or the event
			// was stopped. It returns false only when there is no map or no array.
			if ((list != null)) {
				int index = 0;
				while ((index < list.length)) {
					listner = list.__get(index);
					if (((listner == null) || (listner.mListner == null))) {
						// drop removed listeners; the next one moves into this slot
						list.splice(index, 1);
						continue;
					}
					// A listener may remove others during this call. Because removal only nulls
					// slots, the index stays valid, and later nulled slots are spliced out when
					// the loop reaches them.
					listner.dispatchEvent(event);
					// Only the immediate stop flag ends the loop; stopPropagation alone lets the
					// remaining listeners run.
					if (event.get_isCancelledNow()) {
						break;
					}
					index++;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasEventListener(final String type) {
		if ((this.eventMap != null)) {
			Array<Listener> h = this.eventMap.get(type);
			if ((h != null)) {
				{
					int index = 0;
					while (true) {
						index = 0;
						while (true) {
							int i = index++;
							if ((i >= h.length)) {
								break;
							}
							// Any non-null slot counts as a listener. The outer loop always runs
							// exactly once, because its body either returns or reaches the break.
							if ((h.__get(i) != null)) {
								return true;
							}
						}
						break;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void removeEventListener(final String type, Function listener) {
		{
			Array<Listener> list = null;
			if (((this.eventMap != null) && this.eventMap.exists(type))) {
				list = this.eventMap.get(type);
				{
					int index = 0;
					int count = list.length;
					while (true) {
						index = 0;
						count = list.length;
						while (true) {
							int i = index++;
							if ((i >= count)) {
								break;
							}
							if ((list.__get(i) != null)) {
								Listener li = list.__get(i);
								// Only the first matching entry is cleared, so a function added
								// twice needs two removals. Nulling the slot instead of splicing
								// it keeps positions fixed, so a dispatch loop walking this array
								// does not skip the listener after the removed one.
								if (li.Is(listener)) {
									// cleared slots are removed during the next dispatch
									list.__set(i, null);
									break;
								}
							}
						}
						break;
					}
				}
			}
		}
	}

	@Override
	public java.lang.String toString() {
		return ("[object " + Type.getClassName(Type.getClass(this))) + "]";
	}

	@Override
	public boolean willTrigger(final String type) {
		// Becomes true as soon as the type has had a listener added, because keys stay in the map
		// even after every listener is removed.
		return (this.eventMap == null) ? (false) : this.eventMap.exists(type);
	}

	/**
	 * Sets the two fields by name, casting to their declared types. Other names go to the base
	 * class.
	 */
	@Override
	public Object __hx_setField(java.lang.String field, Object value, boolean handleProperties) {
		switch (field) {
			case "target": {
				this.target = ((IEventDispatcher) (value));
				return value;
			}
			case "eventMap": {
				this.eventMap = ((StringMap) (value));
				return value;
			}
			default:break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Method names return Closures bound to this dispatcher, while target and eventMap return the
	 * fields themselves.
	 */
	@Override
	public Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "toString": {
				return (new Closure(this, haxe.lang.Runtime.toString("toString")));
			}
			case "hasEventListener": {
				return (new Closure(this, haxe.lang.Runtime.toString("hasEventListener")));
			}
			case "addEventListener": {
				return (new Closure(this, haxe.lang.Runtime.toString("addEventListener")));
			}
			case "removeEventListener": {
				return (new Closure(this, haxe.lang.Runtime.toString("removeEventListener")));
			}
			case "dispatchEvent": {
				return (new Closure(this, haxe.lang.Runtime.toString("dispatchEvent")));
			}
			case "willTrigger": {
				return (new Closure(this, haxe.lang.Runtime.toString("willTrigger")));
			}
			case "target": {
				return this.target;
			}
			case "eventMap": {
				return this.eventMap;
			}
			default:break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	/**
	 * Invokes a method by name, converting dynargs element 0 to the type string. For
	 * addEventListener, element 2 may be null, which gives the default priority 0.
	 */
	@Override
	public Object __hx_invokeField(java.lang.String field, Array dynargs) {
		switch (field) {
			case "dispatchEvent": {
				return this.dispatchEvent(((Event) (dynargs.__get(0))));
			}
			case "toString": {
				return this.toString();
			}
			case "addEventListener": {
				this.addEventListener(haxe.lang.Runtime.toString(dynargs.__get(0)), ((Function) (dynargs.__get(1))), dynargs.__get(2));
				return null;
			}
			case "removeEventListener": {
				this.removeEventListener(haxe.lang.Runtime.toString(dynargs.__get(0)), ((Function) (dynargs.__get(1))));
				return null;
			}
			case "hasEventListener": {
				return this.hasEventListener(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			case "willTrigger": {
				return this.willTrigger(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			default:break;
		}
		return super.__hx_invokeField(field, dynargs);
	}

	@Override
	public void __hx_getFields(Array<java.lang.String> baseArr) {
		baseArr.push("target");
		baseArr.push("eventMap");
		super.__hx_getFields(baseArr);
	}

}
