// Replacement for the Haxe 3 runtime: Haxe's EnumValueMap, keys ordered by enum index then arguments.
package haxe.ds;

import haxe.lang.IteratorObject;
import haxe.lang.Runtime;
import haxe.root.Type;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeMap;

public class EnumValueMap<K, V>
{
	private final TreeMap<K, V> map = new TreeMap<K, V>(new Comparator<K>()
	{
		public int compare(K a, K b)
		{
			int d = Type.enumIndex(a) - Type.enumIndex(b);
			if (d != 0 || !(a instanceof haxe.lang.Enum))
				return d;
			haxe.root.Array<Object> pa = ((haxe.lang.Enum) a).params, pb = ((haxe.lang.Enum) b).params;
			// Arguments are compared before their counts, where Haxe's EnumValueMap compares the
			// counts first.
			for (int i = 0; i < pa.length && i < pb.length; i++)
			{
				d = Runtime.compare(pa.__get(i), pb.__get(i));
				if (d != 0)
					return d;
			}
			return pa.length - pb.length;
		}
	});

	public EnumValueMap()
	{
	}

	public void set(K key, V value)
	{
		this.map.put(key, value);
	}

	public V get(K key)
	{
		return this.map.get(key);
	}

	public Object keys()
	{
		return new IteratorObject(new ArrayList<K>(this.map.keySet()).iterator());
	}
}
