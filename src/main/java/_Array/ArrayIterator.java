/*
 * Walks a haxe Array from index 0 up to a length captured at construction, and exposes its fields
 * and its two methods to the Haxe dynamic runtime by name. The public constructor delegates to the
 * static __hx_ctor__ helper, while the EmptyObject constructor skips it and leaves every field at
 * its default, which is what __hx_createEmpty returns. The reflective setters, getters and invoker
 * switch on the field string and pass any unknown name to HxObject. Callers must check hasNext
 * before each next, because next reads and advances i without a bound check of its own.
 */
package _Array;

import haxe.lang.HxObject;
import haxe.root.Array;

@SuppressWarnings(value={"rawtypes"})
public final class ArrayIterator<T> extends HxObject
{
	// Leaves arr null and len and i at 0, so hasNext stays false until the fields are assigned,
	// for example through __hx_setField.
	public ArrayIterator(@SuppressWarnings(value={"unused"}) haxe.lang.EmptyObject empty)
	{
	}
	
	
	public ArrayIterator(Array<T> arr)
	{
		_Array.ArrayIterator.<T> __hx_ctor__Array_ArrayIterator(this, arr);
	}
	
	
	public static <T> void __hx_ctor__Array_ArrayIterator(_Array.ArrayIterator<T> __temp_me3, Array<T> arr)
	{
		__temp_me3.arr = arr;
		// len is read only once, here, so elements pushed onto arr later are not visited. For
		// example, a 3-element array grown to 5 still yields only indices 0 to 2.
		__temp_me3.len = arr.length;
		__temp_me3.i = 0;
	}
	
	
	public static Object __hx_createEmpty()
	{
		return new _Array.ArrayIterator<Object>(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public static Object __hx_create(Array arr)
	{
		// The real Array argument is taken from slot 0 of the dynamic argument array.
		return new _Array.ArrayIterator<Object>(((Array) (Array) arr.__get(0)));
	}
	
	
	public Array<T> arr;
	
	public int len;
	
	public int i;
	
	public final boolean hasNext()
	{
		// With len 3 this is true for i = 0, 1 and 2, and false after next has run three times.
		return this.i < this.len;
	}
	
	
	public final T next()
	{
		// The post-increment returns the element at the current i and then advances i.
		return this.arr.__get(this.i++);
	}
	
	
	// This float-typed setter handles only the numeric fields, and the cast truncates the double,
	// so 2.9 becomes 2. arr is not numeric, so it falls through to the superclass.
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		boolean executeDefault = true;
		
		switch (field)
		{
			case "len":
			{
				this.len = ((int) (value) );
				return value;
			}
			
			
			case "i":
			{
				this.i = ((int) (value) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		if (executeDefault)
		{
			return super.__hx_setField_f(field, value, handleProperties);
		}
		else
		{
			throw null;
		}
		
	}
	
	
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		boolean executeDefault = true;
		
		switch (field)
		{
			case "len":
			{
				this.len = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "i":
			{
				this.i = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "arr":
			{
				this.arr = ((Array<T>) (Array) value );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		if (executeDefault)
		{
			return super.__hx_setField(field, value, handleProperties);
		}
		else
		{
			throw null;
		}
		
	}
	
	
	// Methods come back as Closure objects bound to this, so a dynamic caller can invoke them
	// later. The int fields are returned boxed.
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		boolean executeDefault = true;
		
		switch (field)
		{
			case "hasNext":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("hasNext"));
			}
			
			
			case "next":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("next"));
			}
			
			
			case "len":
			{
				return this.len;
			}
			
			
			case "i":
			{
				return this.i;
			}
			
			
			case "arr":
			{
				return this.arr;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		if (executeDefault)
		{
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
		else
		{
			throw null;
		}
		
	}
	
	
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		boolean executeDefault = true;
		
		switch (field)
		{
			case "len":
			{
				return ((double) (this.len) );
			}
			
			
			case "i":
			{
				return ((double) (this.i) );
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		if (executeDefault)
		{
			return super.__hx_getField_f(field, throwErrors, handleProperties);
		}
		else
		{
			throw null;
		}
		
	}
	
	
	// dynargs is never read, because neither hasNext nor next takes arguments.
	@Override public Object __hx_invokeField(String field, Array dynargs)
	{
		boolean executeDefault = true;
		
		switch (field)
		{
			case "hasNext":
			{
				return this.hasNext();
			}
			
			
			case "next":
			{
				return this.next();
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		if (executeDefault)
		{
			return super.__hx_invokeField(field, dynargs);
		}
		else
		{
			throw null;
		}
		
	}
	
	
	// Only the data fields are added, and the superclass then appends its own.
	@Override public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("i");
		baseArr.push("len");
		baseArr.push("arr");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
