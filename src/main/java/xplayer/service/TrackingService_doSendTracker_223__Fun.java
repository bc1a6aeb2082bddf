/*
 * Single-argument callback used as the error handler for every tracking request; it converts the
 * error to a string, discards it and returns null.
 */
package xplayer.service;

// Error handler for tracking requests; errors are ignored.
public  class TrackingService_doSendTracker_223__Fun extends haxe.lang.Function
	{
		public  TrackingService_doSendTracker_223__Fun()
		{
			super(1, 0);
		}
		
		
		@Override public java.lang.Object __hx_invoke1_o(double floatArg, java.lang.Object dynArg)
		{
			if (( dynArg == haxe.lang.Runtime.undefined )) 
			{
				haxe.lang.Runtime.toString(Double.valueOf(floatArg));
				
			}
			else 
			{
				haxe.lang.Runtime.toString(dynArg);
				
			}
			
			return null;
		}
		
		
		static public TrackingService_doSendTracker_223__Fun __hx_current;
		
	}
