/*
 * Turns a media's ad url lists into playable ads. Each fetch method copies one list with getAdUrls
 * and hands it to requestLinearVast or requestNonLinearVast, which shift off the first url, expand
 * its random token and pass it to VastParser.loadVastAds with callback objects. The load callbacks
 * hold the same one-slot arrays, including the remaining url list, so a retry sees only the urls
 * left. onVastAds then splits a collection into playable ads and the positions to acquit.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.StringTools;

import xplayer.model.Config;
import xplayer.model.LinearAdType;
import xplayer.model.Media;
import xplayer.parser.vast.VastParser;
import xplayer.parser.vast.model.Ad;
import xplayer.parser.vast.model.AdCollection;
import xplayer.parser.vast.model.Linear;
import xplayer.parser.vast.model.MediaFile;
import xplayer.util.Http;

/**
 * Fetches the ads of a media: the VAST documents named by its ad urls (preroll, midroll,
 * postroll, overlay), read by VastParser and Vast2Ad. Each url list is tried in order until one
 * gives a usable document. "[RAND]" in an ad url is replaced by a random number.
 */
public class AdService extends HxObject
{
	/**
	 * The ad url service, under the media service root (see MediaService.getServiceUrl).
	 */
	public static String AD_URLS_PATH = "adurls/";
	
	/**
	 * Media types the Android player plays.
	 */
	public static Array<String> PLAYABLE_MIME_TYPES = new Array<String>(new String[]{"video/mp4", "video/3gpp", "video/webm", "application/x-mpegurl", "application/vnd.apple.mpegurl"});
	
	/**
	 * Configuration passed in, which is also given to the owned MediaService.
	 */
	public Config config;
	
	public MediaService mediaService;
	
	public AdService(haxe.lang.EmptyObject empty)
	{
	}
	
	public AdService(Config config)
	{
		this.config = config;
		// Each AdService has its own MediaService, used to build the ad url service address.
		this.mediaService = new MediaService(config);
	}
	
	/**
	 * True when the ad's linear can be played here: it has a media file of a playable type, or it
	 * has no media at all (such an ad still counts its impressions, then is dropped).
	 */
	public static boolean canPlayAdMimeType(Ad ad)
	{
		// Only the first linear of the ad is examined; later linears never affect the answer.
		if (ad == null || ad.linearAds == null || ad.linearAds.length == 0)
		{
			return false;
		}
		
		Linear linear = ad.linearAds.__get(0);
		if (linear.noMedia)
		{
			return true;
		}
		
		if (linear.mediaFiles == null)
		{
			return false;
		}
		
		int i = 0;
		while (i < linear.mediaFiles.length)
		{
			MediaFile file = linear.mediaFiles.__get(i++);
			// Types are lower-cased before the lookup, so "VIDEO/MP4" matches; a media file
			// without a type is skipped.
			if (file.type != null && haxe.root.Lambda.has(AdService.PLAYABLE_MIME_TYPES, file.type.toLowerCase()))
			{
				return true;
			}
			
		}
		
		return false;
	}
	
	/**
	 * The ad url data of the media (the same fields as the description's "urlspub").
	 */
	public void fetchAdUrlData(Media media, Function onData, Function onError)
	{
		// The callbacks go into one-slot arrays so the data callback object can reach them;
		// onError is also set directly as the Http error handler.
		Array<Function> onError1 = new Array<Function>(new Function[]{onError});
		Array<Function> onData1 = new Array<Function>(new Function[]{onData});
		// For example, media id 42 requests the service url for "adurls/42".
		Http http = new Http(this.mediaService.getServiceUrl(AdService.AD_URLS_PATH + media.id));
		http.onData = new AdService_fetchAdUrlData_114__Fun(onError1, onData1);
		http.onError = onError;
		http.request(false);
	}
	
	public void fetchPrerollAds(Media media, Function onAds, Function onError)
	{
		this.requestLinearVast(media, LinearAdType.Preroll, onAds, onError, this.getAdUrls(media, "prerollUrl"));
	}
	
	public void fetchMidrollAds(Media media, Function onAds, Function onError)
	{
		this.requestLinearVast(media, LinearAdType.Midroll, onAds, onError, this.getAdUrls(media, "midrollUrl"));
	}
	
	public void fetchPostrollAds(Media media, Function onAds, Function onError)
	{
		this.requestLinearVast(media, LinearAdType.Postroll, onAds, onError, this.getAdUrls(media, "postrollUrl"));
	}
	
	/**
	 * In a playlist the preroll comes from the one url the playlist gives.
	 */
	public void fetchPlaylistPrerollAds(String url, Media media, Function onAds, Function onError)
	{
		this.requestPlaylistLinearVast(url, media, LinearAdType.Preroll, onAds, onError);
	}
	
	public void fetchOverlayAd(Media media, Function onAd, Function onAdError)
	{
		this.requestNonLinearVast(media, onAd, onAdError, this.getAdUrls(media, "overlayUrl"));
	}
	
	/**
	 * A copy of one url list of the media's ad urls, since requests use it up.
	 */
	public Array<String> getAdUrls(Media media, String field)
	{
		// When the lookup gives null a new empty array is returned; otherwise a copy is returned,
		// so shifting urls leaves media.adData unchanged.
		Array<String> urls = (Array<String>) Runtime.getField(Runtime.getField(media.adData, "adUrls", true), field, true);
		return (urls == null) ? new Array<String>() : urls.copy();
	}
	
	/**
	 * Loads the first url of urlCol; the next ones are tried when it gives nothing usable.
	 */
	public void requestLinearVast(Media media, LinearAdType type, Function onAds, Function onError, Array urlCol)
	{
		// An exhausted list ends the chain: onError gets a fixed message rather than any earlier
		// failure.
		if (urlCol.length == 0)
		{
			onError.__hx_invoke1_o(0., "no ad url to try");
			return;
		}
		
		// shift removes the url from the shared list, so a later call with the same list tries the
		// next one.
		String url = this.expandUrl(Runtime.toString(urlCol.shift()));
		Array<Function> onAds1 = new Array<Function>(new Function[]{onAds});
		Array<Function> onError1 = new Array<Function>(new Function[]{onError});
		Array<Array> urlCol1 = new Array<Array>(new Array[]{urlCol});
		Array<Media> media1 = new Array<Media>(new Media[]{media});
		Array<LinearAdType> type1 = new Array<LinearAdType>(new LinearAdType[]{type});
		Array<AdService> self = new Array<AdService>(new AdService[]{this});
		// The load callback gets the remaining list and self, which it needs to retry; the error
		// callback gets only onError1 and type1, so it can report but cannot retry.
		VastParser.loadVastAds(url, new AdService_requestLinearVast_278__Fun(onAds1, onError1, urlCol1, media1, type1, self), new AdService_requestLinearVast_306__Fun(onError1, type1));
	}
	
	public void requestPlaylistLinearVast(String url, Media media, LinearAdType type, Function onAds, Function onError)
	{
		Array<Function> onAds1 = new Array<Function>(new Function[]{onAds});
		Array<Function> onError1 = new Array<Function>(new Function[]{onError});
		Array<Media> media1 = new Array<Media>(new Media[]{media});
		Array<LinearAdType> type1 = new Array<LinearAdType>(new LinearAdType[]{type});
		Array<AdService> self = new Array<AdService>(new AdService[]{this});
		// Only one url is given, so there is no list to fall back on when it fails.
		VastParser.loadVastAds(this.expandUrl(url), new AdService_requestPlaylistLinearVast_326__Fun(onError1, media1, self, onAds1, type1), new AdService_requestPlaylistLinearVast_345__Fun(onError1, type1));
	}
	
	/**
	 * Like requestLinearVast, for the overlay: the first ad with a position is handed to onAd.
	 */
	public void requestNonLinearVast(Media media, Function onAd, Function onAdError, Array urlCol)
	{
		if (urlCol.length == 0)
		{
			onAdError.__hx_invoke1_o(0., "no ad url to try");
			return;
		}
		
		String url = this.expandUrl(Runtime.toString(urlCol.shift()));
		Array<Function> onAd1 = new Array<Function>(new Function[]{onAd});
		Array<AdService> self = new Array<AdService>(new AdService[]{this});
		Array<Array> urlCol1 = new Array<Array>(new Array[]{urlCol});
		Array<Function> onAdError1 = new Array<Function>(new Function[]{onAdError});
		Array<Media> media1 = new Array<Media>(new Media[]{media});
		// Errors go straight to onAdError, with no retry over the remaining urls.
		VastParser.loadVastAds(url, new AdService_requestNonLinearVast_699__Fun(onAd1, self, urlCol1, onAdError1, media1), onAdError);
	}
	
	/**
	 * Hands onAds the ads the player can play, in order. The positions (1-based) of the other
	 * ads of the collection are handed on to be acquitted as empty.
	 */
	public void onVastAds(LinearAdType type, AdCollection adCol, Media media, Function onAds, Function onError)
	{
		// The filter is a shared function object, created on first use and reused afterwards.
		if (AdService_onVastAds_381__Fun.__hx_current == null)
		{
			AdService_onVastAds_381__Fun.__hx_current = new AdService_onVastAds_381__Fun();
		}
		
		Function canPlay = AdService_onVastAds_381__Fun.__hx_current;
		Array<Ad> ads = new Array<Ad>();
		Array<Object> adsToAcquit = new Array<Object>();
		int i = 0;
		while (i < adCol.ads.length)
		{
			Ad ad = adCol.ads.__get(i++);
			// Null ads and ads the filter rejects are not played.
			if (ad != null && Runtime.toBool(canPlay.__hx_invoke1_o(0., ad)))
			{
				ads.push(ad);
			}
			else
			{
				// i has already been incremented, so the pushed value is the 1-based position: a
				// rejected third ad pushes 3.
				adsToAcquit.push(i);
			}
			
		}
		
		// onAds is called exactly once, even when every ad is rejected, in which case it gets an
		// empty list.
		onAds.__hx_invoke3_o(0., type, 0., ads, 0., adsToAcquit);
	}
	
	/**
	 * The key the acquittal of empty ad positions names the media by.
	 */
	public String getAdPostFixe(Media media)
	{
		// For example, media id 42 gives "media=42".
		return "media=" + media.id;
	}
	
	public String expandUrl(String url)
	{
		// Every occurrence gets the same random value from 0 to 999999998, since Std.random
		// excludes its bound; a url without the token comes back unchanged.
		return StringTools.replace(url, "[RAND]", Std.string(Std.random(999999999)));
	}
}
