/*
 * Loads VAST ad documents over HTTP and builds one AdCollection from them, following wrapper ads
 * to the documents they reference. loadVastAds sets the two callbacks and starts the first
 * request. Each response goes to onVastData, which on the first response creates the collection
 * and splits the text into one document per closing VAST tag, and on later responses parses the
 * single document it receives. parseVast adds or replaces one ad and may start another request.
 * parseCnt counts pending documents: loadVastFeed raises it, onVastLoaded lowers it after each
 * parse, and the success callback fires once it reaches zero.
 */
package xplayer.parser.vast;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Lambda;
import haxe.root.Std;
import haxe.root.Type;
import haxe.root.Xml;

import xplayer.parser.vast.model.Ad;
import xplayer.parser.vast.model.AdCollection;
import xplayer.parser.vast.model.AdType;
import xplayer.util.Http;

public class VastParser extends HxObject
{
	public VastParser(EmptyObject empty)
	{
	}

	/**
	 * The path is not stored; loadVastAds passes it again to loadVastFeed.
	 */
	public VastParser(String path)
	{
		__hx_ctor_xplayer_parser_vast_VastParser(this, path);
	}

	public static void __hx_ctor_xplayer_parser_vast_VastParser(VastParser me, String path)
	{
		me.parseCnt = 0;
	}

	/**
	 * Stays null until the first onVastData call, which is also how onVastData tells the first
	 * response apart from wrapper responses.
	 */
	public AdCollection adCol;

	public Function onVastAdsLoaded;

	public Function onVastAdsError;

	/**
	 * Documents requested or split out but not yet parsed; success is reported only when this
	 * returns to zero.
	 */
	public int parseCnt;

	public static String AD_TAGNAME = "Ad";

	public static String VERSION_ATTR = "version";

	/**
	 * The success callback receives the AdCollection and the error callback receives the message.
	 * Only a failure of this first request reaches onError, because wrapper requests use a
	 * different handler.
	 */
	public static void loadVastAds(String path, Function onData, Function onError)
	{
		VastParser parser = new VastParser(path);
		parser.onVastAdsLoaded = onData;
		parser.onVastAdsError = onError;
		parser.loadVastFeed(path, null);
	}

	public static Object __hx_createEmpty()
	{
		return new VastParser(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr)
	{
		return new VastParser(haxe.lang.Runtime.toString(arr.__get(0)));
	}

	public void loadVastFeed(String path, Ad wrapperAd)
	{
		final Ad wAd = wrapperAd;
		final VastParser ref = this;
		// Counted before the request is sent, so the count cannot reach zero while this document
		// is still outstanding.
		parseCnt++;
		if (wAd != null)
		{
		}
		Http req = new Http(path);
		req.onData = new Function(1, 0)
		{
			@Override
			public Object __hx_invoke1_o(double floatArg, Object dynArg)
			{
				// The argument may arrive in the float slot, so that case is turned into a string
				// too.
				String d = dynArg == haxe.lang.Runtime.undefined ? haxe.lang.Runtime.toString(Double.valueOf(floatArg)) : haxe.lang.Runtime.toString(dynArg);
				ref.onVastData(d, wAd);
				return null;
			}
		};
		// Failures of the top-level request go to onVastError; wrapper requests get a separate
		// function object that holds this parser.
		if (wAd == null)
		{
			req.onError = new Closure(this, "onVastError");
		}
		else
		{
			req.onError = new VastParser_loadVastFeed_82__Fun(new Array<VastParser>(new VastParser[]{ref}));
		}
		// Every request sends the same fixed browser-style User-Agent header.
		req.setHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/31.0.1650.57 Safari/537.36");
		req.request(false);
	}

	/**
	 * Parses one VAST document and handles at most one ad from it. Any failure is caught and the
	 * ad or wrapper it concerns is removed from the collection; the error is not passed to
	 * onVastAdsError. onVastLoaded runs after success and after a caught failure alike, so each
	 * parse lowers parseCnt once.
	 */
	public void parseVast(String data, Ad wrapperAd)
	{
		VastParser ref = this;
		Ad wAd = wrapperAd;
		Ad ad = null;
		try
		{
			Xml xml = Xml.parse(data);
			// wrap the elements iterator into an iterable so it can be counted
			Function elementsIterator = new Closure(xml, "elements");
			DynamicObject elementsIterable = new DynamicObject(new Array<String>(new String[]{"iterator"}),
					new Array<Object>(new Object[]{elementsIterator}), new Array<String>(new String[0]),
					new Array<Object>(new Object[0]));
			int rec = Lambda.count(elementsIterable, null);
			// Exactly one element must sit at the document root; zero elements or several are
			// rejected.
			if (rec != 1)
			{
				throw HaxeException.wrap("malformed XML, " + rec + " elements found at document root");
			}
			xml = xml.firstElement();
			// A version that is absent or does not parse to a number of at least 2.0 is rejected:
			// "2.0" and "3.0" pass, "1.0" fails.
			if (xml.get(VERSION_ATTR) == null || !(Std.parseFloat(xml.get(VERSION_ATTR)) >= 2.0))
			{
				throw HaxeException.wrap("unsupported VAST version: " + xml.get(VERSION_ATTR));
			}
			{
				Object iterator = xml.elements();
				// only the first element below the root is handled
				if (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(iterator, "hasNext", null)))
				{
					Xml adXml = (Xml) haxe.lang.Runtime.callField(iterator, "next", null);
					if (!haxe.lang.Runtime.valEq(adXml.get_nodeName(), AD_TAGNAME))
					{
						throw HaxeException.wrap("invalid node type: expecting: " + AD_TAGNAME + ", found " + adXml.get_nodeName());
					}
					ad = Vast2Ad.adFromXml(adXml);
					
					if (ad != null)
					{
						if (wAd == null)
						{
							adCol.ads.push(ad);
						}
						else
						{
							// The ad resolved from a wrapper is merged with that wrapper and then
							// takes its slot in the collection, so the order is kept.
							int wi = Lambda.indexOf(adCol.ads, wAd);
							ad.mergeWith(wAd);
							adCol.ads.__set(wi, ad);
						}
						AdType adType = ad.type;
						switch (Type.enumIndex(adType))
						{
							// wrapper ad: load the referenced VAST document
							case 0:
							{
								String adURI = haxe.lang.Runtime.toString(adType.params.__get(0));
								// Starting the nested request raises parseCnt before onVastLoaded
								// below lowers it, so the count stays above zero until the
								// referenced document is parsed.
								ref.loadVastFeed(adURI, ad);
								break;
							}
							default:
								break;
						}
					}
				}
			}
		}
		catch (Throwable msg)
		{
			if (msg instanceof HaxeException)
			{
			}
			// The new ad is removed if it was already stored; otherwise the wrapper it came from
			// is removed, so a failed wrapper chain leaves no entry behind.
			int remI = -1;
			if (ad != null && Lambda.has(ref.adCol.ads, ad))
			{
				remI = Lambda.indexOf(ref.adCol.ads, ad);
			}
			else if (wAd != null && Lambda.has(ref.adCol.ads, wAd))
			{
				remI = Lambda.indexOf(ref.adCol.ads, wAd);
			}
			if (remI != -1)
			{
				ref.adCol.remove(remI);
			}
		}
		onVastLoaded();
	}

	public void onVastData(String data, Ad wrapperAd)
	{
		VastParser ref = this;
		if (adCol == null)
		{
			adCol = new AdCollection();
			// Splitting on the closing tag gives one piece per document plus the text after the
			// last tag, which pop drops. Each piece gets the tag appended back before it is
			// parsed.
			Array<String> positions = StringExt.split(data, "</VAST>");
			positions.pop();
			if (positions.length > 0)
			{
				// The request already counted one document, so only the extra ones are added.
				// Example: two documents give three pieces, two after pop, and parseCnt goes from
				// 1 to 2; the second parse brings it back to 0.
				parseCnt += positions.length - 1;
				{
					int cur = 0;
					while (cur < positions.length)
					{
						String p = positions.__get(cur);
						++cur;
						p += "</VAST>";
						ref.parseVast(p, null);
					}
				}
			}
			else
			{
				// With no closing tag nothing is parsed, so the count is lowered here instead and
				// the empty collection is reported.
				onVastLoaded();
			}
		}
		else
		{
			// Later responses come from wrapper requests and carry one document each.
			parseVast(data, wrapperAd);
		}
	}

	/**
	 * Runs once per finished document; at zero the success callback gets the whole collection,
	 * including the ads resolved through every wrapper chain.
	 */
	public void onVastLoaded()
	{
		VastParser ref = this;
		parseCnt--;
		if (parseCnt == 0)
		{
			if (onVastAdsLoaded == null)
			{
				throw HaxeException.wrap("Error: bad use of VastParser, no success callback given.");
			}
			onVastAdsLoaded.__hx_invoke1_o(0.0, ref.adCol);
		}
	}

	public void onVastError(String msg)
	{
		if (onVastAdsError == null)
		{
			throw HaxeException.wrap("Error: bad use of VastParser, no error callback given.");
		}
		onVastAdsError.__hx_invoke1_o(0.0, msg);
	}

	/**
	 * These reflective overrides let Haxe dynamic code read, write and call the members by name;
	 * parseCnt is also served on the float-typed get and set paths.
	 */
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		if (field.equals("parseCnt"))
		{
			parseCnt = (int) value;
			return value;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "adCol":
				adCol = (AdCollection) value;
				return value;
			case "onVastAdsLoaded":
				onVastAdsLoaded = (Function) value;
				return value;
			case "onVastAdsError":
				onVastAdsError = (Function) value;
				return value;
			case "parseCnt":
				parseCnt = haxe.lang.Runtime.toInt(value);
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * A method name returns a new Closure bound to this parser on each lookup.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "parseVast":
				return new Closure(this, "parseVast");
			case "onVastLoaded":
				return new Closure(this, "onVastLoaded");
			case "loadVastFeed":
				return new Closure(this, "loadVastFeed");
			case "adCol":
				return adCol;
			case "onVastAdsLoaded":
				return onVastAdsLoaded;
			case "onVastAdsError":
				return onVastAdsError;
			case "onVastError":
				return new Closure(this, "onVastError");
			case "parseCnt":
				return parseCnt;
			case "onVastData":
				return new Closure(this, "onVastData");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		if (field.equals("parseCnt"))
		{
			return parseCnt;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "parseVast":
				parseVast(haxe.lang.Runtime.toString(dynargs.__get(0)), (Ad) dynargs.__get(1));
				return null;
			case "onVastLoaded":
				onVastLoaded();
				return null;
			case "loadVastFeed":
				loadVastFeed(haxe.lang.Runtime.toString(dynargs.__get(0)), (Ad) dynargs.__get(1));
				return null;
			case "onVastError":
				onVastError(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;
			case "onVastData":
				onVastData(haxe.lang.Runtime.toString(dynargs.__get(0)), (Ad) dynargs.__get(1));
				return null;
			default:
				break;
		}
		return super.__hx_invokeField(field, dynargs);
	}

	/**
	 * Lists the four instance fields before the inherited ones.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("parseCnt");
		baseArr.push("adCol");
		baseArr.push("onVastAdsError");
		baseArr.push("onVastAdsLoaded");
		super.__hx_getFields(baseArr);
	}
}
