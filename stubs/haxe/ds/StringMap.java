// Replacement for the Haxe 3 runtime: Haxe's StringMap (keys iterate in insertion order).
package haxe.ds;

import haxe.lang.IteratorObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class StringMap<T>
{
	/**
	 * Keeps insertion order, which Haxe's StringMap does not promise.
	 */
	private final LinkedHashMap<String, T> map = new LinkedHashMap<String, T>();

	public StringMap()
	{
	}

	public void set(String key, T value)
	{
		this.map.put(key, value);
	}

	public T get(String key)
	{
		return this.map.get(key);
	}

	public boolean exists(String key)
	{
		return this.map.containsKey(key);
	}

	public Object keys()
	{
		return new IteratorObject(new ArrayList<String>(this.map.keySet()).iterator());
	}
}
