/*
 * Builds VAST 2 ad model objects (Ad, Linear, Companion, NonLinear, MediaFile, Tracking) from Haxe
 * Xml nodes by walking child elements and attributes and matching their names against the static
 * string constants. adFromXml is the entry point: it checks the Ad element's id for the parrainage
 * marker, then hands the first Wrapper or InLine child to doAdFromXml. doAdFromXml descends
 * through Creatives and passes each Linear, Companion, NonLinear and Tracking element to its own
 * static parser, and linearFromXml passes MediaFile elements to mediaFileFromXml. The parrainage
 * flag flows from adFromXml through doAdFromXml into linearFromXml, where it sets the initial
 * skippable state. The class keeps no instance state, and when parsing is reached through
 * adFromXml any thrown error ends in a null result.
 */
package xplayer.parser.vast;

public class Vast2Ad extends haxe.lang.HxObject
{
	/**
	 * Tag, attribute and value names below are compared with Runtime.valEq against node names,
	 * attribute names or text, so matching is exact and case-sensitive unless a parser lowercases
	 * first.
	 */
	public static String WRAPPER_TAGNAME = "Wrapper";
	public static String INLINE_TAGNAME = "InLine";
	public static String AD_SYSTEM_TAGNAME = "AdSystem";
	public static String VAST_AD_TAG_URI_TAGNAME = "VASTAdTagURI";
	public static String AD_TITLE_TAGNAME = "AdTitle";
	public static String DESCRIPTION_TAGNAME = "Description";
	public static String SURVEY_TAGNAME = "Survey";
	public static String ERROR_TAGNAME = "Error";
	public static String IMPRESSION_TAGNAME = "Impression";
	public static String CREATIVES_TAGNAME = "Creatives";
	public static String CREATIVE_TAGNAME = "Creative";
	public static String EXTENSIONS_TAGNAME = "Extensions";
	public static String EXTENSION_TAGNAME = "Extension";
	public static String LINEAR_TAGNAME = "Linear";
	public static String COMPANION_ADS_TAGNAME = "CompanionAds";
	public static String COMPANION_TAGNAME = "Companion";
	public static String NON_LINEAR_ADS_TAGNAME = "NonLinearAds";
	public static String NON_LINEAR_TAGNAME = "NonLinear";
	public static String STATIC_RESOURCE_TAGNAME = "StaticResource";
	public static String IFRAME_RESOURCE_TAGNAME = "IFrameResource";
	public static String HTML_RESOURCE_TAGNAME = "HTMLResource";
	public static String DURATION_TAGNAME = "Duration";
	public static String TRACKING_EVENTS_TAGNAME = "TrackingEvents";
	public static String TRACKING_TAGNAME = "Tracking";
	/**
	 * Attribute on a Tracking element whose value trackingFromXml maps to an Event; the event
	 * values that follow are matched exactly, and any other value leaves the event null.
	 */
	public static String TRACKING_EVENT_ATTR = "event";
	public static String TRACKING_EVENT_CREATE_VIEW_VALUE = "creativeView";
	public static String TRACKING_EVENT_START_VALUE = "start";
	public static String TRACKING_EVENT_MIDPOINT_VALUE = "midpoint";
	public static String TRACKING_EVENT_FIRST_QUARTILE_VALUE = "firstQuartile";
	public static String TRACKING_EVENT_THIRD_QUARTILE_VALUE = "thirdQuartile";
	public static String TRACKING_EVENT_COMPLETE_VALUE = "complete";
	public static String TRACKING_EVENT_MUTE_VALUE = "mute";
	public static String TRACKING_EVENT_UNMUTE_VALUE = "unmute";
	public static String TRACKING_EVENT_PAUSE_VALUE = "pause";
	public static String TRACKING_EVENT_REWIND_VALUE = "rewind";
	public static String TRACKING_EVENT_RESUME_VALUE = "resume";
	public static String TRACKING_EVENT_FULLSCREEN_VALUE = "fullscreen";
	public static String TRACKING_EVENT_EXPAND_VALUE = "expand";
	public static String TRACKING_EVENT_COLLAPSE_VALUE = "collapse";
	public static String TRACKING_EVENT_ACCEPT_INVITATION_VALUE = "acceptInvitation";
	public static String TRACKING_EVENT_CLOSE_VALUE = "close";
	/**
	 * trackingFromXml checks the whole text of a Tracking element against this value, not its
	 * event attribute; a match returns NoSkip instead of a Tracking.
	 */
	public static String TRACKING_EVENT_CLOSE_NO_SKIP_VALUE = "http://noSkip.com";
	public static String AD_PARAMETERS_TAGNAME = "AdParameters";
	public static String COMPANION_CLICK_THROUGH_TAGNAME = "CompanionClickThrough";
	public static String NON_LINEAR_CLICK_THROUGH_TAGNAME = "NonLinearClickThrough";
	public static String ALT_TEXT_TAGNAME = "AltText";
	public static String VIDEO_CLICKS_TAGNAME = "VideoClicks";
	public static String CLICK_THROUGH_TAGNAME = "ClickThrough";
	public static String CLICK_TRACKING_TAGNAME = "ClickTracking";
	public static String CUSTOM_CLICK_TAGNAME = "CustomClick";
	public static String MEDIA_FILES_TAGNAME = "MediaFiles";
	public static String MEDIA_FILE_TAGNAME = "MediaFile";
	/**
	 * linearFromXml lowercases both this marker and each media URI and tests for a match at index
	 * 0, so a MediaFile whose URI starts with it in any letter case is dropped and marks the
	 * linear as having no media.
	 */
	public static String MEDIA_FILE_NO_MEDIA_VALUE = "http://NO.MEDIA";
	public static String ID_ATTR = "id";
	/**
	 * Only the streaming and progressive values below set a Delivery in mediaFileFromXml; any
	 * other value leaves it null.
	 */
	public static String DELIVERY_ATTR = "delivery";
	public static String DELIVERY_STREAMING_VALUE = "streaming";
	public static String DELIVERY_PROGRESSIVE_VALUE = "progressive";
	public static String TYPE_ATTR = "type";
	public static String BITRATE_ATTR = "bitrate";
	public static String WIDTH_ATTR = "width";
	public static String HEIGHT_ATTR = "height";
	public static String SCALABLE_ATTR = "scalable";
	public static String MAINTAIN_ASPECT_RATIO_ATTR = "maintainAspectRatio";
	public static String API_FRAMEWORK_ATTR = "apiFramework";
	public static String EXPANDED_WIDTH_ATTR = "expandedWidth";
	public static String EXPANDED_HEIGHT_ATTR = "expandedHeight";
	public static String MIN_SUGGESTED_DURATION_ATTR = "minSuggestedDuration";
	public static String VERSION_ATTR = "version";
	/**
	 * adFromXml sets isParrainage only when the Ad element's id attribute equals this value
	 * exactly.
	 */
	public static String PARRAINAGE_ID = "parrainage";
	/**
	 * Constructor taking the runtime's EmptyObject marker; it skips the static constructor body,
	 * and __hx_createEmpty uses it.
	 */
	public Vast2Ad(haxe.lang.EmptyObject empty)
	{
	}
	/**
	 * Normal constructor; it delegates to the static constructor body, which is empty because the
	 * class has no instance fields to set.
	 */
	public Vast2Ad()
	{
		xplayer.parser.vast.Vast2Ad.__hx_ctor_xplayer_parser_vast_Vast2Ad(this);
	}
	public static void __hx_ctor_xplayer_parser_vast_Vast2Ad(xplayer.parser.vast.Vast2Ad instance)
	{
	}
	/**
	 * Parses a Linear element into a Linear model in one pass over its direct children,
	 * dispatching on node name. Duration, TrackingEvents, AdParameters, VideoClicks and MediaFiles
	 * are read, and other children are ignored. isParrainage is a nullable boxed Boolean;
	 * doAdFromXml passes its own flag here. Scalar values such as ad parameters and click-through
	 * keep the last occurrence. Tracking, click tracking, custom click and media lists accumulate
	 * in document order.
	 */
	public static xplayer.parser.vast.model.Linear linearFromXml(haxe.root.Xml xml, java.lang.Object isParrainage)
	{
		// A null flag means the caller left it out; treating it as false keeps the linear
		// skippable by default.
		if (( isParrainage == null )) 
		{
			isParrainage = false;
		}
		// Duration in seconds; stays 0 when no Duration element yields text, and in that case nm
		// is not set by duration.
		int d = 0;
		// te, ctr, cc and mf all start as empty arrays, so the Linear always receives non-null
		// lists even when the matching elements are absent.
		haxe.root.Array<xplayer.parser.vast.model.Tracking> te = new haxe.root.Array<xplayer.parser.vast.model.Tracking>(new xplayer.parser.vast.model.Tracking[]{});
		java.lang.String ap = null;
		java.lang.String cth = null;
		haxe.root.Array<java.lang.String> ctr = new haxe.root.Array<java.lang.String>(new java.lang.String[]{});
		haxe.root.Array<java.lang.String> cc = new haxe.root.Array<java.lang.String>(new java.lang.String[]{});
		haxe.root.Array<xplayer.parser.vast.model.MediaFile> mf = new haxe.root.Array<xplayer.parser.vast.model.MediaFile>(new xplayer.parser.vast.model.MediaFile[]{});
		// The whole pass sits in try so that any Throwable, including one from a nested parser,
		// leaves this method as a HaxeException.
		try
		{
			// Sponsored ads start as not skippable
			boolean sk = !haxe.lang.Runtime.toBool(isParrainage);
			// No-media flag; set by a zero duration or by a media file whose URI starts with
			// MEDIA_FILE_NO_MEDIA_VALUE, and never cleared once set.
			boolean nm = false;
			// elements() yields direct child elements only, so deeper tags are reached only
			// through the explicit inner loops below.
			java.lang.Object rl = xml.elements();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl, "hasNext", null)))
			{
				haxe.root.Xml rlXml = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl, "next", null) );
				{
					java.lang.String tagValue = rlXml.get_nodeName();
					if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.DURATION_TAGNAME))) 
					{
						// The text is fetched twice, once for the null test and once in the body;
						// when getSingleTextContent yields null, d and nm keep their earlier
						// values.
						if (( xplayer.util.XmlTools.getSingleTextContent(rlXml, null) != null )) 
						{
							// Duration is either HH:MM:SS or a plain number of seconds
							java.lang.String ds = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
							haxe.root.Array<java.lang.String> da = haxe.lang.StringExt.split(ds, ":");
							// Anything other than exactly three colon-separated parts is parsed
							// whole, so "45" gives 45 seconds. Three parts are read as hours,
							// minutes and seconds, so "01:02:30" gives 1*3600 + 2*60 + 30 = 3750.
							if (( da.length != 3 )) 
							{
								d = ((int) (haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(ds))) );
							}
							else 
							{
								int i = ( haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(da.__get(0))) * 3600 );
								// The hours product i is added to the minutes product,
								// Runtime.plus adds the parsed seconds, and toInt turns the sum
								// back into an int.
								d = ((int) (haxe.lang.Runtime.toInt(haxe.lang.Runtime.plus(( ( haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(da.__get(1))) * 60 ) + i ), haxe.root.Std.parseInt(da.__get(2))))) );
							}
							// A zero duration such as "00:00:00" or "0" marks the linear as having
							// no media, even if media files are listed.
							if (( d == 0 )) 
							{
								nm = true;
							}
						}
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENTS_TAGNAME))) 
					{
						java.lang.Object rl1 = rlXml.elements();
						while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl1, "hasNext", null)))
						{
							haxe.root.Xml rlXml1 = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl1, "next", null) );
							{
								java.lang.String tagValue1 = rlXml1.get_nodeName();
								if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_TAGNAME))) 
								{
									// trackingFromXml returns an enum. Index 0 is the variant that
									// carries a Tracking in params, which is appended to te. Index
									// 1 clears sk, making the linear not skippable whatever
									// isParrainage said.
									xplayer.parser.vast.TrackingFromXmlResult tr = xplayer.parser.vast.Vast2Ad.trackingFromXml(rlXml1);
									switch (haxe.root.Type.enumIndex(tr))
									{
										case 0:
										{
											xplayer.parser.vast.model.Tracking telt = ((xplayer.parser.vast.model.Tracking) (tr.params.__get(0)) );
											te.push(telt);
											break;
										}
										
										
										case 1:
										{
											sk = false;
											break;
										}
										
										
										// Any other variant is dropped.
										default:
										{
											break;
										}
										
									}
									
								}
							}
							
						}
						
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.AD_PARAMETERS_TAGNAME))) 
					{
						if (( xplayer.util.XmlTools.getSingleTextContent(rlXml, null) != null )) 
						{
							ap = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
						}
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.VIDEO_CLICKS_TAGNAME))) 
					{
						java.lang.Object rl2 = rlXml.elements();
						while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl2, "hasNext", null)))
						{
							haxe.root.Xml rlXml2 = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl2, "next", null) );
							{
								java.lang.String tagValue2 = rlXml2.get_nodeName();
								// ClickThrough keeps only the last non-null text, while
								// ClickTracking and CustomClick push their text unchecked, so a
								// null value can enter ctr or cc.
								if (haxe.lang.Runtime.valEq((tagValue2), (xplayer.parser.vast.Vast2Ad.CLICK_THROUGH_TAGNAME))) 
								{
									if (( xplayer.util.XmlTools.getSingleTextContent(rlXml2, null) != null )) 
									{
										cth = xplayer.util.XmlTools.getSingleTextContent(rlXml2, null);
									}
								}
								else if (haxe.lang.Runtime.valEq((tagValue2), (xplayer.parser.vast.Vast2Ad.CLICK_TRACKING_TAGNAME))) 
								{
									ctr.push(xplayer.util.XmlTools.getSingleTextContent(rlXml2, null));
								}
								else if (haxe.lang.Runtime.valEq((tagValue2), (xplayer.parser.vast.Vast2Ad.CUSTOM_CLICK_TAGNAME))) 
								{
									cc.push(xplayer.util.XmlTools.getSingleTextContent(rlXml2, null));
								}
							}
							
						}
						
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.MEDIA_FILES_TAGNAME))) 
					{
						java.lang.Object rl3 = rlXml.elements();
						while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl3, "hasNext", null)))
						{
							haxe.root.Xml rlXml3 = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl3, "next", null) );
							{
								java.lang.String tagValue3 = rlXml3.get_nodeName();
								if (haxe.lang.Runtime.valEq((tagValue3), (xplayer.parser.vast.Vast2Ad.MEDIA_FILE_TAGNAME))) 
								{
									// Each MediaFile is parsed fully before the marker test, so
									// its attributes are read even for an entry that is then
									// dropped.
									xplayer.parser.vast.model.MediaFile mfit = xplayer.parser.vast.Vast2Ad.mediaFileFromXml(rlXml3);
									if (( haxe.lang.StringExt.indexOf(mfit.uri.toLowerCase(), xplayer.parser.vast.Vast2Ad.MEDIA_FILE_NO_MEDIA_VALUE.toLowerCase(), null) == 0 )) 
									{
										nm = true;
									}
									else 
									{
										mf.push(mfit);
									}
								}
							}
							
						}
						
					}
				}
				
			}
			
			// The constructor takes duration, tracking, parameters, click-through, click tracking,
			// custom clicks and media in this order, then sk and nm as the skippable and no-media
			// flags built above.
			return new xplayer.parser.vast.model.Linear(d, te, haxe.lang.Runtime.toString(ap), haxe.lang.Runtime.toString(cth), ctr, cc, mf, sk, nm);
		}
		catch (java.lang.Throwable caught)
		{
			// Rethrow as a Haxe exception, unwrapping an already wrapped value
			throw haxe.lang.HaxeException.wrap(( caught instanceof haxe.lang.HaxeException ) ? ((haxe.lang.HaxeException) (caught)).obj : caught);
		}
		
	}
	/**
	 * Parses a Companion element in two passes. The first pass reads its attributes: id, width,
	 * height, expandedWidth, expandedHeight and apiFramework. The second reads its direct
	 * children: the three resource kinds, TrackingEvents, CompanionClickThrough, AltText and
	 * AdParameters. Unknown attributes and children are ignored, and a repeated child overwrites
	 * the earlier value, so the last StaticResource wins.
	 */
	public static xplayer.parser.vast.model.Companion companionFromXml(haxe.root.Xml xml)
	{
		// Numeric attributes are held as Object because Std.parseInt can return null for text that
		// is not a number. Width and height are converted with Runtime.toInt at construction,
		// while expanded sizes are passed through boxed.
		java.lang.Object w = null;
		java.lang.Object h = null;
		java.lang.String sr = null;
		java.lang.String ifr = null;
		java.lang.String hr = null;
		haxe.root.Array<xplayer.parser.vast.model.Tracking> te = new haxe.root.Array<xplayer.parser.vast.model.Tracking>(new xplayer.parser.vast.model.Tracking[]{});
		java.lang.String cct = null;
		java.lang.String at = null;
		java.lang.String ap = null;
		java.lang.String id = null;
		java.lang.String af = null;
		java.lang.Object eh = null;
		java.lang.Object ew = null;
		{
			java.lang.Object at1 = xml.attributes();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(at1, "hasNext", null)))
			{
				// Attribute names come from the iterator as dynamic values and are converted to
				// String before the name comparisons.
				java.lang.String at2 = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(at1, "next", null));
				{
					java.lang.String tagValue = at2;
					if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.ID_ATTR))) 
					{
						id = xml.get(at2);
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.WIDTH_ATTR))) 
					{
						w = haxe.root.Std.parseInt(xml.get(at2));
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.HEIGHT_ATTR))) 
					{
						h = haxe.root.Std.parseInt(xml.get(at2));
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.EXPANDED_WIDTH_ATTR))) 
					{
						ew = haxe.root.Std.parseInt(xml.get(at2));
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.EXPANDED_HEIGHT_ATTR))) 
					{
						eh = haxe.root.Std.parseInt(xml.get(at2));
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.API_FRAMEWORK_ATTR))) 
					{
						af = xml.get(at2);
					}
				}
				
			}
			
		}
		
		{
			java.lang.Object rl = xml.elements();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl, "hasNext", null)))
			{
				haxe.root.Xml rlXml = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl, "next", null) );
				{
					java.lang.String tagValue1 = rlXml.get_nodeName();
					if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.STATIC_RESOURCE_TAGNAME))) 
					{
						// Each resource kind is stored in its own field; nothing here chooses
						// between StaticResource, IFrameResource and HTMLResource when several are
						// present.
						sr = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.IFRAME_RESOURCE_TAGNAME))) 
					{
						ifr = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.HTML_RESOURCE_TAGNAME))) 
					{
						hr = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENTS_TAGNAME))) 
					{
						java.lang.Object rl1 = rlXml.elements();
						while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl1, "hasNext", null)))
						{
							haxe.root.Xml rlXml1 = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl1, "next", null) );
							{
								java.lang.String tagValue2 = rlXml1.get_nodeName();
								if (haxe.lang.Runtime.valEq((tagValue2), (xplayer.parser.vast.Vast2Ad.TRACKING_TAGNAME))) 
								{
									// Only the Tracking variant is kept; a NoSkip result has no
									// effect on a companion, unlike in linearFromXml.
									xplayer.parser.vast.TrackingFromXmlResult tr = xplayer.parser.vast.Vast2Ad.trackingFromXml(rlXml1);
									switch (haxe.root.Type.enumIndex(tr))
									{
										case 0:
										{
											xplayer.parser.vast.model.Tracking telt = ((xplayer.parser.vast.model.Tracking) (tr.params.__get(0)) );
											te.push(telt);
											break;
										}
										
										
										default:
										{
											break;
										}
										
									}
									
								}
							}
							
						}
						
					}
					else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.COMPANION_CLICK_THROUGH_TAGNAME))) 
					{
						cct = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.ALT_TEXT_TAGNAME))) 
					{
						at = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.AD_PARAMETERS_TAGNAME))) 
					{
						ap = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
				}
				
			}
			
		}
		
		// Argument order must match the Companion constructor: width, height, the three resources,
		// tracking, click-through, alt text, parameters, id, apiFramework, then expanded height
		// before expanded width.
		return new xplayer.parser.vast.model.Companion(haxe.lang.Runtime.toInt(w), haxe.lang.Runtime.toInt(h), haxe.lang.Runtime.toString(sr), haxe.lang.Runtime.toString(ifr), haxe.lang.Runtime.toString(hr), te, haxe.lang.Runtime.toString(cct), haxe.lang.Runtime.toString(at), haxe.lang.Runtime.toString(ap), haxe.lang.Runtime.toString(id), haxe.lang.Runtime.toString(af), eh, ew);
	}
	/**
	 * Parses a NonLinear element with the same two passes as companionFromXml, adding the
	 * scalable, maintainAspectRatio and minSuggestedDuration attributes and leaving out tracking
	 * and alt text. Tracking for non-linear ads is collected by doAdFromXml from the enclosing
	 * NonLinearAds element instead.
	 */
	public static xplayer.parser.vast.model.NonLinear nonLinearFromXml(haxe.root.Xml xml)
	{
		java.lang.Object w = null;
		java.lang.Object h = null;
		java.lang.String id = null;
		java.lang.String af = null;
		java.lang.Object eh = null;
		java.lang.Object ew = null;
		java.lang.Object mar = null;
		java.lang.String msd = null;
		// s and mar stay null when the attribute is absent, so consumers can tell an attribute
		// that was not given from one that was false.
		java.lang.Object s = null;
		java.lang.String sr = null;
		java.lang.String ir = null;
		java.lang.String hr = null;
		java.lang.String nlct = null;
		java.lang.String ap = null;
		{
			java.lang.Object at = xml.attributes();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(at, "hasNext", null)))
			{
				java.lang.String at1 = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(at, "next", null));
				{
					java.lang.String tagValue = at1;
					if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.ID_ATTR))) 
					{
						id = xml.get(at1);
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.WIDTH_ATTR))) 
					{
						w = haxe.root.Std.parseInt(xml.get(at1));
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.HEIGHT_ATTR))) 
					{
						h = haxe.root.Std.parseInt(xml.get(at1));
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.EXPANDED_WIDTH_ATTR))) 
					{
						ew = haxe.root.Std.parseInt(xml.get(at1));
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.EXPANDED_HEIGHT_ATTR))) 
					{
						eh = haxe.root.Std.parseInt(xml.get(at1));
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.SCALABLE_ATTR))) 
					{
						// Lowercasing makes "TRUE" and "True" count as true; any other text,
						// including "1", gives false.
						s = ( haxe.lang.Runtime.valEq(xml.get(at1).toLowerCase(), "true") );
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.MAINTAIN_ASPECT_RATIO_ATTR))) 
					{
						mar = ( haxe.lang.Runtime.valEq(xml.get(at1).toLowerCase(), "true") );
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.MIN_SUGGESTED_DURATION_ATTR))) 
					{
						// minSuggestedDuration is kept as raw text and is not converted to seconds
						// the way the Linear Duration is.
						msd = xml.get(at1);
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.API_FRAMEWORK_ATTR))) 
					{
						af = xml.get(at1);
					}
				}
				
			}
			
		}
		
		{
			java.lang.Object rl = xml.elements();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl, "hasNext", null)))
			{
				haxe.root.Xml rlXml = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl, "next", null) );
				{
					java.lang.String tagValue1 = rlXml.get_nodeName();
					if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.STATIC_RESOURCE_TAGNAME))) 
					{
						sr = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.IFRAME_RESOURCE_TAGNAME))) 
					{
						ir = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.HTML_RESOURCE_TAGNAME))) 
					{
						hr = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.NON_LINEAR_CLICK_THROUGH_TAGNAME))) 
					{
						nlct = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.AD_PARAMETERS_TAGNAME))) 
					{
						ap = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
				}
				
			}
			
		}
		
		// eh and ew are passed before mar here, in the order the NonLinear constructor expects; w
		// and h go through Runtime.toInt while the optional values stay boxed.
		return new xplayer.parser.vast.model.NonLinear(haxe.lang.Runtime.toInt(w), haxe.lang.Runtime.toInt(h), haxe.lang.Runtime.toString(id), haxe.lang.Runtime.toString(af), eh, ew, mar, haxe.lang.Runtime.toString(msd), s, haxe.lang.Runtime.toString(sr), haxe.lang.Runtime.toString(ir), haxe.lang.Runtime.toString(hr), haxe.lang.Runtime.toString(nlct), haxe.lang.Runtime.toString(ap));
	}
	/**
	 * Builds a MediaFile whose URI is the element's text content and whose remaining fields come
	 * from its attributes; child elements are not read. Absent or unrecognised attributes leave
	 * their field null.
	 */
	public static xplayer.parser.vast.model.MediaFile mediaFileFromXml(haxe.root.Xml xml)
	{
		java.lang.String uri = xplayer.util.XmlTools.getSingleTextContent(xml, null);
		xplayer.parser.vast.model.Delivery d = null;
		java.lang.Object w = null;
		java.lang.Object h = null;
		java.lang.String t = null;
		java.lang.String af = null;
		java.lang.Object br = null;
		java.lang.String id = null;
		java.lang.Object mar = null;
		java.lang.Object s = null;
		{
			java.lang.Object at = xml.attributes();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(at, "hasNext", null)))
			{
				java.lang.String at1 = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(at, "next", null));
				{
					java.lang.String tagValue = at1;
					if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.ID_ATTR))) 
					{
						id = xml.get(at1);
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.TYPE_ATTR))) 
					{
						t = xml.get(at1);
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.BITRATE_ATTR))) 
					{
						// Bitrate goes through Std.parseInt like width and height, but it stays
						// boxed in the result while width and height become int through
						// Runtime.toInt.
						br = haxe.root.Std.parseInt(xml.get(at1));
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.WIDTH_ATTR))) 
					{
						w = haxe.root.Std.parseInt(xml.get(at1));
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.HEIGHT_ATTR))) 
					{
						h = haxe.root.Std.parseInt(xml.get(at1));
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.SCALABLE_ATTR))) 
					{
						s = ( haxe.lang.Runtime.valEq(xml.get(at1).toLowerCase(), "true") );
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.MAINTAIN_ASPECT_RATIO_ATTR))) 
					{
						mar = ( haxe.lang.Runtime.valEq(xml.get(at1).toLowerCase(), "true") );
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.API_FRAMEWORK_ATTR))) 
					{
						af = xml.get(at1);
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.DELIVERY_ATTR))) 
					{
						{
							// Delivery values are compared exactly, so "Streaming" with a capital
							// letter leaves d null.
							java.lang.String tagValue1 = xml.get(at1);
							if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.DELIVERY_STREAMING_VALUE))) 
							{
								d = xplayer.parser.vast.model.Delivery.Streaming;
							}
							else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.DELIVERY_PROGRESSIVE_VALUE))) 
							{
								d = xplayer.parser.vast.model.Delivery.Progressive;
							}
						}
						
					}
				}
				
			}
			
		}
		
		// Argument order: uri, delivery, width, height, type, apiFramework, bitrate, id,
		// maintainAspectRatio, scalable.
		return new xplayer.parser.vast.model.MediaFile(haxe.lang.Runtime.toString(uri), d, haxe.lang.Runtime.toInt(w), haxe.lang.Runtime.toInt(h), haxe.lang.Runtime.toString(t), haxe.lang.Runtime.toString(af), br, haxe.lang.Runtime.toString(id), mar, s);
	}
	/**
	 * Turns one Tracking element into a TrackingFromXmlResult. It returns NoSkip when the
	 * element's text equals TRACKING_EVENT_CLOSE_NO_SKIP_VALUE. Otherwise it returns a Tracking
	 * holding the mapped Event and the text as URI. Its three callers each switch on the result's
	 * enum index.
	 */
	public static xplayer.parser.vast.TrackingFromXmlResult trackingFromXml(haxe.root.Xml xml)
	{
		xplayer.parser.vast.TrackingFromXmlResult result;
		java.lang.String uri = xplayer.util.XmlTools.getSingleTextContent(xml, null);
		// A tracking URI equal to the no-skip marker flags the ad as not skippable
		if (haxe.lang.Runtime.valEq((uri), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_CLOSE_NO_SKIP_VALUE))) 
		{
			result = xplayer.parser.vast.TrackingFromXmlResult.NoSkip;
		}
		else 
		{
			// Stays null when the event attribute is missing or holds a value not among the
			// constants, and a Tracking is still produced with that null event.
			xplayer.parser.vast.model.Event e = null;
			{
				java.lang.Object at = xml.attributes();
				while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(at, "hasNext", null)))
				{
					java.lang.String at1 = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(at, "next", null));
					{
						java.lang.String tagValue = at1;
						// Only the event attribute is consulted; any other attribute on a Tracking
						// element is ignored.
						if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_ATTR))) 
						{
							{
								java.lang.String tagValue1 = xml.get(at1);
								if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_CREATE_VIEW_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.CreativeView;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_START_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.Start;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_MIDPOINT_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.Midpoint;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_FIRST_QUARTILE_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.FirstQuartile;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_THIRD_QUARTILE_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.ThirdQuartile;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_COMPLETE_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.Complete;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_MUTE_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.Mute;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_UNMUTE_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.Unmute;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_PAUSE_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.Pause;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_REWIND_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.Rewind;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_RESUME_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.Resume;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_FULLSCREEN_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.Fullscreen;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_EXPAND_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.Expand;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_COLLAPSE_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.Collapse;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_ACCEPT_INVITATION_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.AcceptInvitation;
								}
								else if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENT_CLOSE_VALUE))) 
								{
									e = xplayer.parser.vast.model.Event.Close;
								}
							}
							
						}
					}
					
				}
				
			}
			
			// This is the variant that callers read at enum index 0 through params.__get(0).
			result = xplayer.parser.vast.TrackingFromXmlResult.Tracking(new xplayer.parser.vast.model.Tracking(e, haxe.lang.Runtime.toString(uri)));
		}
		
		return result;
	}
	/**
	 * Entry point for one Ad element. It returns the model for the first Wrapper or InLine child
	 * and ignores later children. It returns null if neither child appears or if anything below
	 * throws, including the structural checks in doAdFromXml.
	 */
	public static xplayer.parser.vast.model.Ad adFromXml(haxe.root.Xml xml)
	{
		try
		{
			// Only an id attribute equal to PARRAINAGE_ID sets this; other ids and a missing id
			// leave it false.
			boolean isParrainage = false;
			{
				java.lang.Object at = xml.attributes();
				while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(at, "hasNext", null)))
				{
					java.lang.String at1 = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(at, "next", null));
					{
						java.lang.String tagValue = at1;
						if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.ID_ATTR)) && haxe.lang.Runtime.valEq((xml.get(at1)), (xplayer.parser.vast.Vast2Ad.PARRAINAGE_ID))) 
						{
							isParrainage = true;
						}
					}
					
				}
				
			}
			
			{
				java.lang.Object rl = xml.elements();
				while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl, "hasNext", null)))
				{
					haxe.root.Xml rlXml = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl, "next", null) );
					{
						java.lang.String tagValue = rlXml.get_nodeName();
						if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.WRAPPER_TAGNAME))) 
						{
							// The flag is passed down so linearFromXml can set skippability, and
							// it is set again on the Ad because doAdFromXml's Ad constructor call
							// has no argument for it.
							xplayer.parser.vast.model.Ad ad1 = xplayer.parser.vast.Vast2Ad.doAdFromXml(rlXml, true, isParrainage);
							ad1.isParrainage = isParrainage;
							// Returning here ends the loop, so a second Wrapper or InLine sibling
							// is never parsed.
							return ad1;
						}
						else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.INLINE_TAGNAME))) 
						{
							xplayer.parser.vast.model.Ad ad1 = xplayer.parser.vast.Vast2Ad.doAdFromXml(rlXml, false, isParrainage);
							ad1.isParrainage = isParrainage;
							return ad1;
						}
					}
					
				}
				
			}
			
		}
		catch (java.lang.Throwable e)
		{
			// Any parse failure yields no ad
			if (e instanceof haxe.lang.HaxeException) {
				java.lang.Object error = ((haxe.lang.HaxeException) (e)).obj;
			}
		}
		
		// Also reached when the Ad element has no Wrapper or InLine child at all.
		return null;
	}
	/**
	 * Parses the body of a Wrapper (wrapperMode true) or InLine element into an Ad in a single
	 * pass over its children. A VASTAdTagURI in an InLine body, an AdTitle in a wrapper body, or
	 * an empty tag URI throws a HaxeException. Lists for linears, companions, non-linear
	 * trackings, non-linears and extensions stay null until their element appears, while
	 * impressions always start as an empty array.
	 */
	public static xplayer.parser.vast.model.Ad doAdFromXml(haxe.root.Xml xml, java.lang.Object wrapperMode, java.lang.Object isParrainage)
	{
		if (( isParrainage == null )) 
		{
			isParrainage = false;
		}
		if (( wrapperMode == null )) 
		{
			wrapperMode = false;
		}
		// InLine is fixed up front. In wrapper mode t is set only when a VASTAdTagURI is read, so
		// a wrapper without one yields an Ad whose type is null.
		xplayer.parser.vast.model.AdType t = null;
		if (!haxe.lang.Runtime.toBool(wrapperMode)) 
		{
			t = xplayer.parser.vast.model.AdType.InLine;
		}
		// as stays null when the body has no AdSystem element.
		java.lang.Object as = null;
		java.lang.String e = null;
		haxe.root.Array<java.lang.String> i = new haxe.root.Array<java.lang.String>(new java.lang.String[]{});
		haxe.root.Array<xplayer.parser.vast.model.Linear> la = null;
		haxe.root.Array<xplayer.parser.vast.model.Companion> ca = null;
		haxe.root.Array<xplayer.parser.vast.model.Tracking> nlte = null;
		haxe.root.Array<xplayer.parser.vast.model.NonLinear> nla = null;
		haxe.root.Array<haxe.root.Xml> exts = null;
		java.lang.String at = null;
		java.lang.String d = null;
		java.lang.String s = null;
		{
			java.lang.Object rl = xml.elements();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl, "hasNext", null)))
			{
				haxe.root.Xml rlXml = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl, "next", null) );
				{
					java.lang.String tagValue = rlXml.get_nodeName();
					if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.AD_SYSTEM_TAGNAME))) 
					{
						// The version comes from the AdSystem version attribute and the system
						// name from its text; both go into an anonymous object with fields system
						// and version.
						java.lang.String version = rlXml.get(xplayer.parser.vast.Vast2Ad.VERSION_ATTR);
						java.lang.String systemName = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
						as = new haxe.lang.DynamicObject(new haxe.root.Array<java.lang.String>(new java.lang.String[]{"system", "version"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{systemName, version}), new haxe.root.Array<java.lang.String>(new java.lang.String[]{}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{}));
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.VAST_AD_TAG_URI_TAGNAME))) 
					{
						if (!haxe.lang.Runtime.toBool(wrapperMode)) 
						{
							// A VASTAdTagURI inside InLine aborts parsing with this message.
							throw haxe.lang.HaxeException.wrap((("unexpected node " + xplayer.parser.vast.Vast2Ad.VAST_AD_TAG_URI_TAGNAME)));
						}
						java.lang.String uri = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
						// A missing or whitespace-only URI is rejected; for example "  " trims to
						// empty and throws, so a Wrapper type never carries a blank URI.
						if (( ( uri == null ) || haxe.lang.Runtime.valEq(uri.trim(), "") )) 
						{
							throw haxe.lang.HaxeException.wrap((("empty value for " + xplayer.parser.vast.Vast2Ad.VAST_AD_TAG_URI_TAGNAME)));
						}
						t = xplayer.parser.vast.model.AdType.Wrapper(uri);
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.AD_TITLE_TAGNAME))) 
					{
						// AdTitle is accepted only in InLine bodies and throws in wrapper mode.
						if (haxe.lang.Runtime.toBool(wrapperMode)) 
						{
							throw haxe.lang.HaxeException.wrap((("unexpected node " + xplayer.parser.vast.Vast2Ad.AD_TITLE_TAGNAME)));
						}
						at = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.DESCRIPTION_TAGNAME))) 
					{
						if (haxe.lang.Runtime.toBool(wrapperMode)) 
						{
						}
						d = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.SURVEY_TAGNAME))) 
					{
						if (haxe.lang.Runtime.toBool(wrapperMode)) 
						{
						}
						s = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.ERROR_TAGNAME))) 
					{
						// Error, AdTitle, Description and Survey keep the last value seen if
						// repeated; Impression is the only one of these that accumulates.
						e = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.IMPRESSION_TAGNAME))) 
					{
						java.lang.String impression = xplayer.util.XmlTools.getSingleTextContent(rlXml, null);
						// Each Impression's text is pushed in document order, including a null
						// value.
						i.push(impression);
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.CREATIVES_TAGNAME))) 
					{
						// Every child of Creatives is read in document order
						java.lang.Object rl1 = rlXml.elements();
						while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl1, "hasNext", null)))
						{
							haxe.root.Xml rlXml1 = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl1, "next", null) );
							{
								java.lang.String tagValue1 = rlXml1.get_nodeName();
								if (haxe.lang.Runtime.valEq((tagValue1), (xplayer.parser.vast.Vast2Ad.CREATIVE_TAGNAME))) 
								{
									// Children of every Creative are merged into the same la, ca
									// and nla lists, so an ad with two Creatives gets both linears
									// in one array in document order.
									java.lang.Object rl2 = rlXml1.elements();
									while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl2, "hasNext", null)))
									{
										haxe.root.Xml rlXml2 = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl2, "next", null) );
										{
											java.lang.String tagValue2 = rlXml2.get_nodeName();
											if (haxe.lang.Runtime.valEq((tagValue2), (xplayer.parser.vast.Vast2Ad.LINEAR_TAGNAME))) 
											{
												if (( la == null )) 
												{
													la = new haxe.root.Array<xplayer.parser.vast.model.Linear>(new xplayer.parser.vast.model.Linear[]{});
												}
												// isParrainage is forwarded so the linear of a
												// parrainage ad starts not skippable.
												la.push(xplayer.parser.vast.Vast2Ad.linearFromXml(rlXml2, isParrainage));
											}
											else if (haxe.lang.Runtime.valEq((tagValue2), (xplayer.parser.vast.Vast2Ad.COMPANION_ADS_TAGNAME))) 
											{
												// ca is created as soon as CompanionAds is seen, so
												// an empty CompanionAds yields an empty array rather
												// than null; la and nla are created only when an
												// actual Linear or NonLinear child appears.
												if (( ca == null )) 
												{
													ca = new haxe.root.Array<xplayer.parser.vast.model.Companion>(new xplayer.parser.vast.model.Companion[]{});
												}
												java.lang.Object rl3 = rlXml2.elements();
												while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl3, "hasNext", null)))
												{
													haxe.root.Xml companionAdXml = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl3, "next", null) );
													{
														java.lang.String tagValue3 = companionAdXml.get_nodeName();
														if (haxe.lang.Runtime.valEq((tagValue3), (xplayer.parser.vast.Vast2Ad.COMPANION_TAGNAME))) 
														{
															ca.push(xplayer.parser.vast.Vast2Ad.companionFromXml(companionAdXml));
														}
													}
													
												}
												
											}
											else if (haxe.lang.Runtime.valEq((tagValue2), (xplayer.parser.vast.Vast2Ad.NON_LINEAR_ADS_TAGNAME))) 
											{
												// NonLinearAds can also hold a TrackingEvents block;
												// its trackings go into nlte for the whole ad rather
												// than to any single NonLinear.
												java.lang.Object rl4 = rlXml2.elements();
												while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl4, "hasNext", null)))
												{
													haxe.root.Xml rlXml4 = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl4, "next", null) );
													{
														java.lang.String tagValue4 = rlXml4.get_nodeName();
														if (haxe.lang.Runtime.valEq((tagValue4), (xplayer.parser.vast.Vast2Ad.NON_LINEAR_TAGNAME))) 
														{
															if (( nla == null )) 
															{
																nla = new haxe.root.Array<xplayer.parser.vast.model.NonLinear>(new xplayer.parser.vast.model.NonLinear[]{});
															}
															nla.push(xplayer.parser.vast.Vast2Ad.nonLinearFromXml(rlXml4));
														}
														else if (haxe.lang.Runtime.valEq((tagValue4), (xplayer.parser.vast.Vast2Ad.TRACKING_EVENTS_TAGNAME))) 
														{
															// nlte is created on the first TrackingEvents block
															// and shared by later ones, so several blocks append
															// to one list.
															if (( nlte == null )) 
															{
																nlte = new haxe.root.Array<xplayer.parser.vast.model.Tracking>(new xplayer.parser.vast.model.Tracking[]{});
															}
															java.lang.Object rl5 = rlXml4.elements();
															while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl5, "hasNext", null)))
															{
																haxe.root.Xml rlXml5 = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl5, "next", null) );
																{
																	java.lang.String tagValue5 = rlXml5.get_nodeName();
																	if (haxe.lang.Runtime.valEq((tagValue5), (xplayer.parser.vast.Vast2Ad.TRACKING_TAGNAME))) 
																	{
																		xplayer.parser.vast.TrackingFromXmlResult tr = xplayer.parser.vast.Vast2Ad.trackingFromXml(rlXml5);
																		// As in companionFromXml, only the Tracking variant
																		// at index 0 is kept, and a NoSkip result is dropped
																		// here.
																		switch (haxe.root.Type.enumIndex(tr))
																		{
																			case 0:
																			{
																				xplayer.parser.vast.model.Tracking te = ((xplayer.parser.vast.model.Tracking) (tr.params.__get(0)) );
																				nlte.push(te);
																				break;
																			}
																			
																			
																			default:
																			{
																				break;
																			}
																			
																		}
																		
																	}
																}
																
															}
															
														}
													}
													
												}
												
											}
										}
										
									}
									
								}
							}
							
						}
					}
					else if (haxe.lang.Runtime.valEq((tagValue), (xplayer.parser.vast.Vast2Ad.EXTENSIONS_TAGNAME))) 
					{
						if (( exts == null )) 
						{
							exts = new haxe.root.Array<haxe.root.Xml>(new haxe.root.Xml[]{});
						}
						// Extension elements are stored as raw Xml nodes without further parsing,
						// and only direct children named Extension are kept.
						java.lang.Object rl6 = rlXml.elements();
						while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(rl6, "hasNext", null)))
						{
							haxe.root.Xml rlXml6 = ((haxe.root.Xml) (haxe.root.Xml) haxe.lang.Runtime.callField(rl6, "next", null) );
							{
								java.lang.String tagValue6 = rlXml6.get_nodeName();
								if (haxe.lang.Runtime.valEq((tagValue6), (xplayer.parser.vast.Vast2Ad.EXTENSION_TAGNAME))) 
								{
									exts.push(rlXml6);
								}
							}
							
						}
						
					}
				}
				
			}
			
			// Argument order follows the Ad constructor: ad system object, title, type,
			// impressions, description, survey, error, then linears, companions, non-linear
			// trackings, non-linears and extensions.
			return new xplayer.parser.vast.model.Ad(( (java.lang.Object) (as) ), haxe.lang.Runtime.toString(at), t, i, haxe.lang.Runtime.toString(d), haxe.lang.Runtime.toString(s), haxe.lang.Runtime.toString(e), la, ca, nlte, nla, exts);
		}
		
	}
	/**
	 * Creates an instance through the EmptyObject constructor, so no constructor body runs.
	 */
	public static java.lang.Object __hx_createEmpty()
	{
		return new xplayer.parser.vast.Vast2Ad(haxe.lang.EmptyObject.EMPTY);
	}
	/**
	 * arr is ignored; the instance comes from the no-argument constructor.
	 */
	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.parser.vast.Vast2Ad();
	}
}
