// Replacement for the Haxe 3 runtime: a method of an object taken as a value; calling it calls the method.
package haxe.lang;

import haxe.root.Array;

public class Closure extends Function
{
	public Object target;

	public String field;

	public Closure(Object target, String field)
	{
		super(-1, 0);
		this.target = target;
		this.field = field;
	}

	@Override public Object __hx_invokeDynamic(Array dynargs)
	{
		return Runtime.callField(this.target, this.field, dynargs);
	}

	@Override public boolean equals(Object obj)
	{
		if (!(obj instanceof Closure))
			return false;
		Closure c = (Closure) obj;
		return c.target == this.target && c.field.equals(this.field);
	}

	@Override public int hashCode()
	{
		return System.identityHashCode(this.target) * 31 + this.field.hashCode();
	}
}
