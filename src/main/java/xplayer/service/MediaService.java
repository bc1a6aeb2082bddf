/*
 * Builds service urls from a configurable root and runs the HTTP requests for a media description,
 * its recommendations, file urls and live stream urls, handing each result to caller callbacks.
 * getMediaFromRef checks the reference and then runs doFetchMediaFromId. That method queues two
 * tasks on a TaskStack: one sends the description and recommendation requests, with handlers that
 * share one-element boxes, and one delivers the media. fetchMediaFileUrl branches on the content
 * type, sending live media through fetchLiveUrl and other media through the file service.
 * Callbacks are boxed in one-element arrays so the handler objects can hold them.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

import xplayer.model.Config;
import xplayer.model.ContentType;
import xplayer.model.Media;
import xplayer.model.Quality;
import xplayer.model.TaskStack;
import xplayer.util.Http;

/**
 * Fetches media descriptions and the urls of their files from the media service. The service
 * root is config.baseUrl when the host sets it, else BASE_URL; under it:
 * - media/ID: the media description (JSON, read by Json2Media);
 * - reco/ID: recommendations that replace the media's own (JSON list, optional);
 * - file/FILE_ID?quality=SD|HD&pos=SECONDS: {"code": "200", "message": url-encoded file url};
 * - live/FILE_ID: a plain-text url whose body is the live stream url.
 */
public class MediaService extends HxObject
{
	public static String BASE_URL = "http://api.media.example";
	
	/**
	 * The descriptions carry the player settings and ad urls in the v5 layout.
	 */
	public static boolean USE_V5 = true;
	
	/**
	 * Set as errorDescription on a media refused for its location, and shown to the user as it
	 * stands.
	 */
	public static String GEOLOCKED_MESSAGE = "Cette vid\u00e9o n'est pas disponible dans votre pays.";
	
	/**
	 * May be null: the EmptyObject constructor leaves it unset, and getServiceUrl then falls back
	 * to BASE_URL.
	 */
	public Config config;
	
	public MediaService(haxe.lang.EmptyObject empty)
	{
	}
	
	public MediaService(Config config)
	{
		this.config = config;
	}
	
	public String getServiceUrl(String path)
	{
		String base = (this.config != null && this.config.baseUrl != null) ? this.config.baseUrl : MediaService.BASE_URL;
		// Only one trailing slash is dropped, so the join below gives a single separator: root
		// "r/" and path "media/42" give "r/media/42".
		if (base.endsWith("/"))
		{
			base = base.substring(0, base.length() - 1);
		}
		
		return base + "/" + path;
	}
	
	/**
	 * Hands onData the media for ref, with its error fields set when it cannot be read or watched
	 * here. An empty ref goes to onError. The timecodes and the instant replay flag are applied
	 * by the caller once the media is there.
	 */
	public void getMediaFromRef(String ref, int startTimecode, boolean instantReplay, Function onData, Function onError)
	{
		// Null and empty references are rejected before any request is made; onError gets a fixed
		// message and onData is not called.
		if (ref == null || ref.length() == 0)
		{
			onError.__hx_invoke1_o(0., "No media reference");
			return;
		}
		
		this.doFetchMediaFromId(ref, onData);
	}
	
	/**
	 * Two tasks in a row: the description and the recommendations are fetched together, then the
	 * media goes to onData, after a geo lookup when it is geolocked and the country is unknown.
	 */
	public void doFetchMediaFromId(String ref, Function onData)
	{
		// Each captured value sits in a one-element array so the anonymous task and the handler
		// classes share it. m starts null and is shared by the description handler, the end task
		// and the delivery task.
		final Array<MediaService> _g = new Array<MediaService>(new MediaService[]{this});
		final Array<String> ref1 = new Array<String>(new String[]{ref});
		final Array<Media> m = new Array<Media>(new Media[]{null});
		final Array<Function> onData1 = new Array<Function>(new Function[]{onData});
		// MediaService_doFetchMediaFromId_547__Fun sets this to true before it delivers, so that
		// path calls onData at most once for this media.
		final Array<Object> onDataCalled = new Array<Object>(new Object[]{false});
		TaskStack ts = new TaskStack();
		ts.push(new Function(1, 0)
		{
			@Override
			public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
			{
				// The task receives its TaskStack as the argument and boxes it for the end task.
				Array<TaskStack> ts2 = new Array<TaskStack>(new TaskStack[]{(TaskStack) __fn_dyn1});
				Array<Array> overridingRecos = new Array<Array>(new Array[]{null});
				Array<Object> endTaskCnt = new Array<Object>(new Object[]{0});
				// endTask is built once and given to both request handlers. It holds m, the task
				// stack, overridingRecos and the counter endTaskCnt, which starts at 0.
				Array<Function> endTask = new Array<Function>(new Function[]{new MediaService_doFetchMediaFromId_372__Fun(m, ts2, overridingRecos, endTaskCnt)});
				// A failed request goes through the same handler as its data: the error text does
				// not parse, which marks the media unavailable, or leaves the recommendations as
				// they are.
				Http mediaHttp = new Http(_g.__get(0).getServiceUrl("media/" + ref1.__get(0)));
				mediaHttp.onData = new MediaService_doFetchMediaFromId_460__Fun(m, endTask, _g, ref1);
				mediaHttp.onError = mediaHttp.onData;
				Http recoHttp = new Http(_g.__get(0).getServiceUrl("reco/" + ref1.__get(0)));
				recoHttp.onData = new MediaService_doFetchMediaFromId_394__Fun(endTask, overridingRecos);
				recoHttp.onError = recoHttp.onData;
				// Both requests are sent from the same task, so neither one waits for the other.
				mediaHttp.request(false);
				recoHttp.request(false);
				return null;
			}
		});
		// The delivery task is queued after the fetch task. It gets the same m, onData1 and
		// onDataCalled boxes that MediaService_doFetchMediaFromId_547__Fun uses.
		ts.push(new MediaService_doFetchMediaFromId_544__Fun(m, onData1, _g, onDataCalled));
	}
	
	/**
	 * A live media ("L_" reference) keeps its reference as id and is played as live.
	 */
	public void adjustLiveMedia(String ref, Media m)
	{
		// The media's own id is replaced by the reference. The Live content type later makes
		// fetchMediaFileUrl use the live service.
		m.id = ref;
		m.contentType = ContentType.Live;
	}
	
	/**
	 * Hands onData the url of a media file. Live media get the stream url through the live
	 * service; other files get it from the file service for the quality and position asked.
	 * already says whether this file was asked for before in this media.
	 */
	public void fetchMediaFileUrl(String fileId, Media media, Function onData, Function onError, Quality quality, double wishedPos, double end, Object already)
	{
		Array<Function> onData1 = new Array<Function>(new Function[]{onData});
		Array<Function> onError1 = new Array<Function>(new Function[]{onError});
		// Live content skips the quality, position and already options, which only the file
		// service url carries.
		if (media.contentType == ContentType.Live)
		{
			this.fetchLiveUrl(fileId, onData1, onError1);
			return;
		}
		
		// HD maps to HD and any other quality, null included, maps to SD. The position is clamped
		// at 0 and truncated: file f1 in HD at 75.9 gives file/f1?quality=HD&pos=75, and -3 gives
		// pos=0.
		String url = this.getServiceUrl("file/" + fileId) + "?quality=" + ((quality == Quality.HD) ? "HD" : "SD") + "&pos=" + ((int) Math.max(wishedPos, 0.));
		// already is a dynamic value tested for truth; only a true value appends already=1.
		if (Runtime.toBool(already))
		{
			url += "&already=1";
		}
		
		Http http = new Http(url);
		http.onData = new MediaService_fetchMediaFileUrl_253__Fun(onError1, onData1);
		// Transport errors go straight to the caller's onError, while
		// MediaService_fetchMediaFileUrl_253__Fun reads a successful answer.
		http.onError = onError1.__get(0);
		http.request(false);
	}
	
	/**
	 * Both callbacks arrive boxed from fetchMediaFileUrl. The answer handler gets both boxes, and
	 * transport errors go to onError directly.
	 */
	public void fetchLiveUrl(String fileId, Array<Function> onData1, Array<Function> onError1)
	{
		Http http = new Http(this.getServiceUrl("live/" + fileId));
		http.onData = new MediaService_fetchLiveUrl_322__Fun(onError1, onData1);
		http.onError = onError1.__get(0);
		http.request(false);
	}
}
