// Replacement for the Haxe 3 runtime: base of Haxe enums whose constructors take arguments.
package haxe.lang;

import haxe.root.Array;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class Enum
{
	public final int index;

	public final Array<Object> params;

	public Enum(int index, Array<Object> params)
	{
		this.index = index;
		this.params = params == null ? new Array<Object>() : params;
	}

	/** The constructor's name: from the class's __hx_constructs names if it has them, else the static field holding this value, else the index. */
	public String getTag()
	{
		try
		{
			return ((String[]) this.getClass().getField("__hx_constructs").get(null))[this.index];
		}
		catch (Exception e)
		{
		}
		for (Field f : this.getClass().getFields())
		{
			try
			{
				if (Modifier.isStatic(f.getModifiers()) && f.get(null) == this)
					return f.getName();
			}
			catch (IllegalAccessException e)
			{
			}
		}
		return "#" + this.index;
	}

	@Override public String toString()
	{
		if (this.params.length == 0)
			return this.getTag();
		return this.getTag() + "(" + this.params.join(",") + ")";
	}

	@Override public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (obj == null || obj.getClass() != this.getClass())
			return false;
		Enum e = (Enum) obj;
		if (e.index != this.index || e.params.length != this.params.length)
			return false;
		for (int i = 0; i < this.params.length; i++)
			if (!Runtime.valEq(this.params.__get(i), e.params.__get(i)))
				return false;
		return true;
	}

	@Override public int hashCode()
	{
		return this.getClass().hashCode() * 31 + this.index;
	}
}
