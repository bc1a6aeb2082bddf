// Replacement for the Haxe 3 runtime: the Haxe Array, a growable list over a Java array.
package haxe.root;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.Runtime;

public final class Array<T> extends HxObject
{
	public T[] __a;

	public int length;

	@SuppressWarnings("unchecked")
	public Array()
	{
		this.__a = (T[]) new Object[0];
	}

	public Array(T[] _native)
	{
		this.__a = _native;
		this.length = _native.length;
	}

	public static <X> Array<X> ofNative(X[] _native)
	{
		return new Array<X>(_native);
	}

	private void ensure(int size)
	{
		if (size > this.__a.length)
			this.__a = java.util.Arrays.copyOf(this.__a, Math.max(size, this.__a.length * 2 + 4));
	}

	public T __get(int idx)
	{
		return (idx >= 0 && idx < this.length) ? this.__a[idx] : null;
	}

	public T __set(int idx, T v)
	{
		if (idx >= this.length)
		{
			this.ensure(idx + 1);
			this.length = idx + 1;
		}
		this.__a[idx] = v;
		return v;
	}

	public int push(T x)
	{
		this.ensure(this.length + 1);
		this.__a[this.length++] = x;
		return this.length;
	}

	public T pop()
	{
		if (this.length == 0)
			return null;
		T v = this.__a[--this.length];
		this.__a[this.length] = null;
		return v;
	}

	public T shift()
	{
		if (this.length == 0)
			return null;
		T v = this.__a[0];
		System.arraycopy(this.__a, 1, this.__a, 0, this.length - 1);
		this.__a[--this.length] = null;
		return v;
	}

	public void unshift(T x)
	{
		this.ensure(this.length + 1);
		System.arraycopy(this.__a, 0, this.__a, 1, this.length);
		this.__a[0] = x;
		this.length++;
	}

	/**
	 * This is private here, while Haxe's Array has a public indexOf with an optional start index,
	 * and lastIndexOf too. This one always searches from 0.
	 */
	private int indexOf(T x)
	{
		for (int i = 0; i < this.length; i++)
			if (Runtime.eq(this.__a[i], x))
				return i;
		return -1;
	}

	public boolean remove(T x)
	{
		int i = this.indexOf(x);
		if (i < 0)
			return false;
		System.arraycopy(this.__a, i + 1, this.__a, i, this.length - i - 1);
		this.__a[--this.length] = null;
		return true;
	}

	public Array<T> concat(Array<T> a)
	{
		Array<T> r = this.copy();
		for (int i = 0; i < a.length; i++)
			r.push(a.__a[i]);
		return r;
	}

	public Array<T> copy()
	{
		return new Array<T>(java.util.Arrays.copyOf(this.__a, this.length));
	}

	public Array<T> splice(int pos, int len)
	{
		if (pos < 0)
			pos = Math.max(0, this.length + pos);
		if (pos > this.length)
			pos = this.length;
		if (len < 0)
			len = 0;
		if (pos + len > this.length)
			len = this.length - pos;
		Array<T> removed = new Array<T>(java.util.Arrays.copyOfRange(this.__a, pos, pos + len));
		System.arraycopy(this.__a, pos + len, this.__a, pos, this.length - pos - len);
		for (int i = this.length - len; i < this.length; i++)
			this.__a[i] = null;
		this.length -= len;
		return removed;
	}

	public String join(String sep)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < this.length; i++)
		{
			if (i > 0)
				sb.append(sep);
			sb.append(Runtime.toString(this.__a[i]));
		}
		return sb.toString();
	}

	public void reverse()
	{
		for (int i = 0, j = this.length - 1; i < j; i++, j--)
		{
			T t = this.__a[i];
			this.__a[i] = this.__a[j];
			this.__a[j] = t;
		}
	}

	public void sort(final Function f)
	{
		java.util.Arrays.sort(this.__a, 0, this.length, new java.util.Comparator<T>()
		{
			public int compare(T a, T b)
			{
				return Runtime.toInt(f.__hx_invoke2_o(0.0, a, 0.0, b));
			}
		});
	}

	public _Array.ArrayIterator<T> iterator()
	{
		return new _Array.ArrayIterator<T>(this);
	}

	@Override public String toString()
	{
		return "[" + this.join(",") + "]";
	}

	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (field.equals("length"))
			return this.length;
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		if (field.equals("length"))
			return this.length;
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	@Override public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("length");
	}
}
