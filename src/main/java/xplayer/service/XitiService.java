/*
 * Builds a page-hit URL from a Haxe Template and the device data in the Config, then sends it with
 * one request. sendPage takes time, s2 and os from the getters and the remaining values from the
 * config or from random draws, then fills the URL's ::name:: placeholders. The getters read
 * config.target on each call. The __hx_* members expose them to the runtime as the properties
 * currentTime, s2 and os.
 */
package xplayer.service;

import haxe.Template;
import haxe.lang.DynamicObject;
import haxe.lang.HxObject;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

import xplayer.model.Config;
import xplayer.model.Target;
import xplayer.util.Http;

public  class XitiService extends HxObject
	{
		/**
		 * Contains one ::name:: placeholder for each of the 12 keys that sendPage supplies; %5B
		 * and %5D are percent-encoded brackets around several values.
		 */
		static public String URL = "http://logc169.xiti.com/hit.xitif?s=XITI_SITE_ID&vtag=1.3.003&s2=::s2::&p=::page::&hl=::time::&idclient=::did::&lng=en_us&os=%5B::os::%5D-%5B::osVersion::%5D&mfmd=%5B::vendor::%5D-%5B::model::%5D&apvr=%5B::appVersion::%5D&cn=::bearer::&na=::random::&olt=::random2::";
		/**
		 * get_s2 returns equal string literals rather than these constants, so editing a constant
		 * does not change the s2 value that is sent.
		 */
		static public String S2_IPHONE = "[iPhoneV2]";
		static public String S2_IPAD = "[iPadV2]";
		static public String S2_ANDROID_SMARTPHONE = "8";
		static public String S2_ANDROID_TABLET = "9";
		  
		public Config config;
		
		/**
		 * Joins local hours, minutes and seconds with "x" and does not pad them, so 9:05:03
		 * becomes "9x5x3".
		 */
		public String get_currentTime()
		{
			Date now = Date.now();
					
			return ( ( ( ( ( Std.string(now.date.getHours()) + "x" ) + Std.string(now.date.getMinutes()) ) + "x" ) + Std.string(now.date.getSeconds()) ) );
		}
		
		/**
		 * Maps the enum index of the target: 0 gives "[iPhoneV2]", 1 gives "[iPadV2]", 2 gives
		 * "9", 3 gives "8" and any other index gives "?". Reordering the Target constructors
		 * therefore changes the output.
		 */
		public String get_s2()
		{
			Target target = this.config.target;
					
			String result;
					
			switch (Type.enumIndex(target))
			{
				case 0:
				{
					{
						result = "[iPhoneV2]";
						
						break;
					}
					
					
				}
				
				
				case 1:
				{
					{
						result = "[iPadV2]";
						
						break;
					}
					
					
				}
				
				
				case 2:
				{
					{
						result = "9";
						
						break;
					}
					
					
				}
				
				
				case 3:
				{
					{
						result = "8";
						
						break;
					}
					
					
				}
				
				
				default:
				{
					{
						result = "?";
						
						break;
					}
					
					
				}
				
				
			}
			
			return result;
		}
		
		/**
		 * Uses the same index grouping as get_s2: 0 and 1 give "iphoneos", 2 and 3 give "android",
		 * and anything else gives "web".
		 */
		public String get_os()
		{
			Target target = this.config.target;
					
			String result;
					
			switch (Type.enumIndex(target))
			{
				case 0:case 1:
				{
					{
						result = "iphoneos";
						
						break;
					}
					
					
				}
				
				
				case 2:case 3:
				{
					{
						result = "android";
						
						break;
					}
					
					
				}
				
				
				default:
				{
					{
						result = "web";
						
						break;
					}
					
					
				}
				
				
			}
			
			return result;
		}
		
		// Fills the hit URL template with device and page data and sends it
		public void sendPage(String page)
		{
			Template t = new Template(haxe.lang.Runtime.toString(URL));
					
			String time = this.get_currentTime();
					
			String s2 = this.get_s2();
					
			String os_type = this.get_os();
					
			String bearer = this.config.get(Config.BEARER);
					
			// Two independent draws in the range 0 to 999998 fill ::random:: and ::random2::.
			String random = Std.string(Std.random(999999));
					
			String random2 = Std.string(Std.random(999999));
					
			// Vendor and model pass through xiti with "-" before they are placed between the
			// encoded brackets.
			String vendor = xplayer.util.StringTools.xiti(this.config.deviceVendor, "-");
					
			String model = xplayer.util.StringTools.xiti(this.config.deviceModel, "-");
					
			// Names and values pair by position, so a new key needs its value at the same index in
			// the second array. The two trailing empty arrays add no further fields.
			DynamicObject params = new DynamicObject(new haxe.root.Array<String>(new String[]{"appVersion", "bearer", "did", "model", "os", "osVersion", "page", "random", "random2", "s2", "time", "vendor"}), new haxe.root.Array<Object>(new Object[]{this.config.hostingApplicationVersion, bearer, this.config.did, model, os_type, this.config.osVersion, page, random, random2, s2, time, vendor}), new haxe.root.Array<String>(new String[]{}), new haxe.root.Array<Object>(new Object[]{}));
					
			// execute is called with null macros and replaces each placeholder with the value of
			// the same-named key.
			String url = t.execute(params, null);
					
			Http http = new Http(haxe.lang.Runtime.toString(url));
					
			// The hit is started with request(false), and no response is read.
			http.request(false);
			
		}
		
		
		public  XitiService(haxe.lang.EmptyObject empty)
		{
		}
		
		
		public  XitiService(Config config)
		{
			__hx_ctor_xplayer_service_XitiService(this, config);
		}
		
		
		public static void __hx_ctor_xplayer_service_XitiService(XitiService instance, Config config)
		{
			instance.config = config;
		}
		
		
		@Override public java.lang.Object __hx_setField(String field, java.lang.Object value, boolean handleProperties)
		{
			// Only "config" is settable here; the case value is its hash, equals confirms the
			// name, and anything else goes to super.
			switch (field.hashCode())
			{
				case -1354792126:
				{
					if (field.equals("config")) 
					{
						this.config = ( (Config) (value) );
						return value;
					}
					
					break;
				}
				
				
			}
			
			return super.__hx_setField(field, value, handleProperties);
		}
		
		
		@Override public java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
		{
			// The "currentTime", "s2" and "os" properties call their getters, so each read is
			// computed fresh; the get_ names return bound closures instead.
			switch (field)
			{
				case "currentTime":
				{
					return this.get_currentTime();
				}
				
				
				case "get_currentTime":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_currentTime"));
				}
				
				
				case "s2":
				{
					return this.get_s2();
				}
				
				
				case "os":
				{
					return this.get_os();
				}
				
				
				case "sendPage":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("sendPage"));
				}
				
				
				case "config":
				{
					return this.config;
				}
				
				
				case "get_os":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_os"));
				}
				
				
				case "get_s2":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_s2"));
				}
				
				
			}
			
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
		
		
		@Override public java.lang.Object __hx_invokeField(String field, haxe.root.Array dynargs)
		{
			// Each getter returns its string, and sendPage takes its page from dynargs index 0 and
			// then returns null.
			switch (field)
			{
				case "get_currentTime":
				{
					return this.get_currentTime();
				}
				
				
				case "get_os":
				{
					return this.get_os();
				}
				
				
				case "get_s2":
				{
					return this.get_s2();
				}
				
				
				case "sendPage":
				{
					this.sendPage(haxe.lang.Runtime.toString(dynargs.__get(0)));
					
					break;
				}
				
				
				default:
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
			}
			
			return null;
		}
		
		
		@Override public void __hx_getFields(haxe.root.Array<String> baseArr)
		{
			// Reports the three computed properties and config as fields; sendPage and the getters
			// are not listed.
			baseArr.push("os");
			baseArr.push("currentTime");
			baseArr.push("s2");
			baseArr.push("config");
			super.__hx_getFields(baseArr);
		}
		
		
		
		static public  java.lang.Object __hx_createEmpty()
		{
			return new xplayer.service.XitiService(( (haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
		}
		
		
		/**
		 * Expects the Config at index 0 of arr.
		 */
		static public  java.lang.Object __hx_create(haxe.root.Array arr)
		{
			return new xplayer.service.XitiService(( (Config) (arr.__get(0)) ));
		}
		
		
	}
