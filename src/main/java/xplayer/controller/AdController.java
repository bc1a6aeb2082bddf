/*
 * Decides when preroll, midroll, postroll and overlay ads should be requested for the current
 * media, asks the ad service for them, turns received linear ads into a play list for the
 * controller, and forwards ad playback events to the tracking service. State, config and both
 * services are copied from the Controller given to the constructor. Per-media bookkeeping lives in
 * the dynamic adData object of Media: the adUrls lists gate the requests, and prerollCount,
 * postrollCount, midrollCount and overlayCount stop a break from repeating. The methods doPreroll,
 * doPlaylistPreroll, doEffectivePreroll, doPostroll, doMidroll and doOverlay return true only when
 * they have started a fetch, and results come back through callback objects that share
 * single-element holder arrays with the method. onRawLinearAds builds the item list and total
 * duration passed to parent.onLinearAds, while the set* methods report play, pause, progress,
 * skip, end and click, and the __hx_* methods expose fields and methods by name.
 */
package xplayer.controller;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.EReg;
import haxe.root.Type;

import xplayer.Controller;
import xplayer.model.Config;
import xplayer.model.LinearAdType;
import xplayer.model.Media;
import xplayer.model.MulticamEventStatus;
import xplayer.model.PlayerState;
import xplayer.model.State;
import xplayer.parser.vast.model.Ad;
import xplayer.parser.vast.model.Delivery;
import xplayer.parser.vast.model.MediaFile;
import xplayer.service.AdService;
import xplayer.service.TrackingService;
import xplayer.util.XmlTools;
import xplayer.view.IVideo;

/**
 * Handles the Ads managing
 *
 */
public class AdController extends HxObject
{
    /**
     * Media location used for every jingle clip whenever adData has no non-blank
     * midrollJinglePath.
     */
    public static String DEFAULT_JINGLE_PATH = "http://media.example/images/v2.5/pub/pub.mp4";

    /**
     * Overlay start used when adData has no overlayStart; doOverlay compares it against the
     * media's currentPos, so it shares that value's unit.
     */
    public static double DEFAULT_OVERLAY_START = 60;

    /**
     * Controller that created this object; it receives every onLinearAds notification and provides
     * the view manager whose video is paused before a midroll fetch.
     */
    public Controller parent;

	// Injections
	public State state;
	/**
	 * Set by the constructor from the Controller's own fields, so state, config and both services
	 * are the same objects the Controller uses.
	 */
	public Config config;
	public AdService adService;
	public TrackingService trackingService;

    /**
     * Called with the first creative's clickThrough when an ad screen is clicked; the constructor
     * assigns one shared callback instance reused by every AdController.
     */
    public Function onLink;
    /**
     * Starts false in the constructor and can be read or set by name through the reflection
     * methods.
     */
    public boolean isSkipping;

    /**
     * Set to 180 by the constructor; also reachable by name through both the object and the
     * double-valued reflection accessors.
     */
    public double PLAYLIST_CONSUME_TIME_BEFORE_PREROLL;

	/**
	 * Method to get the ad urls from the ad server
	 * @param onDone called when there is nothing to fetch or the urls were received
	 * @param onUndone called when fetching the urls failed
	 *
	 */
	public void requestMediaAdsUrls(final Function onDone, final Function onUndone)
	{
	    // Each value is wrapped in a one-element Array so the callback objects built below receive
	    // references to the same slots that this method filled.
	    final Array<Function> undoneHolder = new Array<Function>(new Function[]{ onUndone });

        final Array<Function> doneHolder = new Array<Function>(new Function[]{ onDone });

        final Array<AdController> selfHolder = new Array<AdController>(new AdController[]{ this });

        final Array<Media> mediaHolder = new Array<Media>(new Media[]{ state.media });

		// without a media id no ads can be requested
		if (mediaHolder.__get(0).id == null)
		{
			// With no media id nothing is fetched and onDone runs at once, before this method
			// returns, so callers get the same completion path as after a fetch.
			doneHolder.__get(0).__hx_invoke0_o();
		}
		else
		{
            // onData is built from the media, this controller and onDone; onError only from
            // onUndone and the media.
            Function onData = new AdController_requestMediaAdsUrls_98__Fun(mediaHolder, selfHolder, doneHolder) ;

            Function onError =  new AdController_requestMediaAdsUrls_109__Fun(undoneHolder, mediaHolder);

            // The method returns as soon as the request is handed to the ad service; outcome is
            // reported only through onData or onError.
            adService.fetchAdUrlData(state.media, onData, onError);
		}
	}

    public void updateTimeNextAds(Media m)
	{
		// Passes null for the item list, the duration and the preroll flag, so only the next ad
		// time reaches the controller.
		parent.onLinearAds(null, null, getTimeNextAds(m), null);
	}

	/**
	 * Preroll handling
	 */
	public boolean doPreroll()
	{
	    boolean res;

		// Checks run in order and the first match decides: no media, no adUrls, instant replay,
		// prerolls disabled or an empty preroll list, then a switched live multicam event; only if
		// all pass is a fetch attempted.
		if (state == null || state.media == null)
		{
			res = false;
		}
		else
		{
		    Media m = state.media;

			if (m.adData == null || Runtime.getField(m.adData, "adUrls", true) == null)
			{
				// A missing adData or adUrls returns false without notifying the controller,
				// unlike the two branches below.
				res = false;
			}
			else if( state.instantReplay==true )
			{
				res = false;
			}
			else if (config.noPreAd == true || ( ((Array<String>) Runtime.getField(Runtime.getField(m.adData, "adUrls", true), "prerollUrl", true)).length == 0 ))
			{
				// no preroll Urls defined
				parent.onLinearAds(null, null, getTimeNextAds(m), false);
				res = false;
			}
			else if (state.multicamEventHasSwitched == true && state.multicamEventStatus == MulticamEventStatus.Live )
			{
				parent.onLinearAds(null, null, getTimeNextAds(m), false);
				res = false;
			}
			else
			{
				// Returns false when this media already had its preroll, since doEffectivePreroll
				// checks prerollCount.
				res = doEffectivePreroll(m, null);
			}
		}

		return res;
	}


	/**
	 * Preroll handling
	 */
	public boolean doPlaylistPreroll(String url)
	{
		boolean res;

		// A null or empty playlist URL returns false before state.media is read.
		if (state == null || url == null || url.length() == 0)
		{
			res = false;
		}
		else
		{
		    Media m = state.media;

			if (m == null)
			{
				res = false;
			}
			else if (config.noPreAd == true)
			{
				res = false;
			}
			else
			{
			    // When config.oas is unset or empty it is filled from the first preroll URL of the
			    // media; for a URL containing ".ads/abc/" the captured group gives "abc".
			    if (config.oas == null || Runtime.valEq(config.oas, ""))
			    {
                    if ((m != null) && (m.adData != null)) {

                      if ((Runtime.getField(m.adData, "adUrls", true )!= null) && (Runtime.getField(Runtime.getField(m.adData, "adUrls", true), "prerollUrl", true) != null))
                      {
                        if (((Array<String>)Runtime.getField(Runtime.getField(m.adData, "adUrls", true), "prerollUrl", true)).length > 0) {

                          String firstPrerollUrl = ((Array<String>)Runtime.getField(Runtime.getField(m.adData, "adUrls", true), "prerollUrl", true)).__get(0);

                          // The pattern captures the text between ".ads/" and the next slash; the
                          // empty options string gives a case-sensitive, first-match search.
                          EReg r = new EReg(haxe.lang.Runtime.toString("\\.ads/([^/]+)/"), haxe.lang.Runtime.toString(""));
                          if (r.match(firstPrerollUrl)) {
                            // Once oas holds a non-empty value, later calls skip this whole block
                            // and keep it.
                            config.oas = r.matched(1);
                          }
                        }
                      }
                    }
                  }

                  // Unlike doPreroll, instant replay, multicam switching and a missing adUrls are
                  // not checked here; the per-media prerollCount in doEffectivePreroll is the
                  // remaining guard.
                  res = doEffectivePreroll(m, url);
			}
		}

		return res;
	}

	public boolean doEffectivePreroll(final Media m, String url)
	{
	    // Stays true unless the preroll was already done for this media.
	    boolean res = true;

	    final Array<Media> mediaHolder = new Array<Media>(new Media[]{ m });

	    final Array<AdController> selfHolder = new Array<AdController>(new AdController[]{ this });

	    // A non-null url selects the playlist fetch instead of the media preroll fetch.
	    final boolean isPlaylist = (url != null);

		// prerollCount works as a once-only flag: it is set to 1 before the request is made, so a
		// later call for the same media returns false unless something resets the count.
		if ((int)Runtime.getField_f(mediaHolder.__get(0).adData, "prerollCount",true) == 0)
		{
			Runtime.setField_f(mediaHolder.__get(0).adData, "prerollCount", 1.0);

			// Both callbacks are built from the same media and controller holders.
			Function onAds = new AdController_doEffectivePreroll_210__Fun(mediaHolder, selfHolder);

			Function onAdsError = new AdController_doEffectivePreroll_214__Fun(mediaHolder, selfHolder);

			// request linear ads for preroll
			if (isPlaylist)
			{
				adService.fetchPlaylistPrerollAds(url, mediaHolder.__get(0), onAds, onAdsError);
			}
			else
			{
				adService.fetchPrerollAds(mediaHolder.__get(0), onAds, onAdsError);
			}
		}
		else
		{
			// no repeat of preroll for same media
			res = false;
		}

		return res;
	}

	/**
	 * Postroll handing
	 */
	public boolean doPostroll()
	{
	    boolean res;

	    final Array<AdController> selfHolder = new Array<AdController>(new AdController[]{ this });

	    final Array<Media> mediaHolder = new Array<Media>(new Media[]{ state.media });

		// Checks in order: no media, adData or adUrls; postrolls disabled or an empty postroll
		// list; postroll already done; player not yet Ended.
		if ((mediaHolder.__get(0) == null) || (mediaHolder.__get(0).adData == null) || (Runtime.getField(mediaHolder.__get(0).adData, "adUrls", true) == null))
		{
			res = false;
		}
		else if ((config.noPostAd == true) || (((Array<String>)Runtime.getField(Runtime.getField(mediaHolder.__get(0).adData, "adUrls", true), "postrollUrl", true) ).length == 0))
		{
			res = false;
		}
		else if (Runtime.compare((int)Runtime.getField_f(mediaHolder.__get(0).adData, "postrollCount", true),0 ) > 0)
		{
			// no repeat of postroll for same media
			res = false;
		}
		else if (state.playerState != PlayerState.Ended)
		{
			// Calling before the player state is Ended returns false without touching
			// postrollCount, so the same media can still get its postroll once it ends.
			res = false;
		}
		else
		{
			// The flag is set before the fetch so a second call while the request is out returns
			// false.
			Runtime.setField_f(mediaHolder.__get(0).adData, "postrollCount", 1.0);

			Function onAds = new AdController_doPostroll_255__Fun(selfHolder, mediaHolder);

			Function onAdsError = new AdController_doPostroll_260__Fun(selfHolder, mediaHolder);

			// request linear ads for postroll

			adService.fetchPostrollAds(mediaHolder.__get(0), onAds, onAdsError);

			res = true;
		}

		return res;
	}

	/**
	 * Midroll handling
	 */
	public boolean doMidroll()
	{
		// single-element holders shared with the callbacks
		final Array<AdController> selfHolder = new Array<AdController>(new AdController[]{ this });

		// state.media is read directly and dereferenced below, so a media must be set before this
		// is called.
		final Array<Media> mediaHolder = new Array<Media>(new Media[]{ state.media });

		boolean res;

		// Any missing piece, namely adData, adUrls, midrollUrl, the midroll switch, an empty URL
		// list or midrollStart, means no midroll for this call.
		if ((mediaHolder.__get(0).adData == null) || (Runtime.getField(mediaHolder.__get(0).adData, "adUrls", true) == null) || (Runtime.getField(Runtime.getField(mediaHolder.__get(0).adData, "adUrls", true), "midrollUrl", true) == null) || (config.noMidAd == true) || (((Array<String>)Runtime.getField(Runtime.getField(mediaHolder.__get(0).adData, "adUrls", true), "midrollUrl", true)).length == 0) || (Runtime.getField(mediaHolder.__get(0).adData, "midrollStart", true) == null))
		{
			res = false;
		}
		else
		{
			// Two branches can set midrollNow: a repeat break after the first one, or the first
			// break once midrollStart is passed; they never both fire in one call because the
			// first needs a count above 0 and the second needs 0.
			boolean midrollNow = false;

			// logic not handling "repeat ad after" changed midroll config case : ads could miss
			if ((Runtime.compare((int)Runtime.getField_f(mediaHolder.__get(0).adData, "midrollCount", true), 0) > 0) && (Runtime.compare((int)Runtime.getField_f(mediaHolder.__get(0).adData, "midrollCount", true), Runtime.getField(mediaHolder.__get(0).adData, "midrollMaxCount", true)) < 0) && (Runtime.compare(mediaHolder.__get(0).consumption, Runtime.getField(mediaHolder.__get(0).adData, "midrollFrequency", true)) >= 0))
			{
				Object adData = mediaHolder.__get(0).adData;

				// Example: midrollCount 1, midrollMaxCount 3, consumption 650 and midrollFrequency
				// 600 pass the repeat test, the count becomes 2 and removeConsumption is given
				// 600; with a count of 3 the max test fails.
				Runtime.setField_f(adData, "midrollCount", (int)Runtime.getField_f(adData, "midrollCount",true) + 1);

				mediaHolder.__get(0).removeConsumption(Runtime.toDouble(Runtime.getField(mediaHolder.__get(0).adData, "midrollFrequency", true)));

				midrollNow = true;
			}

			// normal case - first ad of the suite
			if (((int)Runtime.getField_f(mediaHolder.__get(0).adData, "midrollCount", true) == 0) && (Runtime.compare(Runtime.getField(mediaHolder.__get(0).adData, "midrollStart", true), mediaHolder.__get(0).currentPos) < 0))
			{
				// Setting the count to 1 is what later enables the repeat branch above on
				// following calls.
				Runtime.setField_f(mediaHolder.__get(0).adData, "midrollCount", 1.0);

				midrollNow = true;
			}

			if (midrollNow == true)
			{
				// pause current media
				((IVideo)Runtime.getField(parent.viewManager, "video", true)).pause();
				// The video is paused before the fetch is started; both callbacks share the media
				// and controller holders.
				Function onAds = new AdController_doMidroll_312__Fun(mediaHolder, selfHolder);

				Function onAdsError = new AdController_doMidroll_318__Fun(mediaHolder, selfHolder);

				adService.fetchMidrollAds(mediaHolder.__get(0), onAds, onAdsError);

				// Returns true as soon as the fetch is started, whatever its outcome.
				res = true;

			}
			else
			{
				res = false;
			}
		}

		return res;
	}

	/**
	 * Overlay handling
	 */
	public boolean doOverlay()
	{
		// single-element holders shared with the callbacks
		final Array<AdController> selfHolder = new Array<AdController>(new AdController[]{ this });

		final Array<Media> mediaHolder = new Array<Media>(new Media[]{ state.media });

		boolean res;

		// No adData, no adUrls, overlays disabled or an empty overlay list means no overlay.
		if ((mediaHolder.__get(0).adData == null) || (Runtime.getField(mediaHolder.__get(0).adData, "adUrls", true) == null) || (config.noOverAd == true) || (((Array<String>)Runtime.getField(Runtime.getField(mediaHolder.__get(0).adData, "adUrls", true), "overlayUrl", true)).length == 0))
		{
			res = false;
		}
		else if (Runtime.getField(mediaHolder.__get(0).adData, "overlayCount", true) != null)
		{
			// In this class overlayCount is only ever set to 1 below, so its presence alone marks
			// the overlay as already shown for this media.
			res = false;
		}
		else
		{
			boolean overlayNow = false;

			double overlayStart = 0.0;


			if (Runtime.getField(mediaHolder.__get(0).adData, "overlayStart", true) != null) {
			  // A provided overlayStart is converted to double; otherwise DEFAULT_OVERLAY_START
			  // applies.
			  overlayStart = Runtime.toDouble(Runtime.getField(mediaHolder.__get(0).adData, "overlayStart", true));

			} else {
			  overlayStart = DEFAULT_OVERLAY_START;
			}

			// show the overlay once, after its start position
			if (Runtime.compare(overlayStart, mediaHolder.__get(0).currentPos) < 0)
			{
				// Example: with no overlayStart and currentPos 61 the overlay is requested; at
				// exactly 60 it is not, because the comparison is strict. The flag is set before
				// the fetch so it runs only once.
				Runtime.setField_f(mediaHolder.__get(0).adData, "overlayCount", 1.0);

				overlayNow = true;
			}

			if (overlayNow == true)
			{

			   Function onAd = new AdController_doOverlay_366__Fun(selfHolder,mediaHolder);

			   // The error callback is built with no captured values, so one instance is created
			   // lazily and kept in its static __hx_current field for reuse by every call.
			   AdController_doOverlay_378__Fun onAdError;
			   if (AdController_doOverlay_378__Fun.__hx_current != null) {
			     onAdError = AdController_doOverlay_378__Fun.__hx_current;
			   } else {
			     onAdError = new AdController_doOverlay_378__Fun();
			     AdController_doOverlay_378__Fun.__hx_current = onAdError;
			   }

				adService.fetchOverlayAd(mediaHolder.__get(0), onAd, onAdError);

				res = true;

			}
			else
			{
				res = false;
			}
		}

		return res;
	}

	/**
	 * hook for special companion (dfp/vpaid) handling, currently does nothing
	 * @param ad
	 * @return always false
	 */
	public boolean doCompanion(Ad ad)
	{
	  // setAdPlay calls this on the first play of an ad and ignores the returned value.
	  return false;
	}

	/**
	 * hook to undo special companion (dfp/vpaid) handling, currently does nothing
	 * @param ad
	 * @return always false
	 */
	public boolean undoCompanion(Ad ad)
	{
	  // setAdPause, setAdSkipped and setAdEnded call this and ignore the returned value.
	  return false;
	}


	// -----------------------------------------------------------------
	// tracking
	// -----------------------------------------------------------------

	/**
	 * start tracking
	 * @param type
	 * @param ad
	 */
	public void setAdPlay(LinearAdType type, Ad ad)
	{
		// A null ad is ignored by this and every other set* tracking method.
		if (ad != null)
		{
			// The started flag on the Ad splits first play from resume: the first call sends
			// impressions and start tracking and runs doCompanion, later calls only report a
			// resume.
			if (ad.started == false)
			{
				ad.started = true;
				// The null third argument differs from onRawLinearAds, which passes false for ads
				// without media.
				trackingService.trackImpressions(type, ad, null);
				trackingService.trackStarted(ad);
				doCompanion(ad);
			}
			else {
				trackingService.trackResumed(ad);
			}
		}
	}

	public void setAdPause(Ad ad)
	{
		// Each pause is tracked, with no flag stopping repeats.
		if (ad != null)
		{
			trackingService.trackPaused(ad);
			undoCompanion(ad);
		}
	}

	public void setAdProgress(Ad ad, double currentPos)
	{
		if (ad != null)
		{
			// p is the share of the first creative's duration already played; duration 20 and
			// currentPos 11 give 0.55.
			double p = currentPos / ad.linearAds.__get(0).duration;;
			// Each milestone fires once, guarded by its flag, and one call can fire several: a
			// first call at p 0.55 sends the first quartile and the midpoint together.
			if( ad.firstQuartileFlag == false && p >= 0.25 ) {
				ad.firstQuartileFlag = true;
				trackingService.trackFirstQuartile( ad );
			}
			if( ad.midPointFlag == false && p >= 0.5 ) {
				ad.midPointFlag = true;
				trackingService.trackMidPoint( ad );
			}
			if( ad.thirdQuartileFlag == false && p >= 0.75 ) {
				ad.thirdQuartileFlag = true;
				trackingService.trackThirdQuartile( ad );
			}
			// Example: duration 20 and currentPos 19 give p 0.95, so completion is tracked from
			// here.
			if( ad.completeFlag == false && p >= 0.95 ) {
				// NOT exactly Completed = no player abstraction !
				ad.completeFlag = true;
				trackingService.trackCompleted( ad );
			}

		}
	}

	public void setAdSkipped(Ad ad)
	{
		if (ad != null)
		{
			// Skip tracking is followed by undoCompanion, as for pause and end.
			trackingService.trackSkipped(ad);
			undoCompanion(ad);
		}
	}

	public void setAdEnded(Ad ad)
	{
		if (ad != null)
		{
			// The end of an ad is reported as a close event.
			trackingService.trackClosed(ad);
			undoCompanion(ad);
		}
	}

	public void setAdScreenClicked(Ad ad)
	{
		if (ad != null)
		{
			// The click is tracked even when there is no clickThrough to open.
			trackingService.trackClicked(ad);

			// redirect
			if (ad.linearAds.__get(0).clickThrough != null)
			{
				// onLink receives the first creative's clickThrough value.
				onLink.__hx_invoke1_o(0.0,  ad.linearAds.__get(0).clickThrough);
			}
		}
	}


	/**
	 * Method setting the linear ads informations
	 * @param m media the ads belong to
	 * @param type linear ad type
	 * @param adList received ads
	 * @param adsToAcquit ads to acquit
	 * @param addJingles whether to surround the ads with jingles
	 *
	 */


	public void onRawLinearAds( final Media m, final LinearAdType type , Array<Ad> adList, Array<Object> adsToAcquit, Object addJingles)
	{
		// A null addJingles is treated as false; any other value is later tested with
		// Runtime.toBool.
		Object jingles = ((addJingles == null)) ? (  false) : ( addJingles );
		// The linear ad type is stored in adData before any filtering, so it is set even when the
		// list ends up empty.
		Runtime.setField(m.adData, "currentLinearType", type );
		// remove ad without media
		// trigger impressions
		if (adList != null) {
		  int i = 0;
		  // Iterates over a copy because matching ads are removed from adList itself while
		  // looping.
		  Array<Ad> aa = adList.copy();
		  while (i < aa.length) {
		    Ad a = aa.__get(i);
		    i++;
		    // Ads whose first creative has no media only get impression tracking, with false as
		    // the third argument, and are dropped from the list.
		    if( a.linearAds.__get(0).noMedia ) {
		       trackingService.trackImpressions(type, a, false);
		       adList.remove(a);
		    }
		  }
		}
		// acquit previous ads
		if( adsToAcquit != null ) {
			// Earlier ads are acquitted with the media's ad postfix and site page before the new
			// list is stored.
			trackingService.acquit(adsToAcquit, adService.getAdPostFixe(m), m.get_sitePage() );
		}
		// store the remaining ads
		Runtime.setField(m.adData, "linearAds", adList );

		// prepare "view"

        Array<Object> mf = new Array<Object>();

        double d = 0;

        // Only a non-empty stored list builds items; a null or empty one sends the controller a
        // null list and duration instead.
        if (Runtime.getField(m.adData, "linearAds", true)!= null &&  ((Array<Ad>)Runtime.getField(m.adData, "linearAds", true)).length != 0)
		{
			int index = 1;// 1-based position of the current ad

			int i = 0;
			// length is read on every pass: jingle placeholders may be appended while looping
			Array<Ad> linearAds = (Array<Ad>)Runtime.getField(m.adData, "linearAds", true);
			while (i < linearAds.length)
			{
				// Null entries are skipped without advancing index; these include the jingle
				// placeholders pushed during this loop.
				Ad ad = linearAds.__get(i);
				i++;
				if ( ad != null ) {

					boolean isParrain = false;

					// isParrain is set only when ad.isParrainage is true and index equals the
					// current list length; with three ads and the third flagged, index 3 equals
					// length 3.
					if( ad.isParrainage && index == ((Array<Ad>)Runtime.getField(m.adData, "linearAds", true)).length )
					{
						isParrain = true;
					}

					// add Jingle for midroll
					if( isParrain && mf.length > 0 )
					{
					    // A jingle item goes before that ad only when items already exist, so an
					    // isParrain ad that is the first item gets none.
					    String jinglePath;

						// A non-blank midrollJinglePath in adData wins; otherwise
						// DEFAULT_JINGLE_PATH is used.
						if (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(m.adData, "midrollJinglePath", true)) != null && !Runtime.valEq(Runtime.toString(Runtime.getField(m.adData, "midrollJinglePath", true)).trim(), ""))
						{
							jinglePath = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(m.adData, "midrollJinglePath", true));
						}
						else
						{
							jinglePath = DEFAULT_JINGLE_PATH;
						}

						// The jingle is a single progressive mp4 file with dimensions 16 by 9 and
						// the remaining optional values left null.
						Array<MediaFile> jingleFiles = new Array<MediaFile>(new MediaFile[]{ new MediaFile(haxe.lang.Runtime.toString(jinglePath),Delivery.Progressive, 16, 9, haxe.lang.Runtime.toString("video/mp4"), haxe.lang.Runtime.toString(null), (null), haxe.lang.Runtime.toString(null), (null), (null)) });

						// Jingle items carry a null ad, are not skippable and last 2.
						Object jingleItem = new DynamicObject(((Array<String>)(new Array<String>(new String[]{"ad", "files", "skippable"}))), ((Array<Object>)(new Array<Object>(new Object[]{ null, jingleFiles, false}))), ((Array<String>)(new Array<String>(new String[]{"duration"}))), ((Array<Object>)(new Array<Object>(new Object[]{ 2.0}))));

						mf.push(jingleItem);

						// The jingle adds 2 to d, and a null is appended to linearAds so both
						// lists grow by the same count; the loop later reads that null and skips
						// it.
						d = d + (2.0);

						((Array<Ad>)Runtime.getField(m.adData, "linearAds", true)).push(null);

					}

					boolean skippable = ad.linearAds.__get(0).skippable;

					Array<MediaFile> adFiles = ad.linearAds.__get(0).mediaFiles;

					// vpaidStr is the text content of the first extension, or null when the ad has
					// none.
					String vpaidStr = ((( ad.extensions != null ) && ( ad.extensions.length > 0 ))) ? ( XmlTools.getSingleTextContent(ad.extensions.__get(0), true) ) : ( null ) ;

					int duration = ad.linearAds.__get(0).duration;

					// Each ad item holds the Ad, its media files, the skippable flag, vpaidStr and
					// the duration as a double.
					Object adItem = new DynamicObject(((Array<String>)(new Array<String>(new String[]{"ad", "files", "skippable", "vpaidStr"}))), ((Array<Object>)(new Array<Object>(new Object[]{ ad, adFiles, skippable, vpaidStr}))), ((Array<String>)(new Array<String>(new String[]{"duration"}))), ((Array<Object>)(new Array<Object>(new Object[]{ (double) duration}))));

					mf.push(adItem);

					// A sponsor ad's own duration is left out of d while its jingle's 2 is
					// counted; ads of 15 and 20 with the second one isParrain give items ad,
					// jingle, ad and d of 15 plus 2, so 17.
					if( !isParrain ) d = d + ((double)ad.linearAds.__get(0).duration);

					index = index +1;
				}

			}

			// When jingles are requested and at least one item exists, a jingle is put at both
			// ends of mf and a null at both ends of linearAds to match.
			if (haxe.lang.Runtime.toBool(jingles) && haxe.lang.Runtime.toBool((mf.length > 0)))
			{
			    String jinglePath;

				if (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(m.adData, "midrollJinglePath", true)) != null && !Runtime.valEq(Runtime.toString(Runtime.getField(m.adData, "midrollJinglePath", true)).trim(), ""))
				{
					jinglePath = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(m.adData, "midrollJinglePath", true));
				}
				else
				{
					jinglePath = DEFAULT_JINGLE_PATH ;
				}

				Array<MediaFile> jingleFiles = new Array<MediaFile>(new MediaFile[]{ new MediaFile(haxe.lang.Runtime.toString(jinglePath),Delivery.Progressive, 16, 9, haxe.lang.Runtime.toString("video/mp4"), haxe.lang.Runtime.toString(null), (null), haxe.lang.Runtime.toString(null), (null), (null)) });;

				Object leadItem = new DynamicObject(((Array<String>)(new Array<String>(new String[]{"ad", "files", "skippable"}))), ((Array<Object>)(new Array<Object>(new Object[]{ null, jingleFiles, false}))), ((Array<String>)(new Array<String>(new String[]{"duration"}))), ((Array<Object>)(new Array<Object>(new Object[]{ 2.0}))));


				// unshift puts the lead jingle before the first ad item.
				mf.unshift(leadItem);

				  Array<MediaFile> trailFiles = new Array<MediaFile>(new MediaFile[]{ new MediaFile(haxe.lang.Runtime.toString(jinglePath), Delivery.Progressive, 16, 9, haxe.lang.Runtime.toString("video/mp4"), haxe.lang.Runtime.toString(null), (null), haxe.lang.Runtime.toString(null), (null), (null)) });;

				  Object trailItem = new DynamicObject(((Array<String>)(new Array<String>(new String[]{"ad", "files", "skippable"}))), ((Array<Object>)(new Array<Object>(new Object[]{ null, trailFiles, false}))), ((Array<String>)(new Array<String>(new String[]{"duration"}))), ((Array<Object>)(new Array<Object>(new Object[]{ 2.0}))));

				  mf.push(trailItem);

				  ((Array<Ad>)Runtime.getField(m.adData, "linearAds", true)).unshift(null);

				  ((Array<Ad>)Runtime.getField(m.adData, "linearAds", true)).push(null);

				  // Continuing the example, d grows from 17 to 21 and mf holds five items; the
				  // controller then receives the items, d, the next ad time and whether the type
				  // was Preroll.
				  d = d + 4.0;
			}

			// notify UI
			parent.onLinearAds(mf, d, getTimeNextAds(m), Type.enumEq(type, LinearAdType.Preroll));
		}
		else
		{
			// notify no linear Ads
			parent.onLinearAds(null,null, getTimeNextAds(m), Type.enumEq(type, LinearAdType.Preroll));
		}

	}

	/**
	 * return the time to the next Ads break, or null when midroll ads are disabled or there is no media
	 */
	public Object getTimeNextAds(Media m)
	{
		// config must be set, since noMidAd is read before m is checked for null.
		Object nextAdTime = null;
		if( ! config.noMidAd && m != null  ) {
			nextAdTime = m.get_nextAdTime();
		}
		return nextAdTime;
	}

	/**
	 * Shared constructor body: reuses one link callback across all instances, sets the defaults
	 * and copies the injections from c, keeping c as parent.
	 */
	public static void __hx_ctor_xplayer_controller_AdController(AdController __hx_this, Controller c) {
		// link callback is a shared singleton
		AdController___hx_ctor_xplayer_controller_AdController_707__Fun onLinkFun;
		if (AdController___hx_ctor_xplayer_controller_AdController_707__Fun.__hx_current != null) {
			onLinkFun = AdController___hx_ctor_xplayer_controller_AdController_707__Fun.__hx_current;
		} else {
			onLinkFun = new AdController___hx_ctor_xplayer_controller_AdController_707__Fun();
			AdController___hx_ctor_xplayer_controller_AdController_707__Fun.__hx_current = onLinkFun;
		}
		__hx_this.onLink = onLinkFun;
		__hx_this.isSkipping = false;
		__hx_this.PLAYLIST_CONSUME_TIME_BEFORE_PREROLL = 180;
		// Injections
		__hx_this.state = c.state;
		__hx_this.config = c.config;
		__hx_this.adService = c.adService;
		__hx_this.trackingService = c.trackingService;
		// These are copied once, so if the Controller later replaces its state or services, this
		// object keeps the old references.
		__hx_this.parent = c;
	}

	/**
	 * Leaves every field at its Java default, so references are null and flags false;
	 * __hx_createEmpty uses it for creation without a Controller.
	 */
	public AdController( EmptyObject empty ){
	}

	public AdController(Controller c) {
		// The regular constructor delegates to the static body so both paths initialise fields the
		// same way.
		__hx_ctor_xplayer_controller_AdController(this, c);
    }

	// Some reflection voodoo :

    @Override
    public double __hx_setField_f(String field, double value, boolean handleProperties) {
        // A matching hash is confirmed with equals before assigning; any other name, or a hash
        // match that is a different string, goes to the superclass.
        switch(field.hashCode()) {
            case 125099682:
            {
                if (field.equals("PLAYLIST_CONSUME_TIME_BEFORE_PREROLL")) {
                    this.PLAYLIST_CONSUME_TIME_BEFORE_PREROLL = value;
                    return value;
                }
                break;
            }
            
        }
        
        return super.__hx_setField_f(field, value, handleProperties);
    }
    
    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch(field) {
            case "adService":
            {
                this.adService = ((AdService) (value) );
                return value;
            }
            
            
            case "config":
            {
                this.config = ((Config) (value) );
                return value;
            }
            
            
            case "onLink":
            {
                this.onLink = ((Function) (value) );
                return value;
            }
            
            
            case "parent":
            {
                this.parent = ((Controller) (value) );
                return value;
            }
            
            
            case "state":
            {
                this.state = ((State) (value) );
                return value;
            }
            
            
            case "PLAYLIST_CONSUME_TIME_BEFORE_PREROLL":
            {
                this.PLAYLIST_CONSUME_TIME_BEFORE_PREROLL = Runtime.toDouble(value);
                return value;
            }
            
            
            case "isSkipping":
            {
                this.isSkipping = ((boolean) (haxe.lang.Runtime.toBool(value)) );
                return value;
            }
            
            
            case "trackingService":
            {
                this.trackingService = ((TrackingService) (value) );
                return value;
            }
            
            
            default:
            {
                return super.__hx_setField(field, value, handleProperties);
            }
            
        }
        
    }
    
    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Method names return a Closure bound to this instance, field names return the current
        // field value, and anything else is looked up by the superclass.
        switch(field) {
            case "undoCompanion":
            {
                return new Closure(this, haxe.lang.Runtime.toString("undoCompanion"));
            }
            
            
            case "doMidroll":
            {
                return new Closure(this, haxe.lang.Runtime.toString("doMidroll"));
            }
            
            
            case "requestMediaAdsUrls":
            {
                return new Closure(this, haxe.lang.Runtime.toString("requestMediaAdsUrls"));
            }
            
            
            case "adService":
            {
                return this.adService;
            }
            
            
            case "config":
            {
                return this.config;
            }
            
            
            case "doPlaylistPreroll":
            {
                return new Closure(this, haxe.lang.Runtime.toString("doPlaylistPreroll"));
            }
            
            
            case "doEffectivePreroll":
            {
                return new Closure(this, haxe.lang.Runtime.toString("doEffectivePreroll"));
            }
            
            
            case "onLink":
            {
                return this.onLink;
            }
            
            
            case "parent":
            {
                return this.parent;
            }
            
            
            case "doPostroll":
            {
                return new Closure(this, haxe.lang.Runtime.toString("doPostroll"));
            }
            
            
            case "onRawLinearAds":
            {
                return new Closure(this, haxe.lang.Runtime.toString("onRawLinearAds"));
            }
            
            
            case "setAdSkipped":
            {
                return new Closure(this, haxe.lang.Runtime.toString("setAdSkipped"));
            }
            
            
            case "setAdPlay":
            {
                return new Closure(this, haxe.lang.Runtime.toString("setAdPlay"));
            }
            
            
            case "state":
            {
                return this.state;
            }
            
            
            case "PLAYLIST_CONSUME_TIME_BEFORE_PREROLL":
            {
                return this.PLAYLIST_CONSUME_TIME_BEFORE_PREROLL;
            }
            
            
            case "setAdScreenClicked":
            {
                return new Closure(this, haxe.lang.Runtime.toString("setAdScreenClicked"));
            }
            
            
            case "doOverlay":
            {
                return new Closure(this, haxe.lang.Runtime.toString("doOverlay"));
            }
            
            
            case "doCompanion":
            {
                return new Closure(this, haxe.lang.Runtime.toString("doCompanion"));
            }
            
            
            case "doPreroll":
            {
                return new Closure(this, haxe.lang.Runtime.toString("doPreroll"));
            }
            
            
            case "isSkipping":
            {
                return this.isSkipping;
            }
            
            
            case "updateTimeNextAds":
            {
                return new Closure(this, haxe.lang.Runtime.toString("updateTimeNextAds"));
            }
            
            
            case "setAdProgress":
            {
                return new Closure(this, haxe.lang.Runtime.toString("setAdProgress"));
            }
            
            
            case "setAdEnded":
            {
                return new Closure(this, haxe.lang.Runtime.toString("setAdEnded"));
            }
            
            
            case "setAdPause":
            {
                return new Closure(this, haxe.lang.Runtime.toString("setAdPause"));
            }
            
            
            case "trackingService":
            {
                return this.trackingService;
            }
            
            
            case "getTimeNextAds":
            {
                return new Closure(this, haxe.lang.Runtime.toString("getTimeNextAds"));
            }
            
            
            default:
            {
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
            }
            
        }
        
    }
    
    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
        // Double-valued read of PLAYLIST_CONSUME_TIME_BEFORE_PREROLL, with the same hash check
        // followed by equals as the setter.
        switch(field.hashCode()) {
            case 125099682:
            {
                if (field.equals("PLAYLIST_CONSUME_TIME_BEFORE_PREROLL")) {
                    return this.PLAYLIST_CONSUME_TIME_BEFORE_PREROLL;
                }
                break;
            }
            
        }
        
        return super.__hx_getField_f(field, throwErrors, handleProperties);
    }
    
    @Override
    public Object __hx_invokeField(String field, Array dynargs) {
        // Arguments are taken from dynargs by position and cast to the parameter types; the
        // boolean and Object results are returned, while void methods break out of the switch.
        switch(field) {
            case "undoCompanion":
            {
                return this.undoCompanion(((Ad) (dynargs.__get(0)) ));
            }
            
            
            case "doMidroll":
            {
                return this.doMidroll();
            }
            
            
            case "requestMediaAdsUrls":
            {
                this.requestMediaAdsUrls(((Function) (dynargs.__get(0)) ), ((Function) (dynargs.__get(1)) ));
                break;
            }
            
            
            case "doPlaylistPreroll":
            {
                return this.doPlaylistPreroll(haxe.lang.Runtime.toString(dynargs.__get(0)));
            }
            
            
            case "doEffectivePreroll":
            {
                return this.doEffectivePreroll(((Media) (dynargs.__get(0)) ), haxe.lang.Runtime.toString(dynargs.__get(1)));
            }
            
            
            case "doPostroll":
            {
                return this.doPostroll();
            }
            
            
            case "onRawLinearAds":
            {
                this.onRawLinearAds(((Media) (dynargs.__get(0)) ), ((LinearAdType) (dynargs.__get(1)) ), ((Array<Ad>) (dynargs.__get(2)) ), ((Array<Object>) (dynargs.__get(3)) ), dynargs.__get(4));
                break;
            }
            
            
            case "setAdSkipped":
            {
                this.setAdSkipped(((Ad) (dynargs.__get(0)) ));
                break;
            }
            
            
            case "setAdPlay":
            {
                this.setAdPlay(((LinearAdType) (dynargs.__get(0)) ), ((Ad) (dynargs.__get(1)) ));
                break;
            }
            
            
            case "setAdScreenClicked":
            {
                this.setAdScreenClicked(((Ad) (dynargs.__get(0)) ));
                break;
            }
            
            
            case "doOverlay":
            {
                return this.doOverlay();
            }
            
            
            case "doCompanion":
            {
                return this.doCompanion(((Ad) (dynargs.__get(0)) ));
            }
            
            
            case "doPreroll":
            {
                return this.doPreroll();
            }
            
            
            case "updateTimeNextAds":
            {
                this.updateTimeNextAds(((Media) (dynargs.__get(0)) ));
                break;
            }
            
            
            case "setAdProgress":
            {
                this.setAdProgress(((Ad) (dynargs.__get(0)) ), haxe.lang.Runtime.toDouble(dynargs.__get(1)));
                break;
            }
            
            
            case "setAdEnded":
            {
                this.setAdEnded(((Ad) (dynargs.__get(0)) ));
                break;
            }
            
            
            case "setAdPause":
            {
                this.setAdPause(((Ad) (dynargs.__get(0)) ));
                break;
            }
            
            
            case "getTimeNextAds":
            {
                return this.getTimeNextAds(((Media) (dynargs.__get(0)) ));
            }
            
            
            default:
            {
                return super.__hx_invokeField(field, dynargs);
            }
            
        }
        
        // Reached only by the void methods, which therefore report a null result.
        return null;
    }
    
    @Override
    public void __hx_getFields(Array<String> baseArr) {
    	// Lists the instance field names, not the methods, then lets the superclass add its own.
    	baseArr.push("onLink");
    	baseArr.push("isSkipping");
    	baseArr.push("parent");
    	baseArr.push("trackingService");
    	baseArr.push("adService");
    	baseArr.push("config");
    	baseArr.push("state");
    	baseArr.push("PLAYLIST_CONSUME_TIME_BEFORE_PREROLL");
        super.__hx_getFields(baseArr);
    }
    
	public static Object __hx_createEmpty() {
		// Creates an instance with no Controller, so state, config and services stay null until
		// assigned.
		return new AdController( EmptyObject.EMPTY );
	}

	public static Object __hx_create(Array arr) {
		// The first element of arr must be the Controller that supplies the injections.
		return new AdController( (Controller) arr.__get(0)  );
	}
}
