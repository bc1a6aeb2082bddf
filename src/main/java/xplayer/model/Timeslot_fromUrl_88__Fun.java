/*
 * Handles response data for Timeslot.fromUrl. It converts the argument to a string, parses it with
 * haxe.format.JsonParser and builds a Timeslot. It then passes that Timeslot, or null, to the
 * callback held in the shared one-element array.
 */
package xplayer.model;

public class Timeslot_fromUrl_88__Fun extends haxe.lang.Function
{
	public Timeslot_fromUrl_88__Fun(haxe.root.Array<haxe.lang.Function> callback1)
	{
		super(1, 0);
		this.callback1 = callback1;
	}
	
	
	public  haxe.root.Array<haxe.lang.Function> callback1;
	
	@Override public  java.lang.Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1)
	{
		java.lang.String data;
		// When the value arrives in the double slot, marked by an undefined object argument, the
		// number is turned into a string.
		if (__fn_dyn1 == haxe.lang.Runtime.undefined)
		{
			data = haxe.lang.Runtime.toString(java.lang.Double.valueOf(__fn_float1));
		}
		else
		{
			data = haxe.lang.Runtime.toString(__fn_dyn1);
		}
		
		xplayer.model.Timeslot result = null;
		if (data != null)
		{
			// a response that fails to parse yields a null timeslot
			try
			{
				// Both the parse and the Timeslot constructor run inside the try, so a failure in
				// either leaves result null.
				java.lang.Object json = new haxe.format.JsonParser(haxe.lang.Runtime.toString(data)).parseRec();
				result = new xplayer.model.Timeslot(json);
			}
			catch (java.lang.Throwable __temp_catchallException677)
			{
				java.lang.Throwable __temp_catchall678 = __temp_catchallException677;
				if (__temp_catchall678 instanceof haxe.lang.HaxeException)
				{
					java.lang.Object obj = ((haxe.lang.HaxeException) (haxe.lang.HaxeException) __temp_catchallException677).obj;
				}
				
			}
			
		}
		
		// The callback runs outside the try, so its own exceptions propagate, and it is called
		// even when data was null.
		this.callback1.__get(0).__hx_invoke1_o(((double) (0) ), ((java.lang.Object) (result) ));
		return null;
	}
	
	
}
