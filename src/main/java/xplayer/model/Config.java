/*
 * Holds the player's settings and exposes them through string keys: set(key, value) converts
 * loosely typed input such as strings, booleans and numbers into typed fields, and get(key) turns
 * those fields back into strings. parseConfigObject and parseStringMap feed every entry of a
 * dynamic object or string map through set, so keys that set does not recognise are dropped. host,
 * context and autoplay are lazy properties: their getters supply a fallback when read while unset,
 * and context depends on host through the trustedHosts list. The __hx_ methods let the haxe
 * runtime read, write and invoke members by field name, which bypasses set's key names and value
 * parsing.
 */
package xplayer.model;

public class Config extends haxe.lang.HxObject
{
	
		/**
		 * Fallback passed to URLTools.domain by get_host when no host was set; the resulting
		 * domain is cached in host and then compared against trustedHosts by get_context.
		 */
		static public String HOST_EMPTY_VAL = "no_host";
		
		/**
		 * Leaves every field at its Java default (false, 0 or null) because the initialiser below
		 * is not run; __hx_createEmpty uses this path, so an instance made that way has theme null
		 * and instantReplayOffset 0 rather than the usual defaults.
		 */
		public Config(haxe.lang.EmptyObject empty)
		{
		}
		
	/**
	 * Runs the shared initialiser so a new instance starts with the defaults set there.
	 */
	public Config()
	{
		xplayer.model.Config.__hx_ctor_xplayer_model_Config(this);
	}
	
	
	/**
	 * Sets the values get reports before any set call: replay offset 15, selection duration 30,
	 * global duration 120, theme "default", a placeholder eStatId and version null. Fields not
	 * named here, such as host, context and autoplay, stay null so their getters can fill them in
	 * lazily.
	 */
	public static   void __hx_ctor_xplayer_model_Config(xplayer.model.Config instance)
	{
		instance.manageHD = false;
		instance.alwaysSkippable = false;
		instance.usePreprodAPI = false;
		instance.instantReplayOffset = 15;
		instance.instanReplaySelectionDuration = 30;
		instance.instanReplayGlobalDuration = 120;
		instance.theme = "default";
		instance.eStatId = "ESTAT_ID_PLACEHOLDER";
		instance.version = null;
	}
	
	
	/**
	 * Returns a fresh Array on each call, so get_context rebuilds the list whenever it recomputes,
	 * and a caller that changes the result affects no one else. get_context checks for an entry
	 * equal to the host string, so a domain absent from the list, even a sub-domain of a listed
	 * one, leaves the context NotTrusted.
	 */
	static public haxe.root.Array<java.lang.String> trustedHosts()
	{
		haxe.root.Array<java.lang.String> tab = new haxe.root.Array<String>(new java.lang.String[]{"wat.tv", "tf1.fr", "formatfactory.biz", "tmc.tv", "tfou.fr", "tfou-3-6.fr", "plurielles.fr", "teleshopping.fr", "lci.fr", "nrj.fr", "automoto.fr", "ushuaia.com", "ushuaia.fr", "ushuaiatv.fr", "histoire.fr", "odyssee.fr", "tf1conso.fr", "excessif.com", "histoire.tv", "mytf1.fr", "tf1pub.fr", "tf1pro.com", "nt1.tv", "stylia.fr", "tf1production.fr", "les-pretres.fr", "bouyguestelecom.fr", "bouygues.com", "tvbreizh.fr", "hd1.tv", "metrofrance.com", "olweb.fr", "appliz.com", "5emeg.com", "serieclub.fr", "tf6.fr", "videos.nt1.tv", "videos.tmc.tv", "jeuxdujardin.fr", "anayou.com", "eurosport.anayou.com", "eurosport.fr", "eurosport.com", "eurosport.ru", "eurosport.se", "eurosport.pl", "eurosport.hu", "eurosport.bg", "eurosport.nl", "eurosport.ro", "eurosport.pt", "eurosport.dk", "eurosport.no", "eurosport.fi", "eurosport.cz", "eurosport.de", "eurosport.es", "co.uk", "eurosport.co.uk", "qq.com", "eurosport.qq.com", "rugbyrama.fr", "teameuropcar.com", "eurosportplayer.co.uk", "eurosportplayer.com", "eurosportplayer.cz", "eurosportplayer.de", "eurosportplayer.dk", "eurosportplayer.es", "eurosportplayer.fi", "eurosportplayer.fr", "eurosportplayer.it", "eurosportplayer.nl", "eurosportplayer.no", "eurosportplayer.pl", "eurosportplayer.ro", "eurosportplayer.se", "metrofrance.com", "vmrecsps5"});
		return tab;
	}
	
	
	/**
	 * Accepts four forms of true: the strings "1" and "true", boolean true and the number 1. Any
	 * other value, for example "yes", "0" or null, gives false. set applies the same four-way test
	 * inline for each of its boolean keys.
	 */
	public static   boolean boolValue(java.lang.Object v)
	{
		return (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1));
	}
	
	
	/**
	 * Copies a dynamic object into this config by handing each of its fields to set, in the order
	 * Reflect.fields reports them. Fields whose names are not config keys are ignored, and an
	 * object with no fields leaves the config unchanged.
	 */
	public   void parseConfigObject(java.lang.Object o)
	{
		int i = 0;
		haxe.root.Array<java.lang.String> fields = haxe.root.Reflect.fields(o);
		while (i < fields.length)
		{
			java.lang.String k = fields.__get(i);
			++ i;
			java.lang.Object v = haxe.root.Reflect.field(o, k);
			// Routing through set rather than writing fields directly means a field named
			// "noOverlay" lands in noOverAd and a value of "1" becomes true.
			this.set(k, v);
		}
		
	}
	
	
	/**
	 * Does for a string map what parseConfigObject does for an object. Each key is looked up with
	 * sm.get and passed with its value to set, so string values such as "true" or "45" are parsed
	 * there.
	 */
	public   void parseStringMap(haxe.ds.StringMap<java.lang.String> sm)
	{
		java.lang.Object iterator = sm.keys();
		// The key iterator is held as a plain Object, so hasNext and next are looked up by name
		// through callField on each step.
		while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(iterator, "hasNext", null)))
		{
			java.lang.String k = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(iterator, "next", null));
			this.set(k, sm.get(k));
		}
		
	}
	
	
	/**
	 * Reports whether get produces a non-null string for the key. Keys that get turns into text
	 * with Std.string, such as noPreAd, count as present even when never set. has(HOST) runs
	 * get_host, which can fill in the fallback host as a side effect.
	 */
	public   boolean has(java.lang.String k)
	{
		return !(this.get(k) == null);
	}
	
	
	/**
	 * Maps a config key to the string form of its field by comparing k against each key constant
	 * in turn; boolean and numeric fields are turned into text with Std.string. A key that matches
	 * no branch, or a bearer or target that matches no case, reaches the final return null. Keys
	 * are the constants at the end of the class and are not always the field names: "noOverlay"
	 * reads noOverAd and "adTarget" reads target.
	 */
	public   java.lang.String get(java.lang.String k)
	{
		if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.HOST))
		{
			// Goes through the getter, so an unset host is replaced by the fallback domain before
			// it is returned.
			return this.get_host();
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.REFERRER))
		{
			return this.get_referrer();
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.BASE_URL))
		{
			return this.baseUrl;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.AUTO_PLAY))
		{
			// get_autoplay substitutes false for an unset value, so this yields "false" rather
			// than null before autoplay is set.
			return haxe.root.Std.string(this.get_autoplay());
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.RECO_PATH))
		{
			return this.recoPath;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.COUNTRY))
		{
			return this.country;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.OAS_TAG))
		{
			return this.oas;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.NO_PRE_AD))
		{
			return haxe.root.Std.string(this.noPreAd);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.NO_MID_AD))
		{
			return haxe.root.Std.string(this.noMidAd);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.NO_POST_AD))
		{
			return haxe.root.Std.string(this.noPostAd);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.NO_OVERLAY_AD))
		{
			return haxe.root.Std.string(this.noOverAd);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.OVERRIDE_PREROLL_PATH))
		{
			return this.prerollPath;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.OVERRIDE_MIDROLL_PATH))
		{
			return this.midrollPath;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.OVERRIDE_POSTROLL_PATH))
		{
			return this.postrollPath;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.OVERRIDE_OVERLAY_PATH))
		{
			return this.overlayPath;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.VERSION))
		{
			return this.version;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.ESTAT_ID))
		{
			return this.eStatId;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.BEARER))
		{
			// These cases mirror set's BEARER branch: index 0 must be FourG, 1 ThreeG and 2 Wifi
			// in Bearer's declaration order for a value written as "4g" to read back as "4g".
			xplayer.model.Bearer currentBearer = this.bearer;
			switch (haxe.root.Type.enumIndex(currentBearer))
			{
				case 0:
				{
					return xplayer.model.Config.BEARER_4G_VAL;
				}
				
				
				case 1:
				{
					return xplayer.model.Config.BEARER_3G_VAL;
				}
				
				
				case 2:
				{
					return xplayer.model.Config.BEARER_WIFI_VAL;
				}
				
				
				// Any other index leaves the switch and falls through to the final return null.
				default:
				{
					break;
				}
				
				
			}
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.TARGET))
		{
			// Indices 0 to 5 are taken as Iphone, Ipad, AndroTab, AndroSph, Flash and Js, the same
			// pairing set uses when parsing, so reordering Target's constructors would change what
			// this returns.
			xplayer.model.Target currentTarget = this.target;
			switch (haxe.root.Type.enumIndex(currentTarget))
			{
				case 0:
				{
					return xplayer.model.Config.TARGET_IPHONE_VAL;
				}
				
				
				case 1:
				{
					return xplayer.model.Config.TARGET_IPAD_VAL;
				}
				
				
				case 2:
				{
					return xplayer.model.Config.TARGET_ANDROTAB_VAL;
				}
				
				
				case 3:
				{
					return xplayer.model.Config.TARGET_ANDROSPH_VAL;
				}
				
				
				case 4:
				{
					return xplayer.model.Config.TARGET_FLASH_VAL;
				}
				
				
				case 5:
				{
					return xplayer.model.Config.TARGET_JS_VAL;
				}
				
				
				default:
				{
					break;
				}
				
				
			}
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.AD_APPNAME))
		{
			return this.appname;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.AD_FLUSH))
		{
			return haxe.root.Std.string(this.adFlush);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.THEME))
		{
			// theme starts as "default" from the initialiser, so this yields that text until a
			// THEME value is set.
			return haxe.root.Std.string(this.theme);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.INSTANT_REPLAY_GLOBAL_DURATION))
		{
			return haxe.root.Std.string(this.instanReplayGlobalDuration);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.INSTANT_REPLAY_SELECTION_DURATION))
		{
			return haxe.root.Std.string(this.instanReplaySelectionDuration);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.PREPROD))
		{
			return haxe.root.Std.string(this.usePreprodAPI);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.DID))
		{
			return this.did;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.PLATFORM))
		{
			return this.platform;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.OS_VERSION))
		{
			return this.osVersion;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.INSTANT_REPLAY_OFFSET))
		{
			return haxe.root.Std.string(this.instantReplayOffset);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.ALWAYS_SKIPPABLE))
		{
			return haxe.root.Std.string(this.alwaysSkippable);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.MANAGE_HD))
		{
			return haxe.root.Std.string(this.manageHD);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.IN_PROGRAM_CONNECT))
		{
			return haxe.root.Std.string(this.inProgramConnect);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.SHOW_TUTORIAL))
		{
			return haxe.root.Std.string(this.showTutorial);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.SHARING_ENABLED))
		{
			return haxe.root.Std.string(this.sharingEnabled);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.CLOSE_BUTTON_ENABLED))
		{
			return haxe.root.Std.string(this.closeButtonEnabled);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.HOSTING_APPLICATION_NAME))
		{
			return haxe.root.Std.string(this.hostingApplicationName);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.HOSTING_APPLICATION_VERSION))
		{
			return haxe.root.Std.string(this.hostingApplicationVersion);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.DEVICE_MODEL))
		{
			return this.deviceModel;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.DEVICE_VENDOR))
		{
			return this.deviceVendor;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.MATCHCAST_URL))
		{
			return this.matchCastURL;
		}
		
		
		return null;
	}
	
	
	/**
	 * Writes one config key, converting v from whatever form it arrived in. String fields take
	 * Std.string(v) or Runtime.toString(v), boolean fields use the same "1"/"true"/true/1 test as
	 * boolValue, and numeric fields are parsed from the text form. A key that matches no branch
	 * changes nothing, which is how the two parse methods skip unknown entries.
	 */
	public   void set(java.lang.String k, java.lang.Object v)
	{
		if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.HOST))
		{
			// set_host reads the value back through get_host, which fills in a fallback only when
			// the stored host is null.
			this.set_host(haxe.root.Std.string(v));
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.REFERRER))
		{
			this.set_referrer(haxe.root.Std.string(v));
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.BASE_URL))
		{
			this.baseUrl = haxe.root.Std.string(v);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.VIDEO_REF))
		{
			// VIDEO_REF is the key "ref"; it fills mediaRef, whose name differs from the key.
			this.mediaRef = haxe.root.Std.string(v);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.AUTO_PLAY))
		{
			// set_autoplay stores the result as a boxed Boolean in the Object field; until that
			// happens the field is null and get_autoplay reports false.
			this.set_autoplay((haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.RECO_PATH))
		{
			this.recoPath = haxe.root.Std.string(v);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.COUNTRY))
		{
			this.country = haxe.root.Std.string(v);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.OAS_TAG))
		{
			this.oas = haxe.root.Std.string(v);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.NO_PRE_AD))
		{
			// For example v = "1", "true", true or 1 sets noPreAd to true, while "0", "false" or
			// "no" sets it to false; the flag is overwritten either way, never left at its old
			// value.
			this.noPreAd = (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.NO_MID_AD))
		{
			this.noMidAd = (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.NO_POST_AD))
		{
			this.noPostAd = (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.NO_OVERLAY_AD))
		{
			this.noOverAd = (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false;
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.OVERRIDE_PREROLL_PATH))
		{
			this.prerollPath = haxe.root.Std.string(v);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.OVERRIDE_MIDROLL_PATH))
		{
			this.midrollPath = haxe.root.Std.string(v);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.OVERRIDE_POSTROLL_PATH))
		{
			this.postrollPath = haxe.root.Std.string(v);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.OVERRIDE_OVERLAY_PATH))
		{
			this.overlayPath = haxe.root.Std.string(v);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.VERSION))
		{
			this.version = haxe.root.Std.string(v);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.ESTAT_ID))
		{
			this.eStatId = haxe.root.Std.string(v);
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.BEARER))
		{
			{
				// Only "4g", "3g" and "wifi" are recognised; any other string, such as "5g",
				// leaves bearer at its previous value instead of clearing it.
				java.lang.String bearerValue = haxe.root.Std.string(v);
				if (haxe.lang.Runtime.valEq(bearerValue, xplayer.model.Config.BEARER_4G_VAL))
				{
					this.bearer = xplayer.model.Bearer.FourG;
				}
				else if (haxe.lang.Runtime.valEq(bearerValue, xplayer.model.Config.BEARER_3G_VAL))
				{
					this.bearer = xplayer.model.Bearer.ThreeG;
				}
				else if (haxe.lang.Runtime.valEq(bearerValue, xplayer.model.Config.BEARER_WIFI_VAL))
				{
					this.bearer = xplayer.model.Bearer.Wifi;
				}
				
				
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.TARGET))
		{
			{
				// An unrecognised target string likewise keeps the previous target, so
				// get_isSmartphone and get_iptvURL keep using it.
				java.lang.String targetValue = haxe.root.Std.string(v);
				if (haxe.lang.Runtime.valEq(targetValue, xplayer.model.Config.TARGET_IPHONE_VAL))
				{
					this.target = xplayer.model.Target.Iphone;
				}
				else if (haxe.lang.Runtime.valEq(targetValue, xplayer.model.Config.TARGET_IPAD_VAL))
				{
					this.target = xplayer.model.Target.Ipad;
				}
				else if (haxe.lang.Runtime.valEq(targetValue, xplayer.model.Config.TARGET_ANDROTAB_VAL))
				{
					this.target = xplayer.model.Target.AndroTab;
				}
				else if (haxe.lang.Runtime.valEq(targetValue, xplayer.model.Config.TARGET_ANDROSPH_VAL))
				{
					this.target = xplayer.model.Target.AndroSph;
				}
				else if (haxe.lang.Runtime.valEq(targetValue, xplayer.model.Config.TARGET_FLASH_VAL))
				{
					this.target = xplayer.model.Target.Flash;
				}
				else if (haxe.lang.Runtime.valEq(targetValue, xplayer.model.Config.TARGET_JS_VAL))
				{
					this.target = xplayer.model.Target.Js;
				}
				
				
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.AD_APPNAME))
		{
			{
				// Written under the key "adAppName" but stored in the field appname.
				this.appname = haxe.root.Std.string(v);
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.AD_FLUSH))
		{
			{
				this.adFlush = (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false;
				if (this.adFlush)
				{
				}
				
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.THEME))
		{
			{
				this.theme = haxe.root.Std.string(v);
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.INSTANT_REPLAY_GLOBAL_DURATION))
		{
			{
				// Std.parseFloat reads the number from the text form, so "45" and 45 both give
				// 45.0; text with no leading number gives NaN rather than keeping the old
				// duration.
				this.instanReplayGlobalDuration = haxe.root.Std.parseFloat(haxe.root.Std.string(v));
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.INSTANT_REPLAY_SELECTION_DURATION))
		{
			{
				this.instanReplaySelectionDuration = haxe.root.Std.parseFloat(haxe.root.Std.string(v));
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.PREPROD))
		{
			{
				this.usePreprodAPI = (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false;
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.DID))
		{
			{
				this.did = haxe.lang.Runtime.toString(v);
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.PLATFORM))
		{
			{
				this.platform = haxe.lang.Runtime.toString(v);
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.OS_VERSION))
		{
			{
				this.osVersion = haxe.lang.Runtime.toString(v);
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.INSTANT_REPLAY_OFFSET))
		{
			{
				// The value is turned into text and parsed with Std.parseInt, so "20" and 20 both
				// give an offset of 20; Runtime.toInt then converts the nullable result to the int
				// field.
				this.instantReplayOffset = haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(haxe.lang.Runtime.toString(v)));
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.ALWAYS_SKIPPABLE))
		{
			{
				this.alwaysSkippable = (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false;
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.MANAGE_HD))
		{
			{
				this.manageHD = (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false;
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.HOSTING_APPLICATION_NAME))
		{
			{
				this.hostingApplicationName = haxe.root.Std.string(v);
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.HOSTING_APPLICATION_VERSION))
		{
			{
				this.hostingApplicationVersion = haxe.root.Std.string(v);
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.IN_PROGRAM_CONNECT))
		{
			{
				this.inProgramConnect = (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false;
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.SHOW_TUTORIAL))
		{
			{
				this.showTutorial = (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false;
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.SHARING_ENABLED))
		{
			{
				this.sharingEnabled = (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false;
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.CLOSE_BUTTON_ENABLED))
		{
			{
				this.closeButtonEnabled = (haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "1") || haxe.lang.Runtime.valEq(haxe.root.Std.string(v), "true") || haxe.lang.Runtime.eq(v, true) || haxe.lang.Runtime.eq(v, 1)) ? true : false;
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.MATCHCAST_URL))
		{
			{
				this.matchCastURL = haxe.lang.Runtime.toString(v);
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.DEVICE_VENDOR))
		{
			{
				this.deviceVendor = haxe.lang.Runtime.toString(v);
			}
			
			
		}
		else if (haxe.lang.Runtime.valEq(k, xplayer.model.Config.DEVICE_MODEL))
		{
			{
				this.deviceModel = haxe.lang.Runtime.toString(v);
			}
			
			
		}
		
		
	}
	
	
	/**
	 * Stores the referrer as given; unlike host, no fallback is supplied when it is read.
	 */
	public   java.lang.String set_referrer(java.lang.String r)
	{
		return (this.referrer = r);
	}
	
	
	/**
	 * Returns the stored referrer, which is null when none was set.
	 */
	public   java.lang.String get_referrer()
	{
		return ((( this.referrer != null )) ? (this.referrer) : (this.referrer) );
	}
	
	
	/**
	 * Stores h and returns the value read back through get_host, so set_host(null) computes and
	 * stores the fallback host instead of leaving it null.
	 */
	public   java.lang.String set_host(java.lang.String h)
	{
		this.host = h;
		return this.get_host();
	}
	
	
	/**
	 * Returns the stored host, or, when read while unset, derives one from HOST_EMPTY_VAL with
	 * URLTools.domain and caches it through set_host.
	 */
	public   java.lang.String get_host()
	{
		if (( this.host != null ))
		{
			return this.host;
		}
		
		java.lang.String th = null;
		if (true)
		{
			if (( this.oas != null ) && ( haxe.lang.StringExt.indexOf(this.oas, "nt1.tv", null) == - 1 ) && ( haxe.lang.StringExt.indexOf(this.oas, "tmc.tv", null) != - 1 ))
			{
			}
			
			th = xplayer.model.Config.HOST_EMPTY_VAL;
		}
		
		
		// This relies on URLTools.domain returning a non-null string: set_host calls get_host
		// again, which returns at once only when host is non-null.
		this.set_host(xplayer.util.URLTools.domain(th));
		return this.host;
	}
	
	
	/**
	 * Stores c and reads it back through get_context, so set_context(null) makes the context be
	 * recomputed from the current host.
	 */
	public   xplayer.model.Context set_context(xplayer.model.Context c)
	{
		this.context = c;
		return this.get_context();
	}
	
	
	/**
	 * Computes the context once and caches it: NotTrusted by default, upgraded to Trusted when the
	 * host equals an entry of trustedHosts.
	 */
	public   xplayer.model.Context get_context()
	{
		if (( this.context != null ))
		{
			return this.context;
		}
		
		// NotTrusted is stored first so a host with no match in the list still leaves a cached,
		// non-null context.
		this.set_context(xplayer.model.Context.NotTrusted);
		// get_host runs here, so checking the context also fills in the fallback host when none
		// was set, and that fallback decides the result.
		if (haxe.root.Lambda.has(xplayer.model.Config.trustedHosts(), this.get_host()))
		{
			this.set_context(xplayer.model.Context.Trusted);
		}
		
		
		return this.context;
	}
	
	
	/**
	 * Boxes v into the Object field and returns it read back as a boolean.
	 */
	public   boolean set_autoplay(boolean v)
	{
		this.autoplay = v;
		return haxe.lang.Runtime.toBool(this.get_autoplay());
	}
	
	
	/**
	 * Treats an unset autoplay as false. The value is returned as an Object because the reflective
	 * setters can also leave other boxed values in the field.
	 */
	public   java.lang.Object get_autoplay()
	{
		return ( this.autoplay != null ) ? this.autoplay : java.lang.Boolean.valueOf(false);
	}
	
	
	/**
	 * True for the Iphone and AndroSph targets only; a null target, a tablet target, Flash and Js
	 * all count as not a smartphone.
	 */
	public   boolean get_isSmartphone()
	{
		return (this.target == xplayer.model.Target.Iphone || this.target == xplayer.model.Target.AndroSph);
	}
	
	
	/**
	 * Builds the URL from fixed text in four steps: a device segment chosen by get_isSmartphone
	 * ("-smartphone" or "-tablet"), a fixed middle part, "pre" inserted just before the final host
	 * part when usePreprodAPI is true, and a fixed domain suffix. For example a tablet target with
	 * usePreprodAPI false gives a URL with "-tablet" and no "pre". The value is rebuilt on each
	 * read.
	 */
	public   java.lang.String get_iptvURL()
	{
		java.lang.String url = "http://android";
		if (this.get_isSmartphone())
		{
			url += "-smartphone";
		}
		else
		{
			url += "-tablet";
		}
		
		
		url += ".mytf1.";
		// This flag is the only input that changes the environment part of the URL; set writes it
		// through the key "usePreprodAPI".
		if (this.usePreprodAPI)
		{
			url += "pre";
		}
		
		
		url += "restapi.tf1.fr";
		return url;
	}
	
	
	/**
	 * Writes a field by its member name for the haxe runtime's reflection. Names are field names,
	 * not config keys (noOverAd rather than "noOverlay"), and values are converted with the
	 * runtime's plain casts without the "1"/"true" test that set applies. For referrer, host,
	 * context and autoplay, handleProperties chooses between calling the setter, which can trigger
	 * the lazy fallbacks, and writing the field directly; unknown names go to the superclass.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "referrer":
			{
				if (handleProperties)
				{
					this.set_referrer(haxe.lang.Runtime.toString(value));
					return value;
				}
				
				this.referrer = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "host":
			{
				if (handleProperties)
				{
					// With handleProperties a null value here makes set_host compute the fallback
					// host at once; the direct branch below just stores null.
					this.set_host(haxe.lang.Runtime.toString(value));
					return value;
				}
				
				this.host = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "context":
			{
				if (handleProperties)
				{
					this.set_context(((xplayer.model.Context) (value) ));
					return value;
				}
				
				this.context = ((xplayer.model.Context) (value) );
				return value;
			}
			
			
			case "autoplay":
			{
				if (handleProperties)
				{
					this.set_autoplay(haxe.lang.Runtime.toBool(value));
					return value;
				}
				
				// The direct branch stores the value as it is, without converting it to a Boolean,
				// so autoplay may then hold any object.
				this.autoplay = value;
				return value;
			}
			
			
			case "baseUrl":
			{
				this.baseUrl = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mediaRef":
			{
				this.mediaRef = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "country":
			{
				this.country = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "recoPath":
			{
				this.recoPath = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "oas":
			{
				this.oas = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "noPreAd":
			{
				this.noPreAd = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "noMidAd":
			{
				this.noMidAd = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "noPostAd":
			{
				this.noPostAd = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "noOverAd":
			{
				this.noOverAd = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "prerollPath":
			{
				this.prerollPath = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "midrollPath":
			{
				this.midrollPath = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "postrollPath":
			{
				this.postrollPath = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "overlayPath":
			{
				this.overlayPath = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "version":
			{
				this.version = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "eStatId":
			{
				this.eStatId = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "bearer":
			{
				this.bearer = ((xplayer.model.Bearer) (value) );
				return value;
			}
			
			
			// startTimecode, endTimecode, instantReplay, serverTimeDelta and ip have no config key
			// in set or get, so among the shown methods this reflective path is the one that
			// writes them.
			case "startTimecode":
			{
				this.startTimecode = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "endTimecode":
			{
				this.endTimecode = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "instantReplay":
			{
				this.instantReplay = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "target":
			{
				this.target = ((xplayer.model.Target) (value) );
				return value;
			}
			
			
			case "appname":
			{
				this.appname = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "adFlush":
			{
				this.adFlush = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "serverTimeDelta":
			{
				this.serverTimeDelta = value;
				return value;
			}
			
			
			case "ip":
			{
				this.ip = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "alwaysSkippable":
			{
				this.alwaysSkippable = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "manageHD":
			{
				this.manageHD = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "osVersion":
			{
				this.osVersion = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "platform":
			{
				this.platform = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "did":
			{
				this.did = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "theme":
			{
				this.theme = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "instanReplaySelectionDuration":
			{
				this.instanReplaySelectionDuration = haxe.lang.Runtime.toDouble(value);
				return value;
			}
			
			
			case "instanReplayGlobalDuration":
			{
				this.instanReplayGlobalDuration = haxe.lang.Runtime.toDouble(value);
				return value;
			}
			
			
			case "instantReplayOffset":
			{
				this.instantReplayOffset = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "usePreprodAPI":
			{
				this.usePreprodAPI = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "hostingApplicationName":
			{
				this.hostingApplicationName = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "hostingApplicationVersion":
			{
				this.hostingApplicationVersion = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "inProgramConnect":
			{
				this.inProgramConnect = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "showTutorial":
			{
				this.showTutorial = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "sharingEnabled":
			{
				this.sharingEnabled = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "closeButtonEnabled":
			{
				this.closeButtonEnabled = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "matchCastURL":
			{
				this.matchCastURL = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "deviceVendor":
			{
				this.deviceVendor = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "deviceModel":
			{
				this.deviceModel = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
			
		}
		
	}
	
	
	/**
	 * Fast path for writing a double by name. Int fields are cast, which truncates toward zero, so
	 * 15.9 stores an instantReplayOffset of 15; names not listed here go to the superclass.
	 */
	@Override public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "startTimecode":
			{
				this.startTimecode = ((int) (value) );
				return value;
			}
			
			
			case "instantReplayOffset":
			{
				this.instantReplayOffset = ((int) (value) );
				return value;
			}
			
			
			case "endTimecode":
			{
				this.endTimecode = ((int) (value) );
				return value;
			}
			
			
			case "serverTimeDelta":
			{
				// serverTimeDelta is an Object field, so the double is boxed before it is stored.
				this.serverTimeDelta = java.lang.Double.valueOf(value);
				return value;
			}
			
			
			case "autoplay":
			{
				if (handleProperties)
				{
					this.set_autoplay(haxe.lang.Runtime.toBool(value));
					return value;
				}
				
				// Without handleProperties autoplay receives the boxed Double itself rather than a
				// Boolean, and get_autoplay then returns that Double.
				this.autoplay = value;
				return value;
			}
			
			
			case "instanReplayGlobalDuration":
			{
				this.instanReplayGlobalDuration = value;
				return value;
			}
			
			
			case "instanReplaySelectionDuration":
			{
				this.instanReplaySelectionDuration = value;
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
			
		}
		
	}
	
	
	/**
	 * Reads a member by name for the haxe runtime. Fields return their value, method names return
	 * a Closure bound to this instance, and isSmartphone and iptvURL are computed on each read.
	 * For referrer, host, context and autoplay, handleProperties selects the getter, so reading
	 * host or context this way can fill in and cache their fallbacks; unknown names go to the
	 * superclass.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "startTimecode":
			{
				return this.startTimecode;
			}
			
			
			case "deviceModel":
			{
				return this.deviceModel;
			}
			
			
			case "bearer":
			{
				return this.bearer;
			}
			
			
			case "adFlush":
			{
				return this.adFlush;
			}
			
			
			case "set_referrer":
			{
				return new haxe.lang.Closure(this, "set_referrer");
			}
			
			
			case "postrollPath":
			{
				return this.postrollPath;
			}
			
			
			case "mediaRef":
			{
				return this.mediaRef;
			}
			
			
			case "target":
			{
				return this.target;
			}
			
			
			case "deviceVendor":
			{
				return this.deviceVendor;
			}
			
			
			case "recoPath":
			{
				return this.recoPath;
			}
			
			
			case "appname":
			{
				return this.appname;
			}
			
			
			case "referrer":
			{
				return handleProperties ? this.get_referrer() : this.referrer;
			}
			
			
			case "showTutorial":
			{
				return this.showTutorial;
			}
			
			
			case "hostingApplicationName":
			{
				return this.hostingApplicationName;
			}
			
			
			case "get_autoplay":
			{
				return new haxe.lang.Closure(this, "get_autoplay");
			}
			
			
			case "overlayPath":
			{
				return this.overlayPath;
			}
			
			
			case "baseUrl":
			{
				return this.baseUrl;
			}
			
			
			case "inProgramConnect":
			{
				return this.inProgramConnect;
			}
			
			
			case "instantReplayOffset":
			{
				return this.instantReplayOffset;
			}
			
			
			case "ip":
			{
				return this.ip;
			}
			
			
			case "did":
			{
				return this.did;
			}
			
			
			case "get":
			{
				return new haxe.lang.Closure(this, "get");
			}
			
			
			case "has":
			{
				return new haxe.lang.Closure(this, "has");
			}
			
			
			case "oas":
			{
				return this.oas;
			}
			
			
			case "set":
			{
				return new haxe.lang.Closure(this, "set");
			}
			
			
			case "host":
			{
				return handleProperties ? this.get_host() : this.host;
			}
			
			
			case "theme":
			{
				return this.theme;
			}
			
			
			case "manageHD":
			{
				return this.manageHD;
			}
			
			
			case "instantReplay":
			{
				return this.instantReplay;
			}
			
			
			case "version":
			{
				return this.version;
			}
			
			
			// isSmartphone has no backing field, so it is answered by calling its getter.
			case "isSmartphone":
			{
				return this.get_isSmartphone();
			}
			
			
			case "noOverAd":
			{
				return this.noOverAd;
			}
			
			
			case "noPostAd":
			{
				return this.noPostAd;
			}
			
			
			case "get_isSmartphone":
			{
				return new haxe.lang.Closure(this, "get_isSmartphone");
			}
			
			
			case "endTimecode":
			{
				return this.endTimecode;
			}
			
			
			case "alwaysSkippable":
			{
				return this.alwaysSkippable;
			}
			
			
			case "set_context":
			{
				return new haxe.lang.Closure(this, "set_context");
			}
			
			
			case "context":
			{
				return handleProperties ? this.get_context() : this.context;
			}
			
			
			case "country":
			{
				return this.country;
			}
			
			
			case "serverTimeDelta":
			{
				return this.serverTimeDelta;
			}
			
			
			case "get_context":
			{
				return new haxe.lang.Closure(this, "get_context");
			}
			
			
			case "set_autoplay":
			{
				return new haxe.lang.Closure(this, "set_autoplay");
			}
			
			
			case "sharingEnabled":
			{
				return this.sharingEnabled;
			}
			
			
			case "parseStringMap":
			{
				return new haxe.lang.Closure(this, "parseStringMap");
			}
			
			
			case "set_host":
			{
				return new haxe.lang.Closure(this, "set_host");
			}
			
			
			case "autoplay":
			{
				return handleProperties ? this.get_autoplay() : this.autoplay;
			}
			
			
			case "instanReplayGlobalDuration":
			{
				return this.instanReplayGlobalDuration;
			}
			
			
			case "hostingApplicationVersion":
			{
				return this.hostingApplicationVersion;
			}
			
			
			case "prerollPath":
			{
				return this.prerollPath;
			}
			
			
			case "get_referrer":
			{
				return new haxe.lang.Closure(this, "get_referrer");
			}
			
			
			case "parseConfigObject":
			{
				return new haxe.lang.Closure(this, "parseConfigObject");
			}
			
			
			case "osVersion":
			{
				return this.osVersion;
			}
			
			
			case "instanReplaySelectionDuration":
			{
				return this.instanReplaySelectionDuration;
			}
			
			
			case "closeButtonEnabled":
			{
				return this.closeButtonEnabled;
			}
			
			
			case "platform":
			{
				return this.platform;
			}
			
			
			case "matchCastURL":
			{
				return this.matchCastURL;
			}
			
			
			case "midrollPath":
			{
				return this.midrollPath;
			}
			
			
			case "eStatId":
			{
				return this.eStatId;
			}
			
			
			case "get_host":
			{
				return new haxe.lang.Closure(this, "get_host");
			}
			
			
			case "iptvURL":
			{
				return this.get_iptvURL();
			}
			
			
			case "usePreprodAPI":
			{
				return this.usePreprodAPI;
			}
			
			
			case "get_iptvURL":
			{
				return new haxe.lang.Closure(this, "get_iptvURL");
			}
			
			
			case "noMidAd":
			{
				return this.noMidAd;
			}
			
			
			case "noPreAd":
			{
				return this.noPreAd;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
			
		}
		
	}
	
	
	@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "startTimecode":
			{
				return this.startTimecode;
			}
			
			
			case "instantReplayOffset":
			{
				return this.instantReplayOffset;
			}
			
			
			case "endTimecode":
			{
				return this.endTimecode;
			}
			
			
			case "serverTimeDelta":
			{
				return haxe.lang.Runtime.toDouble(this.serverTimeDelta);
			}
			
			
			case "autoplay":
			{
				// With handleProperties an unset autoplay reads as the boxed false from
				// get_autoplay before the conversion.
				return handleProperties ? haxe.lang.Runtime.toDouble(this.get_autoplay()) : haxe.lang.Runtime.toDouble(this.autoplay);
			}
			
			
			case "instanReplayGlobalDuration":
			{
				return this.instanReplayGlobalDuration;
			}
			
			
			case "instanReplaySelectionDuration":
			{
				return this.instanReplaySelectionDuration;
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
			
		}
		
	}
	
	
	/**
	 * Calls a method by name, taking its arguments from dynargs by position and converting them to
	 * the parameter types. Methods with a result return it directly; parseConfigObject,
	 * parseStringMap and set break out of the switch instead, and unknown names go to the
	 * superclass.
	 */
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "parseConfigObject":
			{
				this.parseConfigObject(dynargs.__get(0));
				break;
			}
			
			
			case "parseStringMap":
			{
				this.parseStringMap(( (haxe.ds.StringMap<java.lang.String>) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "set":
			{
				this.set(haxe.lang.Runtime.toString(dynargs.__get(0)), dynargs.__get(1));
				break;
			}
			
			
			case "get":
			{
				return this.get(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "has":
			{
				return this.has(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "set_autoplay":
			{
				return this.set_autoplay(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			}
			
			
			case "get_autoplay":
			{
				return this.get_autoplay();
			}
			
			
			case "get_isSmartphone":
			{
				return this.get_isSmartphone();
			}
			
			
			case "get_iptvURL":
			{
				return this.get_iptvURL();
			}
			
			
			case "get_context":
			{
				return this.get_context();
			}
			
			
			case "set_context":
			{
				return this.set_context(((xplayer.model.Context) (dynargs.__get(0)) ));
			}
			
			
			case "get_referrer":
			{
				return this.get_referrer();
			}
			
			
			case "set_host":
			{
				return this.set_host(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "get_host":
			{
				return this.get_host();
			}
			
			
			case "set_referrer":
			{
				return this.set_referrer(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
			
		}
		
		// Void methods have no result to hand back.
		return null;
	}
	
	
	/**
	 * Adds the member names reported by reflection, including the computed iptvURL and
	 * isSmartphone, then lets the superclass append its own after them.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("iptvURL");
		baseArr.push("isSmartphone");
		baseArr.push("closeButtonEnabled");
		baseArr.push("deviceModel");
		baseArr.push("deviceVendor");
		baseArr.push("matchCastURL");
		baseArr.push("sharingEnabled");
		baseArr.push("showTutorial");
		baseArr.push("inProgramConnect");
		baseArr.push("hostingApplicationVersion");
		baseArr.push("hostingApplicationName");
		baseArr.push("manageHD");
		baseArr.push("alwaysSkippable");
		baseArr.push("osVersion");
		baseArr.push("platform");
		baseArr.push("did");
		baseArr.push("usePreprodAPI");
		baseArr.push("instantReplayOffset");
		baseArr.push("instanReplaySelectionDuration");
		baseArr.push("instanReplayGlobalDuration");
		baseArr.push("theme");
		baseArr.push("noOverAd");
		baseArr.push("noPostAd");
		baseArr.push("noMidAd");
		baseArr.push("noPreAd");
		baseArr.push("overlayPath");
		baseArr.push("postrollPath");
		baseArr.push("midrollPath");
		baseArr.push("prerollPath");
		baseArr.push("oas");
		baseArr.push("adFlush");
		baseArr.push("appname");
		baseArr.push("bearer");
		baseArr.push("target");
		baseArr.push("eStatId");
		baseArr.push("version");
		baseArr.push("recoPath");
		baseArr.push("autoplay");
		baseArr.push("instantReplay");
		baseArr.push("endTimecode");
		baseArr.push("startTimecode");
		baseArr.push("mediaRef");
		baseArr.push("baseUrl");
		baseArr.push("referrer");
		baseArr.push("host");
		baseArr.push("country");
		baseArr.push("context");
		baseArr.push("ip");
		baseArr.push("serverTimeDelta");
		super.__hx_getFields(baseArr);
	}
	
	
	/**
	 * Builds an instance through the empty constructor, so none of the initialiser's defaults are
	 * applied.
	 */
	public static  java.lang.Object __hx_createEmpty()
	{
		return new xplayer.model.Config(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	/**
	 * Ignores arr and returns a fully initialised instance with the default values.
	 */
	public static  java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.model.Config();
	}
	
	
	/**
	 * Config keys accepted by get and set. Most match their field names, but "ref" fills mediaRef,
	 * "noOverlay" fills noOverAd, "adAppName" fills appname and "adTarget" fills target.
	 */
	public static java.lang.String BASE_URL = "baseUrl";
	public static java.lang.String VIDEO_REF = "ref";
	public static java.lang.String RECO_PATH = "recoPath";
	public static java.lang.String AUTO_PLAY = "autoplay";
	public static java.lang.String REFERRER = "referrer";
	public static java.lang.String HOST = "host";
	public static java.lang.String COUNTRY = "country";
	
	
	public static java.lang.String OAS_TAG = "oas";
	/**
	 * Text forms of the Bearer values; set parses them and get produces them, so changing one
	 * changes both directions.
	 */
	public static java.lang.String BEARER_3G_VAL = "3g";
	public static java.lang.String BEARER_4G_VAL = "4g";
	public static java.lang.String BEARER_WIFI_VAL = "wifi";
	public static java.lang.String BEARER = "bearer";
	public static java.lang.String NO_PRE_AD = "noPreAd";
	public static java.lang.String NO_MID_AD = "noMidAd";
	public static java.lang.String NO_POST_AD = "noPostAd";
	public static java.lang.String NO_OVERLAY_AD = "noOverlay";
	public static java.lang.String OVERRIDE_PREROLL_PATH = "prerollPath";
	public static java.lang.String OVERRIDE_MIDROLL_PATH = "midrollPath";
	public static java.lang.String OVERRIDE_POSTROLL_PATH = "postrollPath";
	public static java.lang.String OVERRIDE_OVERLAY_PATH = "overlayPath";
	public static java.lang.String THEME = "theme";
	public static java.lang.String INSTANT_REPLAY_GLOBAL_DURATION = "instantReplayGlobalDuration";
	public static java.lang.String INSTANT_REPLAY_SELECTION_DURATION = "instantReplaySelectionDuration";
	public static java.lang.String ESTAT_ID = "eStatId";
	public static java.lang.String VERSION = "version";
	public static java.lang.String DID = "did";
	public static java.lang.String PLATFORM = "platform";
	public static java.lang.String OS_VERSION = "osVersion";
	public static java.lang.String ALWAYS_SKIPPABLE = "alwaysSkippable";
	public static java.lang.String MANAGE_HD = "manageHD";
	public static java.lang.String IN_PROGRAM_CONNECT = "inProgramConnect";
	public static java.lang.String HOSTING_APPLICATION_NAME = "hostingApplicationName";
	public static java.lang.String HOSTING_APPLICATION_VERSION = "hostingApplicationVersion";
	public static java.lang.String SHOW_TUTORIAL = "showTutorial";
	public static java.lang.String SHARING_ENABLED = "sharingEnabled";
	public static java.lang.String CLOSE_BUTTON_ENABLED = "closeButtonEnabled";
	public static java.lang.String MATCHCAST_URL = "matchCastURL";
	public static java.lang.String DEVICE_MODEL = "deviceModel";
	public static java.lang.String DEVICE_VENDOR = "deviceVendor";
	public static java.lang.String PREPROD = "usePreprodAPI";
	public static java.lang.String AD_FLUSH = "adFlush";
	public static java.lang.String AD_APPNAME = "adAppName";
	public static java.lang.String TARGET = "adTarget";
	/**
	 * Text forms of the Target values, parsed by set and produced by get.
	 */
	public static java.lang.String TARGET_JS_VAL = "js";
	public static java.lang.String TARGET_FLASH_VAL = "flash";
	public static java.lang.String TARGET_ANDROSPH_VAL = "androsph";
	public static java.lang.String TARGET_ANDROTAB_VAL = "androtab";
	public static java.lang.String TARGET_IPAD_VAL = "ipad";
	public static java.lang.String TARGET_IPHONE_VAL = "iphone";
	public static java.lang.String THEME_MINIMAL = "minimal";
	public static java.lang.String THEME_FULLFEATURED = "fullFeatured";
	public static java.lang.String INSTANT_REPLAY_OFFSET = "instantReplayOffset";
	/**
	 * Null until a VERSION value is set; the initialiser sets it to null explicitly.
	 */
	public  java.lang.String version;
	
	
	public  java.lang.String eStatId;
	
	
	/**
	 * startTimecode, endTimecode and instantReplay have no config key, so set and get never touch
	 * them.
	 */
	public  int startTimecode;
	
	
	public  int endTimecode;
	
	
	public  boolean instantReplay;
	
	
	public  java.lang.String recoPath;
	
	
	/**
	 * Kept as an Object so that null can mean unset; get_autoplay reads null as false, and the
	 * reflective setters can also store a non-Boolean value here.
	 */
	public  java.lang.Object autoplay;
	
	
	public  java.lang.String oas;
	
	
	public  java.lang.String appname;
	
	
	/**
	 * Null until set recognises a bearer string; get's bearer branch reads its enum index.
	 */
	public  xplayer.model.Bearer bearer;
	
	
	/**
	 * Null until set recognises a target string; a null target counts as not a smartphone and so
	 * selects the tablet segment of get_iptvURL.
	 */
	public  xplayer.model.Target target;
	
	
	public  boolean adFlush;
	
	
	public  boolean noPreAd;
	
	
	public  boolean noMidAd;
	
	
	public  boolean noPostAd;
	
	
	public  boolean noOverAd;
	
	
	public  java.lang.String overlayPath;
	
	
	public  java.lang.String postrollPath;
	
	
	public  java.lang.String midrollPath;
	
	
	public  java.lang.String prerollPath;
	
	
	public  java.lang.String theme;
	
	
	/**
	 * Default 120 from the initialiser; set parses new values with Std.parseFloat.
	 */
	public  double instanReplayGlobalDuration;
	
	
	/**
	 * Default 30 from the initialiser; set parses new values with Std.parseFloat.
	 */
	public  double instanReplaySelectionDuration;
	
	
	public  java.lang.Object serverTimeDelta;
	
	
	public  java.lang.String country;
	
	
	public  java.lang.String mediaRef;
	
	
	public  java.lang.String baseUrl;
	
	
	public  java.lang.String referrer;
	
	
	/**
	 * Written by set_host; while null, the next read through get_host replaces it with the
	 * fallback domain.
	 */
	public  java.lang.String host;
	
	
	public  java.lang.String ip;
	
	
	/**
	 * Null until get_context first runs, then holds NotTrusted or Trusted for the host seen at
	 * that time. It is not refreshed when host changes later unless set_context(null) clears it.
	 */
	public  xplayer.model.Context context;
	
	
	/**
	 * Selects the "pre" segment in get_iptvURL.
	 */
	public  boolean usePreprodAPI;
	
	
	public  java.lang.String did;
	
	
	public  java.lang.String platform;
	
	
	public  java.lang.String osVersion;
	
	
	/**
	 * Whole number, default 15; set parses it with Std.parseInt and the double setter truncates
	 * it.
	 */
	public  int instantReplayOffset;
	
	
	public  boolean alwaysSkippable;
	
	
	public  boolean manageHD;
	
	
	public  java.lang.String hostingApplicationName;
	
	
	public  java.lang.String hostingApplicationVersion;
	
	
	public  boolean inProgramConnect;
	
	
	public  boolean showTutorial;
	
	
	public  boolean sharingEnabled;
	
	
	public  java.lang.String matchCastURL;
	
	
	public  java.lang.String deviceModel;
	
	
	public  java.lang.String deviceVendor;
	
	
	public  boolean closeButtonEnabled;
	
	
}
