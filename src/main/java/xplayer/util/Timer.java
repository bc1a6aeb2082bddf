/*
 * Wraps a platform timer created with a period in milliseconds and exposes a replaceable run field
 * that is called on each tick. The constructor sets run to a shared no-op, then registers a
 * callback on the inner timer that reads run from the wrapper every time it fires. Assigning run
 * after construction therefore takes effect. stop ends the inner timer and drops it, and delay
 * hands its callback and delay straight to the platform timer's static delay.
 */
package xplayer.util;

import haxe.lang.HxObject;

@SuppressWarnings(value={"rawtypes", "unchecked"})
public class Timer extends HxObject
{
	// Leaves realTimer and run null, so nothing is scheduled.
	public Timer(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public Timer(int timeMs)
	{
		xplayer.util.Timer.__hx_ctor_xplayer_util_Timer(this, timeMs);
	}
	
	
	public static void __hx_ctor_xplayer_util_Timer(xplayer.util.Timer __temp_this_1, int timeMs)
	{
		// The default run is one shared no-op instance, cached in a static field and created on
		// first use.
		haxe.lang.Function __temp_run_2 = (( xplayer.util.TimerRunFun.__hx_current != null ) ? xplayer.util.TimerRunFun.__hx_current : (xplayer.util.TimerRunFun.__hx_current = new xplayer.util.TimerRunFun()));
		__temp_this_1.run = __temp_run_2;
		// The wrapper is held in a one-element array so the callback can reach it
		@SuppressWarnings(value={"rawtypes", "unchecked"})
		haxe.root.Array<xplayer.util.Timer> closureArg = new haxe.root.Array<xplayer.util.Timer>(new xplayer.util.Timer[]{__temp_this_1});
		haxe.lang.Function onRun = ((haxe.lang.Function) (new xplayer.util.TimerCallbackFun(closureArg)) );
		tv.wat.playersdk.haxe.Timer __temp_this_4 = new tv.wat.playersdk.haxe.Timer(timeMs);
		__temp_this_1.realTimer = __temp_this_4;
		__temp_this_4.setRun(onRun);
	}
	
	
	// Null after stop or when the object was built empty, and stop checks for that.
	public tv.wat.playersdk.haxe.Timer realTimer;
	
	public haxe.lang.Function run;
	
	public static void delay(haxe.lang.Function callback, int delay)
	{
		tv.wat.playersdk.haxe.Timer.delay(callback, delay);
	}
	
	
	public static java.lang.Object __hx_createEmpty()
	{
		return new xplayer.util.Timer(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	// Converts the first array element with Runtime.toInt and uses it as the period.
	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.util.Timer(((int) (haxe.lang.Runtime.toInt(arr.__get(0))) ));
	}
	
	
	// Clearing the reference after stopping makes a second call do nothing.
	public void stop()
	{
		if (( this.realTimer != null ))
		{
			this.realTimer.stop();
			this.realTimer = null;
		}
		
	}
	
	
	// Handles only realTimer and run by name, with a cast, and passes other names to the base
	// object.
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		{
			switch (field)
			{
				
				case "realTimer":
				{
					this.realTimer = ((tv.wat.playersdk.haxe.Timer) (value) );
					return value;
				}
				
				
				case "run":
				{
					this.run = ((haxe.lang.Function) (value) );
					return value;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		value = super.__hx_setField(field, value, handleProperties);
		return value;
	}
	
	
	// stop is returned as a Closure bound to this instance. Other unknown names go to the base
	// object.
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		{
			switch (field)
			{
				
				case "realTimer":
				{
					return this.realTimer;
				}
				
				
				case "run":
				{
					return this.run;
				}
				
				
				case "stop":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("stop"));
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	// stop is the only method that can be called by name here. It takes no arguments and returns
	// null.
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		{
			switch (field)
			{
				
				case "stop":
				{
					this.stop();
					return null;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		// Adds this class's two data fields and then lets the base class add its own.
		baseArr.push("run");
		baseArr.push("realTimer");
		super.__hx_getFields(baseArr);
	}
	
	
}


 /**
  * Default run handler. It takes no arguments and does nothing.
  */
 class TimerRunFun extends haxe.lang.Function
{
	public  TimerRunFun()
	{
		super(0, 0);
	}
	
	
	@Override public  java.lang.Object __hx_invoke0_o()
	{
		return null;
	}
	
	
	public static xplayer.util.TimerRunFun __hx_current;
	
}


 /**
  * Holds the wrapper through the shared array. If run has been set to null, a tick throws
  * NullPointerException.
  */
 class TimerCallbackFun extends haxe.lang.Function
{
	public  TimerCallbackFun(haxe.root.Array<xplayer.util.Timer> closureArg)
	{
		super(0, 0);
		this.closureArg = closureArg;
	}
	
	
	@Override public  java.lang.Object __hx_invoke0_o()
	{
		// Reads the field on each tick so a reassigned run is honoured
		this.closureArg.__get(0).run.__hx_invoke0_o();
		return null;
	}
	
	
	public haxe.root.Array<xplayer.util.Timer> closureArg;
	
}
