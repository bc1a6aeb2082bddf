// Replacement for the Haxe 3 runtime: a Haxe iterator (hasNext/next reached through Runtime.callField) over a Java iterator.
package haxe.lang;

import haxe.root.Array;

public class IteratorObject extends HxObject
{
	private final java.util.Iterator<?> it;

	public IteratorObject(java.util.Iterator<?> it)
	{
		this.it = it;
	}

	public boolean hasNext()
	{
		return this.it.hasNext();
	}

	public Object next()
	{
		return this.it.next();
	}

	@Override public Object __hx_invokeField(String field, Array dynargs)
	{
		if (field.equals("hasNext"))
			return this.hasNext();
		if (field.equals("next"))
			return this.next();
		return super.__hx_invokeField(field, dynargs);
	}
}
