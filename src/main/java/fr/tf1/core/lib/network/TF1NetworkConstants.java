/*
 * Holds the HTTP header names used by the network layer, the shared-preference keys under which
 * TF1Network saves service URLs, and the query parameter name for expand lists.
 */
package fr.tf1.core.lib.network;

public class TF1NetworkConstants {

	/**
	 * addHeaders sends this with the cached object's last-modified value, allowing a 304 reply.
	 */
	public static final String HEADER_IF_MODIFIED = "If-Modified-Since";
	/**
	 * addHeadersVersion sends the versioned XML media type under this name.
	 */
	public static final String HEADER_ACCEPT = "Accept";
	public static final String HEADER_CACHE_CONTROL = "Cache-Control";
	public static final String HEADER_LAST_MODIFIED = "Last-Modified";
	public static final String HEADER_AGE = "Age";

	/** Filename of the data temporary file */
	public static final String CACHE_NAME = "data.tmp";

	// Shared preferences keys for urls
	public static final String KEY_CAROUSEL_URL = "KEY_CAROUSEL_URL";
	/**
	 * These values name entries in the TF1_SHARED_PREF_NAME preference file. Changing one leaves
	 * URLs saved under the old value unread until the next reloadUrls.
	 */
	public static final String KEY_CATEGORIES_URL = "KEY_CATEGORIES_URL";
	public static final String KEY_EITPF_URL = "KEY_EITPF_URL";
	public static final String KEY_TV_GRID_URL = "KEY_TV_GRID_URL";
	public static final String KEY_VIDEOS_URL = "KEY_VIDEOS_URL";
	public static final String KEY_PROGRAMS_ROOT_URL = "KEY_PROGRAMS_ROOT_URL";
	public static final String KEY_DAY_DY_DAY_VIDEOS_URL =  "KEY_DAY_DY_DAY_VIDEOS_URL";
	public static final String KEY_PROGRAMS_UNIQUE_ID_ROOT_URL = "KEY_PROGRAMS_UNIQUE_ID_ROOT_URL";
	public static final String KEY_VIDEOS_UNIQUE_ID_ROOT_URL = "KEY_VIDEOS_UNIQUE_ID_ROOT_URL";
	public static final String KEY_TOP_VIDEOS_URL = "KEY_TOP_VIDEOS_URL";
	public static final String KEY_TRUSTED_VIDEOS_URL = "KEY_TRUSTED_VIDEOS_URL";
	public static final String KEY_SPACE_OF_CONFIDENCE_URL = "KEY_SPACE_OF_CONFIDENCE_URL";


	public static final String KEY_APPLICATION_URL = "KEY_APPLICATION_URL";
	public static final String KEY_OPESPE_URL = "KEY_OPESPE_URL";
	
	/**
	 * Query parameter written by generateGetUrlWithExpands, as in expand=a,b; saveUrls also builds
	 * it into the uniqueId roots.
	 */
	public static final String KEY_EXPAND = "expand";
}
