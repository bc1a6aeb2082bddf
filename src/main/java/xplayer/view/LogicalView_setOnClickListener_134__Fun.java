/*
 * A click callback that forwards the clicked view to the function boxed at index 0 of boxedFunc.
 */
package xplayer.view;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Click listener of a logical view: calls the function given to setOnClickListener with the
 * clicked view.
 */
public class LogicalView_setOnClickListener_134__Fun extends haxe.lang.Function
{
	public LogicalView_setOnClickListener_134__Fun(Array<haxe.lang.Function> boxedFunc)
	{
		super(1, 0);
		this.boxedFunc = boxedFunc;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		// An undefined dynamic slot means the caller passed a number through the float slot, so
		// that number is boxed as a Double before it is forwarded.
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		this.boxedFunc.__get(0).__hx_invoke1_o(0., arg1);
		return null;
	}
	
	public Array<haxe.lang.Function> boxedFunc;
}
