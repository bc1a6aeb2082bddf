/*
 * Builds request URLs for the data services, answers from the shared cache in TF1NetworkFactory
 * when an entry is still fresh, and otherwise requests the versioned XML media type through AQuery
 * with a TF1XStreamTransformer. The service root URLs live in static fields shared by all
 * instances; an instance created while the carousel URL is unset loads them from shared
 * preferences, and reloadUrls refreshes them from the root resource document and writes them back.
 * Each getter composes a URL and passes it to cacheCecking, which may answer the listener itself,
 * and only sends a request when that returns true. Responses reach the listener through
 * TF1AqAjaxCallback.
 */
package fr.tf1.core.lib.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.androidquery.AQuery;

import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.datamodel.Applications;
import fr.tf1.core.lib.datamodel.Carousel;
import fr.tf1.core.lib.datamodel.Categories;
import fr.tf1.core.lib.datamodel.Category;
import fr.tf1.core.lib.datamodel.Eitpf;
import fr.tf1.core.lib.datamodel.Items;
import fr.tf1.core.lib.datamodel.Leanbacks;
import fr.tf1.core.lib.datamodel.Program;
import fr.tf1.core.lib.datamodel.Programs;
import fr.tf1.core.lib.datamodel.Promotions;
import fr.tf1.core.lib.datamodel.Resources;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.TF1Object;
import fr.tf1.core.lib.datamodel.TF1ObjectInterface;
import fr.tf1.core.lib.datamodel.TvGrid;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.datamodel.Videos;

public class TF1Network {

	/**
	 * Service roots shared by every instance, null until init reads them from preferences or
	 * saveUrls sets them. For getters that pass a root straight to generateGetUrlWithExpands, a
	 * null root yields a null URL, and cacheCecking logs it and sends nothing.
	 */
	private static String CAROUSEL_URL;
	private static String CATEGORIES_URL;
	private static String EITPF_URL;
	private static String TV_GRID_URL;
	private static String VIDEOS_URL;
	/**
	 * Not stored under its own key: init and saveUrls both rebuild it from VIDEOS_URL.
	 */
	private static String DAY_DY_DAY_VIDEOS_URL;
	private static String PROGRAMS_ROOT_URL;
	private static String PROGRAMS_UNIQUE_ID_ROOT_URL;
	private static String VIDEOS_UNIQUE_ID_ROOT_URL;
	private static String TOP_VIDEOS_URL;
	private static String TRUSTED_VIDEOS_URL;
	private static String SPACE_OF_CONFIDENCE_URL;
	private static String APPLICATION_URL;
	private static String OPESPE_URL;

	/** AQuery instance */
	private AQuery mAq;
	/**
	 * Kept so that saveUrls can reach the shared preferences long after construction.
	 */
	private Context mContext;

	public static final long NO_IMAGE_ID = -1;

	/**
	 * Package-private, so only code in this package can create instances.
	 */
	TF1Network(Context context) {
		init(context);
	}

	private void init(Context context) {

		this.mContext = context;
		this.mAq = new AQuery(context);

		// Because the URLs are static, only an instance built while CAROUSEL_URL is still null
		// reads the preferences. If no carousel URL was ever saved, each new instance reads them
		// again.
		if (TF1Network.CAROUSEL_URL == null) {

			// Same preference file name and keys that saveUrls writes, so URLs saved by an earlier
			// reloadUrls are restored in a new process.
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("TF1_SHARED_PREF_NAME",
							Context.MODE_PRIVATE);

			TF1Network.CAROUSEL_URL = sharedPreferences.getString(
					TF1NetworkConstants.KEY_CAROUSEL_URL, null);

			TF1Network.CATEGORIES_URL = sharedPreferences.getString(
					TF1NetworkConstants.KEY_CATEGORIES_URL, null);

			TF1Network.EITPF_URL = sharedPreferences.getString(
					TF1NetworkConstants.KEY_EITPF_URL, null);

			TF1Network.TV_GRID_URL = sharedPreferences.getString(
					TF1NetworkConstants.KEY_TV_GRID_URL, null);

			TF1Network.VIDEOS_URL = sharedPreferences.getString(
					TF1NetworkConstants.KEY_VIDEOS_URL, null);

			// For a videos root of /videos this gives /videos?sort=true, to which getVideosBydate
			// appends &date=.
			TF1Network.DAY_DY_DAY_VIDEOS_URL = TF1Network.VIDEOS_URL
					+ "?sort=true";

			TF1Network.PROGRAMS_ROOT_URL = sharedPreferences.getString(
					TF1NetworkConstants.KEY_PROGRAMS_ROOT_URL, null);

			TF1Network.PROGRAMS_UNIQUE_ID_ROOT_URL = sharedPreferences
					.getString(
							TF1NetworkConstants.KEY_PROGRAMS_UNIQUE_ID_ROOT_URL,
							null);

			TF1Network.VIDEOS_UNIQUE_ID_ROOT_URL = sharedPreferences.getString(
					TF1NetworkConstants.KEY_VIDEOS_UNIQUE_ID_ROOT_URL, null);

			TF1Network.TOP_VIDEOS_URL = sharedPreferences.getString(
					TF1NetworkConstants.KEY_TOP_VIDEOS_URL, null);

			TF1Network.TRUSTED_VIDEOS_URL = sharedPreferences.getString(
					TF1NetworkConstants.KEY_TRUSTED_VIDEOS_URL, null);

			TF1Network.SPACE_OF_CONFIDENCE_URL = sharedPreferences.getString(
					TF1NetworkConstants.KEY_SPACE_OF_CONFIDENCE_URL, null);

			TF1Network.APPLICATION_URL = sharedPreferences.getString(
					TF1NetworkConstants.KEY_APPLICATION_URL, null);

			TF1Network.OPESPE_URL = sharedPreferences.getString(
					TF1NetworkConstants.KEY_OPESPE_URL, null);
		}
	}

	/**
	 * Appends the expand list as one comma-separated query parameter, joined with & when the
	 * service URL already has a query and with ? otherwise. For example, "/videos?sort=true" with
	 * "program" and "images" becomes "/videos?sort=true&expand=program,images". With a null or
	 * empty expand array the URL comes back unchanged; a null service is logged and returns null.
	 */
	private String generateGetUrlWithExpands(String service, String... expands) {

		String url = null;
		int i = 0;

		if (service == null) {

			Log.e(this.getClass().getCanonicalName(),
					"generateGetUrlWithExpands - rootUrl is null");

		} else {

			StringBuffer buffer = new StringBuffer(service);

			if (expands != null && expands.length > 0) {

				if (service.contains("?")) {

					/* There is already parameters */
					buffer.append("&");

				} else {
					buffer.append("?");
				}

				buffer.append(TF1NetworkConstants.KEY_EXPAND).append("=");

				for (final String expand : expands) {

					buffer.append(expand);

					// If this isn't the last value, a comma is added
					if (i < (expands.length - 1)) {
						buffer.append(",");
					}

					i = i + 1;
				}
			}

			url = buffer.toString();
		}

		return url;
	}

	/**
	 * Looks up the shared cache by the exact URL string, so the same service with a different
	 * expand list, or the same values in another order, is a separate entry.
	 */
	private TF1ObjectInterface retrieveDataFromCache(final String url) {

		final TF1ObjectInterface cachedData = (TF1Object) TF1NetworkFactory.mCache
				.get(url);

		return cachedData;
	}

	/**
	 * The cached object's last-modified value becomes an If-Modified-Since header, so the server
	 * can answer 304 and TF1AqAjaxCallback then replays the cached copy. Without a cached object
	 * no header is added.
	 */
	private <T extends TF1ObjectInterface> void addHeaders(
			TF1AqAjaxCallback<T> aqAjaxCallBack, TF1ObjectInterface tf1Object) {

		// If we have something to display whereas its cache date is expired
		if (tf1Object != null) {

			aqAjaxCallBack.header(TF1NetworkConstants.HEADER_IF_MODIFIED,
					tf1Object.getLastModified());
		}
	}

	/**
	 * cacheCecking adds this Accept value to each request it lets through; reloadUrls skips
	 * cacheCecking and does not add it.
	 */
	private <T extends TF1ObjectInterface> void addHeadersVersion(
			TF1AqAjaxCallback<T> aqAjaxCallBack) {

		aqAjaxCallBack.header(TF1NetworkConstants.HEADER_ACCEPT,
				"vnd.tf1.mytf1iptv.v5+xml");
	}

	/**
	 * This method is used to test if a callUrl can be displayed from the cache
	 * or if it has to be retrieve from the Network module
	 * 
	 * @param callUrl
	 *            The service Url
	 * @param aqAjaxCallBack
	 *            The aq callback that will bind the request and its listener
	 * @param TF1NetworkRequestListener
	 *            The listener notified of cached data
	 * @return True if the Network must be used, false if it is not necessary
	 *         since the cache is filled
	 */
	private <T extends TF1ObjectInterface> boolean cacheCecking(
			final String callUrl, final TF1AqAjaxCallback<T> aqAjaxCallBack,
			final TF1RequestListener<T> TF1NetworkRequestListener) {

		boolean useNetwork = false;

		// A null URL returns false, so the caller sends nothing and the listener is never
		// notified.
		if (callUrl == null) {
			Log.e(this.getClass().getCanonicalName(),
					"cacheCecking - callUrl is null");
		} else {

			addHeadersVersion(aqAjaxCallBack);

			// The entry is compared against the current time in milliseconds. With an expire time
			// of 1000 and a clock of 1500, the first branch (expired) is taken; with a clock of
			// 900, the second branch (fresh) is taken.
			final T cachedData = (T) retrieveDataFromCache(callUrl);

			// If the cache date is expired, the cached object is delivered
			// and the last-modified header is added
			if ((cachedData != null)
					&& System.currentTimeMillis() > cachedData.getExpireTime()) {

				// With an expired entry, the listener gets the stale object at once and later a
				// second callback (onSuccess or onError) from the network response.
				TF1NetworkRequestListener.onCachedDataRetrieved(cachedData);

				addHeaders(aqAjaxCallBack, cachedData);
				useNetwork = true;

				// If the cache date is not expired, the cached object is
				// retrieved without any network call
			} else if (cachedData != null) {

				// A fresh entry is delivered synchronously, before the getter returns, and no
				// request goes out.
				TF1NetworkRequestListener.onSuccess(cachedData, true);

				// No data at all (not in cache, not even expired)
			} else {

				// cachedData is null here, so addHeaders adds nothing and the request is
				// unconditional.
				addHeaders(aqAjaxCallBack, cachedData);
				useNetwork = true;
			}
		}

		return useNetwork;
	}

	/**
	 * Copies the service URLs from the root resource document into the static fields, derives the
	 * uniqueId, sorted and trusted variants, and then persists all but the sorted one so that init
	 * can restore them later. For example, a programs URL of /programs gives
	 * /programs?expand=videos&uniqueId=, to which getProgramByUniqueId appends the id.
	 */
	private void saveUrls(Resources resources) {

		TF1Network.CAROUSEL_URL = resources.getCarouselUrl();
		TF1Network.CATEGORIES_URL = resources.getCatgeoriesUrl();
		TF1Network.EITPF_URL = resources.getEitpfUrl();
		TF1Network.TV_GRID_URL = resources.getTvGridUrl();
		TF1Network.VIDEOS_URL = resources.getVideosUrl();
		TF1Network.PROGRAMS_ROOT_URL = resources.getProgramsUrl();
		TF1Network.PROGRAMS_UNIQUE_ID_ROOT_URL = resources.getProgramsUrl()
				+ "?" + TF1NetworkConstants.KEY_EXPAND + "="
				+ "videos" + "&uniqueId=";
		TF1Network.VIDEOS_UNIQUE_ID_ROOT_URL = resources.getVideosUrl() + "?"
				+ TF1NetworkConstants.KEY_EXPAND + "="
				+ "videos" + "&uniqueId=";
		TF1Network.TOP_VIDEOS_URL = resources.getVideoTopUrl();
		// These two must follow the VIDEOS_URL assignment, since both are built from its new
		// value.
		TF1Network.DAY_DY_DAY_VIDEOS_URL = TF1Network.VIDEOS_URL
				+ "?sort=true";
		TF1Network.TRUSTED_VIDEOS_URL = TF1Network.VIDEOS_URL
				+ "?csa=1&sort=true&type=replay";
		TF1Network.SPACE_OF_CONFIDENCE_URL = resources
				.getSpaceOfConfidenceUrl();
		TF1Network.APPLICATION_URL = resources.getApplicationUrl();
		TF1Network.OPESPE_URL = resources.getOpespeUrl();

		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"TF1_SHARED_PREF_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		editor.putString(TF1NetworkConstants.KEY_CAROUSEL_URL,
				CAROUSEL_URL);
		editor.putString(TF1NetworkConstants.KEY_CATEGORIES_URL,
				CATEGORIES_URL);
		editor.putString(TF1NetworkConstants.KEY_EITPF_URL, EITPF_URL);
		editor.putString(TF1NetworkConstants.KEY_TV_GRID_URL,
				TV_GRID_URL);
		editor.putString(TF1NetworkConstants.KEY_VIDEOS_URL, VIDEOS_URL);
		editor.putString(TF1NetworkConstants.KEY_PROGRAMS_ROOT_URL,
				PROGRAMS_ROOT_URL);
		editor.putString(
				TF1NetworkConstants.KEY_PROGRAMS_UNIQUE_ID_ROOT_URL,
				PROGRAMS_UNIQUE_ID_ROOT_URL);
		editor.putString(
				TF1NetworkConstants.KEY_VIDEOS_UNIQUE_ID_ROOT_URL,
				VIDEOS_UNIQUE_ID_ROOT_URL);
		editor.putString(TF1NetworkConstants.KEY_TOP_VIDEOS_URL,
				TOP_VIDEOS_URL);
		editor.putString(TF1NetworkConstants.KEY_TRUSTED_VIDEOS_URL,
				TRUSTED_VIDEOS_URL);
		editor.putString(
				TF1NetworkConstants.KEY_SPACE_OF_CONFIDENCE_URL,
				SPACE_OF_CONFIDENCE_URL);
		editor.putString(TF1NetworkConstants.KEY_APPLICATION_URL,
				APPLICATION_URL);
		editor.putString(TF1NetworkConstants.KEY_OPESPE_URL,
				OPESPE_URL);

		// commit writes the preferences synchronously on the calling thread before returning.
		editor.commit();
	}

	/**
	 * Fetches the root resource document with no cache check and no extra headers. It wraps the
	 * caller's listener so that each Resources result, cached or fresh, goes through saveUrls
	 * before the caller sees it. Errors pass straight through without touching the stored URLs.
	 */
	public void reloadUrls(final TF1RequestListener<Resources> listener) {

		// The XStream transformer is specified here
		final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

		TF1AqAjaxCallback<Resources> aqAjaxCallBack = new TF1AqAjaxCallback<Resources>(
				new TF1RequestListener<Resources>() {

					@Override
					public void onCachedDataRetrieved(Resources result) {

						saveUrls(result);

						listener.onCachedDataRetrieved(result);
					}

					@Override
					public void onSuccess(Resources result, boolean fromCache) {

						saveUrls(result);

						listener.onSuccess(result, fromCache);
					}

					@Override
					public void onError(TF1Error error) {
						listener.onError(error);
					}
				});

		aq.ajax(DataUrlConstant.HATE_OAS_ROOT_URL, Resources.class,
				aqAjaxCallBack);
	}

	/**
	 * Pattern shared by the getters below: build the URL, let cacheCecking answer from a fresh
	 * entry or prepare the headers, then request over the network only when it returns true,
	 * parsing the response into the class passed to ajax.
	 */
	public void getCarousel(
			final TF1RequestListener<Carousel> tf1NetworkRequestListener,
			final String... expands) {

		TF1AqAjaxCallback<Carousel> aqAjaxCallBack = new TF1AqAjaxCallback<Carousel>(
				tf1NetworkRequestListener);

		final String callUrl = generateGetUrlWithExpands(
				TF1Network.CAROUSEL_URL, expands);

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack,
				tf1NetworkRequestListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());
			aq.ajax(callUrl, Carousel.class, aqAjaxCallBack);
		}
	}

	public void getCategories(
			final TF1RequestListener<Categories> tf1NetworkRequestListener,
			final String... expands) {

		TF1AqAjaxCallback<Categories> aqAjaxCallBack = new TF1AqAjaxCallback<Categories>(
				tf1NetworkRequestListener);

		final String callUrl = generateGetUrlWithExpands(
				TF1Network.CATEGORIES_URL, expands);

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack,
				tf1NetworkRequestListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(callUrl, Categories.class, aqAjaxCallBack);
		}
	}

	/**
	 * The caller supplies the full URL; none of the stored roots is used.
	 */
	public void getCategory(final String href,
			final TF1RequestListener<Category> tf1NetworkRequestListener,
			final String... expands) {

		TF1AqAjaxCallback<Category> aqAjaxCallBack = new TF1AqAjaxCallback<Category>(
				tf1NetworkRequestListener);

		final String callUrl = generateGetUrlWithExpands(href, expands);

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack,
				tf1NetworkRequestListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(callUrl, Category.class, aqAjaxCallBack);
		}
	}

	public void getEitpf(final TF1RequestListener<Eitpf> listener,
			final String... expands) {

		TF1AqAjaxCallback<Eitpf> aqAjaxCallBack = new TF1AqAjaxCallback<Eitpf>(
				listener);

		final String callUrl = generateGetUrlWithExpands(TF1Network.EITPF_URL,
				expands);

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack, listener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(callUrl, Eitpf.class, aqAjaxCallBack);
		}
	}

	/**
	 * The day is added as ?day=, so any expands are joined with &. For day D and expand x the URL
	 * becomes the grid root followed by ?day=D&expand=x, and each day is cached as its own entry.
	 */
	public void getTvGrid(final String date,
			final TF1RequestListener<TvGrid> tf1NetworkRequestListener,
			final String... expands) {

		TF1AqAjaxCallback<TvGrid> aqAjaxCallBack = new TF1AqAjaxCallback<TvGrid>(
				tf1NetworkRequestListener);

		final String callUrl = generateGetUrlWithExpands(TF1Network.TV_GRID_URL
				+ "?day=" + date, expands);

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack,
				tf1NetworkRequestListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(callUrl, TvGrid.class, aqAjaxCallBack);
		}
	}

	public void getProgram(final String href,
			final TF1RequestListener<Program> programListener,
			final String... expands) {

		TF1AqAjaxCallback<Program> aqAjaxCallBack = new TF1AqAjaxCallback<Program>(
				programListener);

		final String callUrl = generateGetUrlWithExpands(href, expands);

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack,
				programListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(callUrl, Program.class, aqAjaxCallBack);
		}
	}

	public void getApplications(
			final TF1RequestListener<Applications> applicationsListener,
			final String... expands) {

		TF1AqAjaxCallback<Applications> aqAjaxCallBack = new TF1AqAjaxCallback<Applications>(
				applicationsListener);

		final String callUrl = generateGetUrlWithExpands(
				TF1Network.APPLICATION_URL, expands);

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack,
				applicationsListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(callUrl, Applications.class, aqAjaxCallBack);
		}
	}

	/**
	 * The OPESPE root's response is parsed as Promotions.
	 */
	public void getOpespe(
			final TF1RequestListener<Promotions> promotionsListener,
			final String... expands) {

		TF1AqAjaxCallback<Promotions> aqAjaxCallBack = new TF1AqAjaxCallback<Promotions>(
				promotionsListener);

		final String callUrl = generateGetUrlWithExpands(
				TF1Network.OPESPE_URL, expands);

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack,
				promotionsListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(callUrl, Promotions.class, aqAjaxCallBack);
		}
	}

	/**
	 * Takes no expands because the root already carries expand=videos and ends with uniqueId=, so
	 * the id is appended as is. The result is the Programs list type, not a single Program.
	 */
	public void getProgramByUniqueId(final String uniqueId,
			final TF1RequestListener<Programs> tf1ProgramsListener) {

		TF1AqAjaxCallback<Programs> aqAjaxCallBack = new TF1AqAjaxCallback<Programs>(
				tf1ProgramsListener);

		final String callUrl = PROGRAMS_UNIQUE_ID_ROOT_URL + uniqueId;

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack,
				tf1ProgramsListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(callUrl, Programs.class, aqAjaxCallBack);
		}
	}

	/**
	 * Requests the programs root as stored, with no expand parameter.
	 */
	public void getPrograms(
			final TF1RequestListener<Programs> tf1ProgramsListener) {

		TF1AqAjaxCallback<Programs> aqAjaxCallBack = new TF1AqAjaxCallback<Programs>(
				tf1ProgramsListener);

		final String callUrl = PROGRAMS_ROOT_URL;

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack,
				tf1ProgramsListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(callUrl, Programs.class, aqAjaxCallBack);
		}
	}

	/**
	 * Shared worker for the video-list getters below. It accepts any ready-made URL, including one
	 * that already has a query string.
	 */
	public void getVideos(String callUrl,
			final TF1RequestListener<Videos> tf1VideosListener,
			final String... expands) {

		TF1AqAjaxCallback<Videos> aqAjaxCallBack = new TF1AqAjaxCallback<Videos>(
				tf1VideosListener);

		// The cache is checked with the same URL, expand list included, as the network request.
		String url = generateGetUrlWithExpands(callUrl, expands);

		boolean useNetwork = cacheCecking(url, aqAjaxCallBack,
				tf1VideosListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(url, Videos.class, aqAjaxCallBack);
		}
	}

	/**
	 * The cache check is keyed on href alone; the expand list is only appended to the URL that is
	 * actually requested.
	 */
	public void getVideo(String href,
			final TF1RequestListener<Video> videoListener,
			final String... expands) {

		TF1AqAjaxCallback<Video> aqAjaxCallBack = new TF1AqAjaxCallback<Video>(
				videoListener);

		boolean useNetwork = cacheCecking(href, aqAjaxCallBack, videoListener);

		if (useNetwork) {

			String url = generateGetUrlWithExpands(href, expands);

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(url, Video.class, aqAjaxCallBack);
		}
	}

	/**
	 * Same flow as getVideos, using the space-of-confidence root and parsing into Videos.
	 */
	public void getVideosSpaceOfConfidence(
			final TF1RequestListener<Videos> tf1VideosListener,
			final String... expands) {

		TF1AqAjaxCallback<Videos> aqAjaxCallBack = new TF1AqAjaxCallback<Videos>(
				tf1VideosListener);

		final String callUrl = generateGetUrlWithExpands(
				TF1Network.SPACE_OF_CONFIDENCE_URL, expands);

		boolean useNetwork = cacheCecking(callUrl,
				aqAjaxCallBack, tf1VideosListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(callUrl, Videos.class,
					aqAjaxCallBack);
		}
	}

	/**
	 * Uses the plain videos root.
	 */
	public void getVideos(
			final TF1RequestListener<Videos> tf1VideosListener,
			final String... expands) {

		getVideos(TF1Network.VIDEOS_URL, tf1VideosListener, expands);
	}

	/**
	 * No expands are passed, so the varargs array is empty and the trusted URL, with its csa, sort
	 * and type parameters, is requested unchanged.
	 */
	public void getTrustedVideos(
			final TF1RequestListener<Videos> tf1VideosListener) {

		getVideos(TF1Network.TRUSTED_VIDEOS_URL, tf1VideosListener);
	}

	/**
	 * Uses the top-videos root with the caller's expands.
	 */
	public void getTopVideos(
			final TF1RequestListener<Videos> tf1VideosListener,
			final String... expands) {

		getVideos(TF1Network.TOP_VIDEOS_URL, tf1VideosListener, expands);
	}

	/**
	 * DAY_DY_DAY_VIDEOS_URL already holds ?sort=true, hence & before the date: for day D the
	 * request is the videos root followed by ?sort=true&date=D.
	 */
	public void getVideosBydate(String date,
			final TF1RequestListener<Videos> tf1ProgramsListener) {

		getVideos(TF1Network.DAY_DY_DAY_VIDEOS_URL + "&date=" + date,
				tf1ProgramsListener);
	}

	/**
	 * Same scheme as getProgramByUniqueId: the id is appended to a root that already ends with
	 * uniqueId=.
	 */
	public void getVideoByUniqueId(final String uniqueId,
			final TF1RequestListener<Videos> tf1VideosListener) {

		TF1AqAjaxCallback<Videos> aqAjaxCallBack = new TF1AqAjaxCallback<Videos>(
				tf1VideosListener);

		final String callUrl = VIDEOS_UNIQUE_ID_ROOT_URL + uniqueId;

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack,
				tf1VideosListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(callUrl, Videos.class, aqAjaxCallBack);
		}
	}

	/**
	 * As in getVideo, the cache check uses callUrl without expands, while the request adds them.
	 */
	public void getShowcaseItemsById(String callUrl,
			final TF1RequestListener<Items> itemsListener,
			final String... expands) {

		TF1AqAjaxCallback<Items> aqAjaxCallBack = new TF1AqAjaxCallback<Items>(
				itemsListener);

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack,
				itemsListener);

		if (useNetwork) {

			String url = generateGetUrlWithExpands(callUrl, expands);

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(url, Items.class, aqAjaxCallBack);
		}
	}

	/**
	 * The URL is used unchanged, with no expands, for both the cache check and the request.
	 */
	public void getLeanbacksForProgram(String callUrl,
			final TF1RequestListener<Leanbacks> leanbacksListener) {

		TF1AqAjaxCallback<Leanbacks> aqAjaxCallBack = new TF1AqAjaxCallback<Leanbacks>(
				leanbacksListener);

		boolean useNetwork = cacheCecking(callUrl, aqAjaxCallBack,
				leanbacksListener);

		if (useNetwork) {

			// The XStream transformer is specified here
			final AQuery aq = mAq.transformer(new TF1XStreamTransformer());

			aq.ajax(callUrl, Leanbacks.class, aqAjaxCallBack);
		}
	}
}
