/*
 * Holds one playable media item's metadata, chapter list and file map, and turns a requested play
 * time into a chapter and a file to play. requestPlay delegates to doPlayAt, which walks the
 * chapters summing their end-minus-start lengths and records currentChapterIndex. It then either
 * hands a file path straight to onMediaFile or asks mediaService to resolve the URL, with failures
 * reported through onMediaFileError. setPosition, removeConsumption and the midroll methods share
 * the consumption counter that get_nextAdTime uses to place the next ad break. The __hx_ methods
 * expose fields and methods by string name for dynamic get, set, listing and invocation.
 */
package xplayer.model;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Type;

import xplayer.service.MediaService;

public class Media extends HxObject
{
	/**
	 * Leaves every field at its Java default and skips the setup in __hx_ctor_xplayer_model_Media.
	 * __hx_createEmpty uses it, so such an instance has null chapters, null callbacks and zero
	 * timecodes rather than -1.
	 */
	public Media(EmptyObject empty)
	{
	}
	/**
	 * Runs the shared initializer, which installs the default callbacks, sets both timecodes to -1
	 * and starts with an empty chapter list.
	 */
	public Media()
	{
		__hx_ctor_xplayer_model_Media(this);
	}
	public static int START_OVER_LIVE = 0;
	public static int START_OVER_4G = 1;
	public static int START_OVER_SECONDSTREAM = 2;
	public static int MULTICAM_1 = 10;
	public static int MULTICAM_2 = 11;
	public static int MULTICAM_3 = 12;
	public static int MULTICAM_4 = 13;
	public static int MULTICAM_5 = 14;
	public static int MULTICAM_6 = 15;
	public static int MULTICAM_MOSAIQUE = 16;
	/**
	 * The live-content tests check this for the L_ prefix; a null id is never live.
	 */
	public String id;
	public String title;
	public String preview;
	public int streamID;
	public String permanentLink;
	public String meta;
	public MediaType type;
	public int width;
	public int height;
	public boolean alerting;
	public String owner;
	public boolean isNews;
	public Function onMediaFile;
	public Function onMediaFileError;
	public Function onRequestPlay;
	public boolean geolock;
	public String geoLockURL;
	public String multicastURL;
	public String legal;
	public String errorCode;
	/**
	 * Both timecodes default to -1 in the initializer, and a negative value means there is no
	 * usable window.
	 */
	public int endTimecode;
	public int startTimecode;
	/**
	 * Keyed by each chapter's fileId as a string. doPlayAt reads a file's path and already
	 * entries, and sets already to true after issuing a service request.
	 */
	public StringMap<Object> files;
	/**
	 * Each entry is a dynamic object read through its start, end and fileId fields. A chapter
	 * whose end is below zero is selected by doPlayAt whatever the requested time.
	 */
	public Array<Object> chapters;
	public Object currentChapter;
	/**
	 * Boxed index written by doPlayAt when it picks a chapter. get_currentChapter and
	 * get_currentChapterDuration derive their results from it, not from the currentChapter field.
	 */
	public Object currentChapterIndex;
	public double currentChapterDuration;
	public ContentType contentType;
	public Array<Object> reco;
	public Array<String> geoList;
	public MediaService mediaService;
	public String serverTimeURL;
	public boolean alreadyPlayed;
	public Config config;
	public Object trackers;
	/**
	 * Boxed cache for get_duration. Null means not yet computed, and get_duration recomputes only
	 * while it stays null.
	 */
	public Object duration;
	public boolean visibleOnWAT;
	public String partner;
	public Object adData;
	public boolean geolockSyndicated;
	public String internalErrorDescription;
	public String errorDescription;
	/**
	 * Last position given to setPosition, boxed; get_nextAdTime adds the midroll frequency to it.
	 */
	public Object currentPos;
	public boolean rsyndFB;
	/**
	 * Net playback counted by setPosition since the last reset. get_nextAdTime subtracts it, and
	 * removeConsumption keeps it from going below zero.
	 */
	public double consumption;
	/**
	 * A null quality falls back to Quality.SD. A true result from doPlayAt only means a chapter
	 * and file were found and handled, so onRequestPlay fires before any URL from the service
	 * arrives. On false the error callback gets a fixed message and onRequestPlay is not called.
	 */
	public boolean requestPlay(double seek, Quality quality)
	{
		if (! this.doPlayAt(seek, ( (quality == null) ? (Quality.SD) : (( quality ))))) 
		{
			this.onMediaFileError.__hx_invoke1_o(0., "ERROR: No corresponding chapter");
			return false;
		}
		this.onRequestPlay.__hx_invoke0_o();
		return true;
	}
	/**
	 * A null consume counts as true. With consumption on, the distance from the previous position
	 * is added: going from 30 to 45 adds 15, while a jump back from 45 to 10 subtracts 35, and
	 * nothing here clamps the total at zero. The position is stored either way, so a seek made
	 * with consume false moves the base that the next counted step is measured from.
	 */
	public void setPosition(double pos, Object consume)
	{
		boolean consume1 = (consume == null ? true : haxe.lang.Runtime.toBool(consume));;
		if (consume1) 
		{
			this.consumption += (pos - haxe.lang.Runtime.toDouble(this.currentPos));
		}
		this.currentPos = pos;
	}
	public boolean isLiveContent()
	{
		return ((this.id != null)) && (this.id.startsWith("L_"));
	}
	/**
	 * A live id counts as really live when its timecode window is unusable: either timecode is
	 * negative, as with the -1 default, or start is not before end. For start 100 and end 160 the
	 * window is valid, so this returns false.
	 */
	public boolean isReallyLiveContent()
	{
		return ((this.id != null)) && (this.id.startsWith("L_")) && (((this.startTimecode < 0) || ((this.endTimecode < 0)) || ((this.startTimecode >= this.endTimecode))));
	}
	/**
	 * True for a live id with a valid window, such as start 100 and end 160; the same media is
	 * then not really live.
	 */
	public boolean isStreamClipContent()
	{
		return (this.isLiveContent()) && (!this.isReallyLiveContent());
	}
	/**
	 * Returns false for a negative time or when there are no chapters, before touching
	 * currentChapterIndex.
	 */
	public boolean doPlayAt(final double time, final Quality quality)
	{
		// Single-element arrays act as mutable boxes that the Media_doPlayAt_587__Fun callback
		// built below captures, since Java inner classes can only capture effectively final
		// locals.
		final Array<Media> self = new Array<Media>(new Media[]{this});;
		if (time < 0.0 || (this.chapters == null) || (this.chapters.length == 0)) 
		{
			return false;
		}
		// The time is floored through an int, so 12.7 becomes 12.0 and chapter boundaries are
		// compared on whole units.
		final double flooredTime = (double) ((int) (Math.floor(time)));;
		final Array<Object> pastDuration = new Array<Object>(new Object[]{0});;
		int i = 0;;
		// Sum chapter durations until reaching the chapter that contains the requested time
		while (i < this.chapters.length)
		{
			final int chapterIndex = i++;;
			// Chapter length is end minus start. A negative end gives a negative length, but the
			// test below picks that chapter anyway.
			final Array<Object> chapterDuration = new Array<Object>(new Object[]{(haxe.lang.Runtime.getField_f(this.chapters.__get(chapterIndex), "end", true) - haxe.lang.Runtime.getField_f(this.chapters.__get(chapterIndex), "start", true))});;
			// A chapter is chosen once the running total plus its length passes the floored time,
			// or at once if its end is negative. With chapters of length 30 and 50 and time 45,
			// the first fails because 30 is not above 45, the total becomes 30, and the second
			// matches because 80 exceeds 45.
			if ((haxe.lang.Runtime.toDouble(pastDuration.__get(0)) + haxe.lang.Runtime.toDouble(chapterDuration.__get(0))) > flooredTime || (haxe.lang.Runtime.compare(haxe.lang.Runtime.getField_f(this.chapters.__get(chapterIndex), "end", true), 0) < 0)) 
			{
				// The index is recorded before the file lookup, so it stays set even when the
				// method then returns false for a missing file.
				this.currentChapterIndex = ((int) (chapterIndex) );
				// Offset into the chosen chapter; in the example above, 45 minus 30 gives 15.
				final double wishedPos = flooredTime - haxe.lang.Runtime.toDouble(pastDuration.__get(0));
				final Array<Object> chapter = new Array<Object>(new Object[]{this.chapters.__get(chapterIndex)});;
				final Array<Object> file = new Array<Object>(new Object[]{this.files.get(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(chapter.__get(0), "fileId", true)))});;
				// A chapter whose fileId has no entry in files stops playback here with false.
				if (file.__get(0) == null) 
				{
					return false;
				}
				// File content bypasses the media service. The stored path goes straight to
				// onMediaFile with hasHD false, start 0 and end -1, and neither wishedPos nor
				// quality is used.
				if ((this.contentType != null) && (Type.enumEq(this.contentType, ContentType.File))) 
				{
					final String uri = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(file.__get(0), "path", true));;
					this.onMediaFile.__hx_invoke1_o(0., new DynamicObject(new Array<String>(new String[]{"hasHD", "type", "uri"}), new Array<Object>(new Object[]{false, this.contentType, uri}), new Array<String>(new String[]{"end", "start"}), new Array<Object>(new Object[]{-1.0, 0.0})));
					return true;
				}
				final Function onData = (new Media_doPlayAt_587__Fun(chapterDuration, chapter, pastDuration, file, self) );;
				// The service receives the fileId, this media, the success closure, the error
				// callback, the quality, the offset into the chapter, the chapter's end and the
				// file's previous already flag.
				this.mediaService.fetchMediaFileUrl(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(chapter.__get(0), "fileId", true)), this, onData, this.onMediaFileError, quality, wishedPos, haxe.lang.Runtime.getField_f(chapter.__get(0), "end", true), haxe.lang.Runtime.getField(file.__get(0), "already", true));
				// already is set only after the call, so the first request for a file passes its
				// earlier value and later requests for that file pass true.
				haxe.lang.Runtime.setField(file.__get(0), "already", true);
				return true;
			}
			else 
			{
				{
					final int index = 0;;
					// No match yet, so this chapter's length is added to the running total before
					// moving to the next chapter.
					pastDuration.__set(index, (haxe.lang.Runtime.toDouble(pastDuration.__get(index)) + haxe.lang.Runtime.toDouble(chapterDuration.__get(0))));
				}
				
			}
			
		}
		
		// Reached when the time lies at or beyond the summed length of all chapters with
		// non-negative ends, for example time 80 with the 30 and 50 chapters.
		return false;
	}
	/**
	 * Computes once and caches the result in duration. A single chapter ending at -1.0 takes its
	 * length from the timecodes, so start 100 and end 160 give 60; if the timecodes are unusable
	 * nothing is stored and the next call tries again. Any other layout sums end minus start over
	 * all chapters, giving 0 for an empty list and 80 for chapters 0 to 30 and 10 to 60.
	 */
	public Object get_duration()
	{
		if (this.duration == null) 
		{
			if (( ( (this.chapters != null) && (this.chapters.length == 1) ) ) && (haxe.lang.Runtime.getField_f(this.chapters.__get(0), "end", true) == -1.0)) 
			{
				if (( ( (this.startTimecode >= 0) && (this.endTimecode >= 0) ) ) && (this.endTimecode > this.startTimecode)) 
				{
					this.set_duration((this.endTimecode - this.startTimecode));
				}
				
			}
			else 
			{
				// Seeding with 0 makes the cache non-null, so each nested get_duration call in the
				// loop returns the running total instead of recomputing.
				this.set_duration(0);
				if (this.chapters != null) 
				{
					int i = 0;;
					final Array<Object> allChapters = this.chapters;;
					while (i < allChapters.length)
					{
						final Object chapter = allChapters.__get(i);;
						i++;
						// Runtime.plus adds the boxed total to the chapter length, and the sum is
						// stored back as a double.
						this.set_duration(haxe.lang.Runtime.toDouble(haxe.lang.Runtime.plus(this.get_duration(), (haxe.lang.Runtime.getField_f(chapter, "end", true) - haxe.lang.Runtime.getField_f(chapter, "start", true)))));
					}
					
				}
				
			}
			
		}
		
		return this.duration;
	}
	/**
	 * Plain assignment with no checks; passing null clears the cache, so get_duration recomputes
	 * on its next read.
	 */
	public Object set_duration(final Object d)
	{
		return this.duration = d;
	}
	/**
	 * A non-null config.oas wins; otherwise the oasTag under adData.adUrls is returned, and null
	 * when neither exists. config must be set before this is called, because its field is read
	 * first.
	 */
	public String get_sitePage()
	{
		if (this.config.oas != null) 
		{
			return this.config.oas;
		}
		else if (( ( (this.adData != null) && (haxe.lang.Runtime.getField(this.adData, "adUrls", true) != null) ) )) 
		{
			return haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(this.adData, "adUrls", true), "oasTag", true));
		}
		else 
		{
			return null;
		}
		
	}
	/**
	 * Derives the chapter from currentChapterIndex on every call instead of reading the
	 * currentChapter field. An empty chapter list or a negative index gives null.
	 */
	public Object get_currentChapter()
	{
		if (( ( (this.chapters.length != 0) && (haxe.lang.Runtime.compare(this.currentChapterIndex, 0) >= 0) ) ) && (haxe.lang.Runtime.compare(this.currentChapterIndex, this.chapters.length) <= 0)) 
		{
			return this.chapters.__get(haxe.lang.Runtime.toInt(this.currentChapterIndex));
		}
		return null;
	}
	/**
	 * Length of the current chapter as end minus start, or 0.0 when there is none; a chapter from
	 * 30 to 80 gives 50.
	 */
	public double get_currentChapterDuration()
	{
		final Object currentChapter = this.get_currentChapter();;
		return (  (( (currentChapter == null) ) ? (0.0) : ((haxe.lang.Runtime.getField_f(currentChapter, "end", true) - haxe.lang.Runtime.getField_f(currentChapter, "start", true)))) );
	}
	/**
	 * Subtracts and then clamps, so removing 30 from a consumption of 20 leaves 0 rather than -10.
	 */
	public void removeConsumption(double toRemove)
	{
		{
			final double remaining = (this.consumption - toRemove);;
			this.consumption = remaining;
		}
		
		if (this.consumption < 0.0) 
		{
			this.consumption = 0.0;
		}
		
	}
	public void resetConsumption()
	{
		this.consumption = 0.0;
	}
	/**
	 * Null unless adData has adUrls with a non-empty midrollUrl array. With midrollCount 0 the
	 * answer is midrollStart. Below midrollMaxCount it is currentPos plus midrollFrequency minus
	 * consumption, so position 300, frequency 600 and consumption 200 give 700. At or above the
	 * maximum it is null.
	 */
	public Object get_nextAdTime()
	{
		return (  (((( ( (this.adData != null) && (haxe.lang.Runtime.getField(this.adData, "adUrls", true) != null) ) ) && (( (Array) (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(this.adData, "adUrls", true), "midrollUrl", true)) != null ))) && ((( (Array) (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(this.adData, "adUrls", true), "midrollUrl", true)) ).length != 0)))) ? ((   ((((int) (haxe.lang.Runtime.getField_f(this.adData, "midrollCount", true)) ) == 0) ? (haxe.lang.Runtime.getField(this.adData, "midrollStart", true)) : (( (haxe.lang.Runtime.compare(((int) (haxe.lang.Runtime.getField_f(this.adData, "midrollCount", true)) ), haxe.lang.Runtime.getField(this.adData, "midrollMaxCount", true)) < 0) ? (Double.valueOf((haxe.lang.Runtime.toDouble(this.currentPos) + haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(this.adData, "midrollFrequency", true))) - this.consumption)) : (null) ))) )) : (null));
	}
	/**
	 * Zeroes consumption and, when ad data exists, midrollCount, so get_nextAdTime goes back to
	 * returning midrollStart.
	 */
	public void resetMidroll()
	{
		this.consumption = 0;
		if (this.adData != null) 
		{
			haxe.lang.Runtime.setField_f(this.adData, "midrollCount", 0);
		}
		
	}
	/**
	 * Nulls adUrls.midrollUrl, after which get_nextAdTime returns null until a new midroll list is
	 * set.
	 */
	public void clearMidroll()
	{
		if (( ( ( ( (this.adData != null) && (haxe.lang.Runtime.getField(this.adData, "adUrls", true) != null) ) ) && (( (java.lang.Object) (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(this.adData, "adUrls", true), "midrollUrl", true)) != null)) ))) 
		{
			haxe.lang.Runtime.setField(haxe.lang.Runtime.getField(this.adData, "adUrls", true), "midrollUrl", null);
		}
		
	}
	/**
	 * Numeric writes by field name. Integer fields truncate the double, so 12.9 stores 12, while
	 * the returned value is the untouched input. Names not listed fall through to the parent
	 * class.
	 */
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "duration":
			{
				// Both branches end in the same stored value, because set_duration does nothing
				// beyond assigning it.
				if (handleProperties) 
				{
					this.set_duration(value);
					return value;
				}
				this.duration = value;
				return value;
			}
			case "startTimecode":
			{
				this.startTimecode = ((int) (value) );
				return value;
			}
			case "adData":
			{
				this.adData = value;
				return value;
			}
			case "height":
			{
				this.height = ((int) (value) );
				return value;
			}
			case "currentPos":
			{
				this.currentPos = value;
				return value;
			}
			case "currentChapter":
			{
				this.currentChapter = value;
				return value;
			}
			case "consumption":
			{
				this.consumption = value;
				return value;
			}
			case "currentChapterIndex":
			{
				this.currentChapterIndex = value;
				return value;
			}
			case "width":
			{
				this.width = ((int) (value) );
				return value;
			}
			case "endTimecode":
			{
				this.endTimecode = ((int) (value) );
				return value;
			}
			case "trackers":
			{
				this.trackers = value;
				return value;
			}
			case "currentChapterDuration":
			{
				this.currentChapterDuration = value;
				return value;
			}
			case "streamID":
			{
				this.streamID = ((int) (value) );
				return value;
			}
			default:
			{
				break;
			}
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	/**
	 * Object writes by field name. Primitive and string fields are converted through the runtime,
	 * while typed fields are cast, so a non-null value of the wrong type for config, contentType,
	 * files, mediaService or a callback fails with a ClassCastException.
	 */
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "duration":
			{
				if (handleProperties) 
				{
					this.set_duration(value);
					return value;
				}
				this.duration = value;
				return value;
			}
			case "startTimecode":
			{
				this.startTimecode = haxe.lang.Runtime.toInt(value);
				return value;
			}
			case "alreadyPlayed":
			{
				this.alreadyPlayed = haxe.lang.Runtime.toBool(value);
				return value;
			}
			case "geolockSyndicated":
			{
				this.geolockSyndicated = haxe.lang.Runtime.toBool(value);
				return value;
			}
			case "adData":
			{
				this.adData = value;
				return value;
			}
			case "config":
			{
				this.config = ((Config) (value) );
				return value;
			}
			case "height":
			{
				this.height = haxe.lang.Runtime.toInt(value);
				return value;
			}
			case "isNews":
			{
				this.isNews = haxe.lang.Runtime.toBool(value);
				return value;
			}
			case "currentPos":
			{
				this.currentPos = value;
				return value;
			}
			case "currentChapter":
			{
				this.currentChapter = value;
				return value;
			}
			case "consumption":
			{
				this.consumption = haxe.lang.Runtime.toDouble(value);
				return value;
			}
			case "partner":
			{
				this.partner = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "contentType":
			{
				this.contentType = ((ContentType) (value) );
				return value;
			}
			case "serverTimeURL":
			{
				this.serverTimeURL = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "preview":
			{
				this.preview = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "visibleOnWAT":
			{
				this.visibleOnWAT = haxe.lang.Runtime.toBool(value);
				return value;
			}
			case "currentChapterIndex":
			{
				this.currentChapterIndex = value;
				return value;
			}
			case "geoList":
			{
				this.geoList = ((Array) (value) );
				return value;
			}
			case "geolock":
			{
				this.geolock = haxe.lang.Runtime.toBool(value);
				return value;
			}
			case "id":
			{
				this.id = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "meta":
			{
				this.meta = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "reco":
			{
				this.reco = ((Array) (value) );
				return value;
			}
			case "type":
			{
				this.type = ((MediaType) (value) );
				return value;
			}
			case "files":
			{
				this.files = ((StringMap) (value) );
				return value;
			}
			case "legal":
			{
				this.legal = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "owner":
			{
				this.owner = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "title":
			{
				this.title = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "width":
			{
				this.width = haxe.lang.Runtime.toInt(value);
				return value;
			}
			case "errorCode":
			{
				this.errorCode = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "permanentLink":
			{
				this.permanentLink = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "endTimecode":
			{
				this.endTimecode = haxe.lang.Runtime.toInt(value);
				return value;
			}
			case "onMediaFileError":
			{
				this.onMediaFileError = ((Function) (value) );
				return value;
			}
			case "geoLockURL":
			{
				this.geoLockURL = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "trackers":
			{
				this.trackers = value;
				return value;
			}
			case "multicastURL":
			{
				this.multicastURL = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "chapters":
			{
				this.chapters = ((Array) (value) );
				return value;
			}
			case "rsyndFB":
			{
				this.rsyndFB = haxe.lang.Runtime.toBool(value);
				return value;
			}
			case "alerting":
			{
				this.alerting = haxe.lang.Runtime.toBool(value);
				return value;
			}
			case "currentChapterDuration":
			{
				this.currentChapterDuration = haxe.lang.Runtime.toDouble(value);
				return value;
			}
			case "onRequestPlay":
			{
				this.onRequestPlay = ((Function) (value) );
				return value;
			}
			case "streamID":
			{
				this.streamID = haxe.lang.Runtime.toInt(value);
				return value;
			}
			case "errorDescription":
			{
				this.errorDescription = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "internalErrorDescription":
			{
				this.internalErrorDescription = haxe.lang.Runtime.toString(value);
				return value;
			}
			case "mediaService":
			{
				this.mediaService = ((MediaService) (value) );
				return value;
			}
			case "onMediaFile":
			{
				this.onMediaFile = ((Function) (value) );
				return value;
			}
			default:
			{
				break;
			}
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	/**
	 * Reads by field name. Methods come back as Closure objects bound to this media. duration,
	 * currentChapter and currentChapterDuration go through their getters only when
	 * handleProperties is true, whereas nextAdTime and sitePage have no backing field and are
	 * always computed.
	 */
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "duration":
			{
				if (handleProperties) 
				{
					return this.get_duration();
				}
				else 
				{
					return this.duration;
				}
			}
			case "startTimecode":
			{
				return this.startTimecode;
			}
			case "nextAdTime":
			{
				return this.get_nextAdTime();
			}
			case "isLiveContent":
			{
				return new Closure(this, haxe.lang.Runtime.toString("isLiveContent"));
			}
			case "alreadyPlayed":
			{
				return this.alreadyPlayed;
			}
			case "geolockSyndicated":
			{
				return this.geolockSyndicated;
			}
			case "setPosition":
			{
				return new Closure(this, haxe.lang.Runtime.toString("setPosition"));
			}
			case "adData":
			{
				return this.adData;
			}
			case "config":
			{
				return this.config;
			}
			case "isStreamClipContent":
			{
				return new Closure(this, haxe.lang.Runtime.toString("isStreamClipContent"));
			}
			case "get_sitePage":
			{
				return new Closure(this, haxe.lang.Runtime.toString("get_sitePage"));
			}
			case "height":
			{
				return this.height;
			}
			case "isNews":
			{
				return this.isNews;
			}
			case "currentPos":
			{
				return this.currentPos;
			}
			case "currentChapter":
			{
				if (handleProperties) 
				{
					return this.get_currentChapter();
				}
				else 
				{
					return this.currentChapter;
				}
			}
			case "consumption":
			{
				return this.consumption;
			}
			case "partner":
			{
				return this.partner;
			}
			case "contentType":
			{
				return this.contentType;
			}
			case "serverTimeURL":
			{
				return this.serverTimeURL;
			}
			case "preview":
			{
				return this.preview;
			}
			case "visibleOnWAT":
			{
				return this.visibleOnWAT;
			}
			case "currentChapterIndex":
			{
				return this.currentChapterIndex;
			}
			case "geoList":
			{
				return this.geoList;
			}
			case "geolock":
			{
				return this.geolock;
			}
			case "get_currentChapterDuration":
			{
				return new Closure(this, haxe.lang.Runtime.toString("get_currentChapterDuration"));
			}
			case "id":
			{
				return this.id;
			}
			case "meta":
			{
				return this.meta;
			}
			case "reco":
			{
				return this.reco;
			}
			case "type":
			{
				return this.type;
			}
			case "files":
			{
				return this.files;
			}
			case "legal":
			{
				return this.legal;
			}
			case "owner":
			{
				return this.owner;
			}
			case "title":
			{
				return this.title;
			}
			case "width":
			{
				return this.width;
			}
			case "doPlayAt":
			{
				return new Closure(this, haxe.lang.Runtime.toString("doPlayAt"));
			}
			case "errorCode":
			{
				return this.errorCode;
			}
			case "get_duration":
			{
				return new Closure(this, haxe.lang.Runtime.toString("get_duration"));
			}
			case "resetMidroll":
			{
				return new Closure(this, haxe.lang.Runtime.toString("resetMidroll"));
			}
			case "resetConsumption":
			{
				return new Closure(this, haxe.lang.Runtime.toString("resetConsumption"));
			}
			case "permanentLink":
			{
				return this.permanentLink;
			}
			case "sitePage":
			{
				return this.get_sitePage();
			}
			case "endTimecode":
			{
				return this.endTimecode;
			}
			case "clearMidroll":
			{
				return new Closure(this, haxe.lang.Runtime.toString("clearMidroll"));
			}
			case "onMediaFileError":
			{
				return this.onMediaFileError;
			}
			case "requestPlay":
			{
				return new Closure(this, haxe.lang.Runtime.toString("requestPlay"));
			}
			case "get_currentChapter":
			{
				return new Closure(this, haxe.lang.Runtime.toString("get_currentChapter"));
			}
			case "removeConsumption":
			{
				return new Closure(this, haxe.lang.Runtime.toString("removeConsumption"));
			}
			case "geoLockURL":
			{
				return this.geoLockURL;
			}
			case "trackers":
			{
				return this.trackers;
			}
			case "get_nextAdTime":
			{
				return new Closure(this, haxe.lang.Runtime.toString("get_nextAdTime"));
			}
			case "multicastURL":
			{
				return this.multicastURL;
			}
			case "chapters":
			{
				return this.chapters;
			}
			case "rsyndFB":
			{
				return this.rsyndFB;
			}
			case "alerting":
			{
				return this.alerting;
			}
			case "currentChapterDuration":
			{
				if (handleProperties) 
				{
					return this.get_currentChapterDuration();
				}
				else 
				{
					return this.currentChapterDuration;
				}
			}
			case "onRequestPlay":
			{
				return this.onRequestPlay;
			}
			case "isReallyLiveContent":
			{
				return new Closure(this, haxe.lang.Runtime.toString("isReallyLiveContent"));
			}
			case "streamID":
			{
				return this.streamID;
			}
			case "errorDescription":
			{
				return this.errorDescription;
			}
			case "internalErrorDescription":
			{
				return this.internalErrorDescription;
			}
			case "set_duration":
			{
				return new Closure(this, haxe.lang.Runtime.toString("set_duration"));
			}
			case "mediaService":
			{
				return this.mediaService;
			}
			case "onMediaFile":
			{
				return this.onMediaFile;
			}
			default:
			{
				break;
			}
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	/**
	 * Numeric reads by field name. Boxed values are converted through the runtime, and the same
	 * three properties honour handleProperties.
	 */
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "duration":
			{
				if (handleProperties) 
				{
					return haxe.lang.Runtime.toDouble(this.get_duration());
				}
				else 
				{
					return haxe.lang.Runtime.toDouble(this.duration);
				}
			}
			case "startTimecode":
			{
				return ((double) (this.startTimecode) );
			}
			case "nextAdTime":
			{
				return haxe.lang.Runtime.toDouble(this.get_nextAdTime());
			}
			case "adData":
			{
				return haxe.lang.Runtime.toDouble(this.adData);
			}
			case "height":
			{
				return ((double) (this.height) );
			}
			case "currentPos":
			{
				return haxe.lang.Runtime.toDouble(this.currentPos);
			}
			case "currentChapter":
			{
				if (handleProperties) 
				{
					return haxe.lang.Runtime.toDouble(this.get_currentChapter());
				}
				else 
				{
					return haxe.lang.Runtime.toDouble(this.currentChapter);
				}
			}
			case "consumption":
			{
				return this.consumption;
			}
			case "currentChapterIndex":
			{
				return haxe.lang.Runtime.toDouble(this.currentChapterIndex);
			}
			case "width":
			{
				return ((double) (this.width) );
			}
			case "endTimecode":
			{
				return ((double) (this.endTimecode) );
			}
			case "trackers":
			{
				return haxe.lang.Runtime.toDouble(this.trackers);
			}
			case "currentChapterDuration":
			{
				if (handleProperties) 
				{
					return this.get_currentChapterDuration();
				}
				else 
				{
					return this.currentChapterDuration;
				}
			}
			case "streamID":
			{
				return ((double) (this.streamID) );
			}
			default:
			{
				break;
			}
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	/**
	 * Calls a method by name with arguments taken from dynargs, and void methods answer null.
	 * setPosition passes its second argument unconverted, so a null flag counts as consume true.
	 */
	@Override public java.lang.Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "isLiveContent":
			{
				return this.isLiveContent();
			}
			case "setPosition":
			{
				this.setPosition(haxe.lang.Runtime.toDouble(dynargs.__get(0)), dynargs.__get(1));
				return null;
			}
			case "isStreamClipContent":
			{
				return this.isStreamClipContent();
			}
			case "get_sitePage":
			{
				return this.get_sitePage();
			}
			case "get_currentChapterDuration":
			{
				return this.get_currentChapterDuration();
			}
			case "doPlayAt":
			{
				return this.doPlayAt(haxe.lang.Runtime.toDouble(dynargs.__get(0)), ((Quality) (dynargs.__get(1)) ));
			}
			case "get_duration":
			{
				return this.get_duration();
			}
			case "resetMidroll":
			{
				this.resetMidroll();
				return null;
			}
			case "resetConsumption":
			{
				this.resetConsumption();
				return null;
			}
			case "clearMidroll":
			{
				this.clearMidroll();
				return null;
			}
			case "requestPlay":
			{
				return this.requestPlay(haxe.lang.Runtime.toDouble(dynargs.__get(0)), ((Quality) (dynargs.__get(1)) ));
			}
			case "get_currentChapter":
			{
				return this.get_currentChapter();
			}
			case "removeConsumption":
			{
				this.removeConsumption(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;
			}
			case "get_nextAdTime":
			{
				return this.get_nextAdTime();
			}
			case "isReallyLiveContent":
			{
				return this.isReallyLiveContent();
			}
			case "set_duration":
			{
				return this.set_duration(dynargs.__get(0));
			}
			default:
			{
				break;
			}
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	/**
	 * Lists the instance field names, including the computed nextAdTime and sitePage, before the
	 * parent adds its own.
	 */
	@Override public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("onMediaFileError");
		baseArr.push("onMediaFile");
		baseArr.push("onRequestPlay");
		baseArr.push("currentChapterDuration");
		baseArr.push("currentChapter");
		baseArr.push("endTimecode");
		baseArr.push("startTimecode");
		baseArr.push("contentType");
		baseArr.push("consumption");
		baseArr.push("currentPos");
		baseArr.push("currentChapterIndex");
		baseArr.push("config");
		baseArr.push("mediaService");
		baseArr.push("alreadyPlayed");
		baseArr.push("trackers");
		baseArr.push("nextAdTime");
		baseArr.push("sitePage");
		baseArr.push("adData");
		baseArr.push("multicastURL");
		baseArr.push("geoLockURL");
		baseArr.push("serverTimeURL");
		baseArr.push("isNews");
		baseArr.push("legal");
		baseArr.push("duration");
		baseArr.push("reco");
		baseArr.push("rsyndFB");
		baseArr.push("chapters");
		baseArr.push("files");
		baseArr.push("preview");
		baseArr.push("permanentLink");
		baseArr.push("visibleOnWAT");
		baseArr.push("meta");
		baseArr.push("owner");
		baseArr.push("height");
		baseArr.push("width");
		baseArr.push("type");
		baseArr.push("internalErrorDescription");
		baseArr.push("errorCode");
		baseArr.push("errorDescription");
		baseArr.push("alerting");
		baseArr.push("geoList");
		baseArr.push("geolockSyndicated");
		baseArr.push("geolock");
		baseArr.push("partner");
		baseArr.push("title");
		baseArr.push("streamID");
		baseArr.push("id");
		super.__hx_getFields(baseArr);
	}
	/**
	 * Every Media built this way shares the same three default callback objects until they are
	 * replaced. Timecodes start at -1, which makes a live id really live and stops the single
	 * open-chapter path of get_duration from caching. The empty chapter list makes doPlayAt return
	 * false until chapters are assigned.
	 */
	public static void __hx_ctor_xplayer_model_Media(final Media instance)
	{
		// The default callbacks are shared singletons, created on first use
		Media___hx_ctor_xplayer_model_Media_539__Fun onErrorFun;
		if (Media___hx_ctor_xplayer_model_Media_539__Fun.__hx_current != null) 
		{
			onErrorFun = Media___hx_ctor_xplayer_model_Media_539__Fun.__hx_current;
		}
		else 
		{
			onErrorFun = new Media___hx_ctor_xplayer_model_Media_539__Fun();
			Media___hx_ctor_xplayer_model_Media_539__Fun.__hx_current = onErrorFun;
		}
		instance.onMediaFileError = onErrorFun;
		Media___hx_ctor_xplayer_model_Media_535__Fun onFileFun;
		if (Media___hx_ctor_xplayer_model_Media_535__Fun.__hx_current != null) 
		{
			onFileFun = Media___hx_ctor_xplayer_model_Media_535__Fun.__hx_current;
		}
		else 
		{
			onFileFun = new Media___hx_ctor_xplayer_model_Media_535__Fun();
			Media___hx_ctor_xplayer_model_Media_535__Fun.__hx_current = onFileFun;
		}
		instance.onMediaFile = onFileFun;
		Media___hx_ctor_xplayer_model_Media_528__Fun onPlayFun;
		if (Media___hx_ctor_xplayer_model_Media_528__Fun.__hx_current != null) 
		{
			onPlayFun = Media___hx_ctor_xplayer_model_Media_528__Fun.__hx_current;
		}
		else 
		{
			onPlayFun = new Media___hx_ctor_xplayer_model_Media_528__Fun();
			Media___hx_ctor_xplayer_model_Media_528__Fun.__hx_current = onPlayFun;
		}
		instance.onRequestPlay = onPlayFun;
		instance.endTimecode = -1;
		instance.startTimecode = -1;
		instance.alreadyPlayed = false;
		instance.streamID = 0;
		instance.chapters = new Array<Object>(new Object[]{});
	}
	/**
	 * Builds an instance without running the initializer, for reflective creation.
	 */
	public static java.lang.Object __hx_createEmpty()
	{
		return new Media(((EmptyObject) (EmptyObject.EMPTY) ));
	}
	/**
	 * Ignores arr and runs the normal no-argument constructor.
	 */
	public static java.lang.Object __hx_create(Array arr)
	{
		return new Media();
	}
}
