// Replacement for the Haxe 3 runtime: base of generated closures. A call passes each argument either as
// an object, or as a double with Runtime.undefined in the object slot.
package haxe.lang;

import haxe.root.Array;

public abstract class Function
{
	public int __hx_arity;

	public int __hx_type;

	public Function(int arity, int type)
	{
		this.__hx_arity = arity;
		this.__hx_type = type;
	}

	public Object __hx_invokeDynamic(Array dynargs)
	{
		int n = dynargs == null ? 0 : dynargs.length;
		if (this.__hx_arity > n)
			n = this.__hx_arity;
		Object[] a = new Object[3];
		for (int i = 0; i < 3; i++)
			a[i] = dynargs == null ? null : dynargs.__get(i);
		switch (n)
		{
			case 0:
				return this.__hx_invoke0_o();
			case 1:
				return this.__hx_invoke1_o(0.0, a[0]);
			case 2:
				return this.__hx_invoke2_o(0.0, a[0], 0.0, a[1]);
			case 3:
				return this.__hx_invoke3_o(0.0, a[0], 0.0, a[1], 0.0, a[2]);
			// Only up to three arguments are dispatched and more throw, where Haxe's runtime
			// Function has entry points for more.
			default:
				throw HaxeException.wrap("Too many arguments: " + n);
		}
	}

	static Object arg(double d, Object o)
	{
		return o == Runtime.undefined ? (Object) d : o;
	}

	public Object __hx_invoke0_o()
	{
		return this.__hx_invokeDynamic(new Array<Object>());
	}

	public Object __hx_invoke1_o(double d1, Object o1)
	{
		return this.__hx_invokeDynamic(new Array<Object>(new Object[]{arg(d1, o1)}));
	}

	public Object __hx_invoke2_o(double d1, Object o1, double d2, Object o2)
	{
		return this.__hx_invokeDynamic(new Array<Object>(new Object[]{arg(d1, o1), arg(d2, o2)}));
	}

	public Object __hx_invoke3_o(double d1, Object o1, double d2, Object o2, double d3, Object o3)
	{
		return this.__hx_invokeDynamic(new Array<Object>(new Object[]{arg(d1, o1), arg(d2, o2), arg(d3, o3)}));
	}

	public double __hx_invoke1_f(double d1, Object o1)
	{
		return Runtime.toDouble(this.__hx_invoke1_o(d1, o1));
	}
}
