/*
 * Handles the body of an on-air programs response by parsing it as JSON and building an
 * OnAirPrograms from the tree. It passes the result to the callback in slot 0 of the shared array,
 * or passes null when the body is null or anything in the try throws.
 */
package xplayer.model;

import haxe.format.JsonParser;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.root.Array;

public class OnAirPrograms_fromUrl_175__Fun extends Function
{

	public OnAirPrograms_fromUrl_175__Fun(Array<Function> callbacks)
	{
		super(1, 0);
		this.callbacks = callbacks;
	}

	@Override
	public java.lang.Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn1)
	{
		java.lang.String str = (__fn1 == haxe.lang.Runtime.undefined) ? (haxe.lang.Runtime.toString(Double.valueOf(__fn_float1))) : (haxe.lang.Runtime.toString(__fn1));
		xplayer.model.OnAirPrograms onAirPrograms = null;
		if (str != null)
		{
			try
			{
				java.lang.Object json = new JsonParser(haxe.lang.Runtime.toString(str)).parseRec();
				onAirPrograms = (new xplayer.model.OnAirPrograms(json));
			}
			catch (java.lang.Throwable exception)
			{
				// A failed parse leaves the result null
				if (exception instanceof HaxeException)
				{
					java.lang.Object error = ((HaxeException) (exception) ).obj;
				}
			}
		}

		// This call sits outside the try, so the callback runs once per call whether or not
		// parsing succeeded.
		this.callbacks.__get(0).__hx_invoke1_o(((double) (0) ), onAirPrograms);

		return null;
	}



	public Array<Function> callbacks;

}
