// Replacement for the Haxe 3 runtime: Haxe's IntMap (values iterate in insertion order).
package haxe.ds;

import haxe.lang.IteratorObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class IntMap<T>
{
	/**
	 * Keeps insertion order, which Haxe's IntMap does not promise.
	 */
	private final LinkedHashMap<Integer, T> map = new LinkedHashMap<Integer, T>();

	public IntMap()
	{
	}

	public void set(int key, T value)
	{
		this.map.put(key, value);
	}

	public T get(int key)
	{
		return this.map.get(key);
	}

	public boolean exists(int key)
	{
		return this.map.containsKey(key);
	}

	public boolean remove(int key)
	{
		if (!this.map.containsKey(key))
			return false;
		this.map.remove(key);
		return true;
	}

	public Object iterator()
	{
		return new IteratorObject(new ArrayList<T>(this.map.values()).iterator());
	}
}
