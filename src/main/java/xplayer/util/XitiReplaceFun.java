/*
 * Regex replacement callback that ignores the match it is given and returns the string in the
 * first slot of its holder array, so every match is replaced by the same text. StringTools uses it
 * to pass the separator this way.
 */
package xplayer.util;

public class XitiReplaceFun extends haxe.lang.Function
{
	public  XitiReplaceFun(haxe.root.Array<java.lang.String> replacementHolder)
	{
		super(1, 0);
		this.replacementHolder = replacementHolder;
	}
	
	
	@Override public  java.lang.Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1)
	{
		haxe.root.EReg r = ((haxe.root.EReg) (( (__fn_dyn1 == haxe.lang.Runtime.undefined) ? (((java.lang.Object) (__fn_float1) )) : (((java.lang.Object) (__fn_dyn1) )) )) );
		return this.replacementHolder.__get(0);
	}
	
	
	public haxe.root.Array<java.lang.String> replacementHolder;
	
}
