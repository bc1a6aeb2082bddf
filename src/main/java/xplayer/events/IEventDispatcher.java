/*
 * Contract for objects that keep listeners keyed by event type string and deliver Event objects to
 * them; dispatch and the two queries each return a boolean.
 */
package xplayer.events;

import haxe.lang.Function;
import haxe.lang.IHxObject;

/**
 * Registers listeners by event type and dispatches events to them.
 */
public interface IEventDispatcher extends IHxObject
{
	public void addEventListener(String type, Function listener, Object priorityArg);
	
	public boolean dispatchEvent(Event event);
	
	public boolean hasEventListener(String type);
	
	public void removeEventListener(String type, Function listener);
	
	public boolean willTrigger(String type);
}
