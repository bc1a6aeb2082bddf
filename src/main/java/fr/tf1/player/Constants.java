/*
 * Shared constants and static helpers for the player app: paths and URLs for the connect service's
 * Twitter features, the private media-type tag strings with their public int codes, and utilities
 * for converting dp to pixels, formatting timestamps, sending share intents and classifying a
 * timeline item. Each helper catches its own exceptions, logs them under "TF1" and returns a
 * fallback (0 or an empty string) instead of throwing. getConnectItemType is the only code here
 * that links the tag strings to the TYPE_ codes.
 */
package fr.tf1.player;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import fr.tf1.connect.basetype.edito_timeline.Elemants;

import java.util.Calendar;

public abstract class Constants {

    public static final String PLAYLIST_PREFIX = "playlist:";
    /** Host of the connect service's Twitter pages and feeds (paths below); CoreApplication sets it from the WS_ConnectHost setting. */
    public static String CONNECT_HOST = "http://connect.example";
    public static final String TWITTER_CONNECTION = "/twitterConnect";
    public static final String TWITTER_REDIRECT_CONNECTION = "/twitterRedirect";
    public static final String TWITTER_TEST_USER_LOGGEDIN = "/twitterLoggedIn";
    public static final String TWITTER_GET_ACCOUNT_FEEDS = "/twitterHomeTimeline";
    public static final String TWITTER_LOGOUT = "/twitterLogOut";
    /**
     * Unlike the paths above, these two are absolute URLs; the tweet URL ends in "text=" so the
     * caller appends the tweet text.
     */
    public static final String TWITTER_CREATE_ACCOUNT = "https://twitter.com/";
    public static final String TWITTER_WRITE_TWEET = "https://twitter.com/intent/tweet?text=";
    public static final String LEANBACK_WORD = "leanback";

    public static final String TF1_LIVE_WAT_ID = "L_TF1";
    /**
     * Tag strings are compared case-insensitively against an item's media type in
     * getConnectItemType; "visual" and "ops" both map to TYPE_OHTER.
     */
    private static final String TAG_STREAM_CLIP = "streamClip";
    private static final String TAG_RELATED_VIDEO = "relatedVideo";
    private static final String TAG_SLIDESHOW = "diaporama";
    private static final String TAG_ARTICLE = "article";
    private static final String TAG_INFOGRAPHY = "photo";
    private static final String TAG_PERSONALITY = "personality";
    private static final String TAG_RECIPE = "recipe";
    private static final String TAG_HTML5 = "html5";
    private static final String TAG_VISUAL = "visual";
    private static final String TAG_SYNC_AD = "syncAd";
    private static final String TAG_OPS = "ops";
    /**
     * Codes run from 0 to 9 with no gaps; TYPE_DIFFERENT_NUMBER is one past the highest code.
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_SLIDESHOW = 1;
    public static final int TYPE_INFOGRAPHY = 2;
    public static final int TYPE_PERSONALITY = 3;
    public static final int TYPE_VIDEOS = 4;
    public static final int TYPE_RECIPE = 5;
    public static final int TYPE_HTML5 = 6;
    public static final int TYPE_OHTER = 7;
    public static final int TYPE_SYNC_AD = 8;
    private static final String TAG_ARTICLE_EXT = "article_ext";
    public static final int TYPE_ARTICLE_EXT = 9;
    public static final int TYPE_DIFFERENT_NUMBER = 10;
    public static final int CONNECT_DETAIL_SCHEME = -415;

    /**
     * Scales by the display density, so 16 dp at density 2.0 gives 32 px, and the int cast
     * truncates fractions; a null context throws inside the try, which logs it and returns 0.
     */
    public static int dpToPx(Context context, int dp) {
        int px = 0;
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        } catch (Exception e) {
            Log.e("TF1","Error during dpToPx operation (probably a null context): "+e.getMessage());
        }

        return px;
    }

    /**
     * The timestamp is in seconds and is multiplied by 1000 to get milliseconds; the result is a
     * locale phrase relative to now, at minute resolution; any failure, including the String cast,
     * yields "".
     */
    public static String getTime(double timestamp) {
    	String temp = "";
    	long before = (long) (1000 * timestamp);
    	try {
	    	temp = (String) DateUtils.getRelativeTimeSpanString(
	    			before,Calendar.getInstance().getTimeInMillis(),DateUtils.MINUTE_IN_MILLIS);
    	} catch (Exception e) {
    		Log.e("TF1","Error during getTime: "+e.getMessage());
    	}
        return temp;
	}
    
    /**
     * Formats seconds as 24-hour "HH:mm" in the default time zone, for example 3600 in a UTC zone
     * gives "01:00"; returns "" on failure.
     */
    public static String getHour(double timestamp) {
    	Calendar cal;
    	String time = "";
    	try {
    		cal = Calendar.getInstance();
    		cal.setTimeInMillis((long) (1000 * timestamp));
    		time = addZero(cal.get(Calendar.HOUR_OF_DAY));
    		time += ":"+addZero(cal.get(Calendar.MINUTE));
    	} catch (Exception e) {
    		Log.e("TF1","Error during getTime: "+e.getMessage());
    	}
    	return time;
    }
    
    /**
     * Pads to two digits: 7 gives "07", 0 gives "00", and 12 stays "12".
     */
    public static String addZero(int time) {
    	if (time>9) return ""+time;
    	else return "0"+time;
    }
    
    /**
     * Does nothing for a null or empty link; the text is name, space, link, then a fixed suffix,
     * and a null name appears as "null"; errors such as having no activity to handle the chooser
     * are logged.
     */
    public static void share(Context c, String link, String name) {
    	if(!TextUtils.isEmpty(link)) {
    		try {
        		Intent sendIntent = new Intent(Intent.ACTION_SEND);        
                sendIntent.putExtra(Intent.EXTRA_TEXT, name + " " + link +" .Vu sur MYTF1 Connect");
                sendIntent.setType("text/plain");
                c.startActivity(Intent.createChooser(sendIntent, c.getString(R.string.connect_share_content)));
    		} catch (Exception e) {
        		Log.e("TF1", "Error during share : " + e.getMessage());
    		}
    	}
    }

    /**
     * Same flow as share, but the link comes first, the parts are joined by em dashes, and the
     * suffix differs.
     */
    public static void shareIR(Context c, String link, String name) {
        if(!TextUtils.isEmpty(link)) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, link + " \u2014 " + name +" \u2014 Vu \u00e0 l\u2019instant sur #TF1");
                sendIntent.setType("text/plain");
                c.startActivity(Intent.createChooser(sendIntent, c.getString(R.string.connect_share_content)));
            } catch (Exception e) {
                Log.e("TF1", "Error during share : " + e.getMessage());
            }
        }
    }

    /**
     * Returns -1 for a null item, a null media type or an unknown tag; an article is split by
     * whether its media infos carry an external URL, so "Article" with one gives 9 and without one
     * gives 0.
     */
    public static int getConnectItemType(Elemants item) {
    	if(item != null && item.getMediaType() != null) {
			if(TAG_ARTICLE.equalsIgnoreCase(item.getMediaType())) {
                if(item.getMediaInfos() != null && item.getMediaInfos().getExternalUrl() != null) {
                    return TYPE_ARTICLE_EXT;
                } else
    				return TYPE_ARTICLE;
			}
			else if(TAG_SLIDESHOW.equalsIgnoreCase(item.getMediaType()))
				return TYPE_SLIDESHOW;
			else if(TAG_INFOGRAPHY.equalsIgnoreCase(item.getMediaType()))
				return TYPE_INFOGRAPHY;
			else if(TAG_PERSONALITY.equalsIgnoreCase(item.getMediaType()))
				return TYPE_PERSONALITY;
			else if(TAG_RELATED_VIDEO.equalsIgnoreCase(item.getMediaType()) || TAG_STREAM_CLIP.equalsIgnoreCase(item.getMediaType()))
				return TYPE_VIDEOS;
			else if(TAG_RECIPE.equalsIgnoreCase(item.getMediaType()))
				return TYPE_RECIPE;
			else if(TAG_HTML5.equalsIgnoreCase(item.getMediaType()))
				return TYPE_HTML5;
			else if(TAG_VISUAL.equalsIgnoreCase(item.getMediaType()))
				return TYPE_OHTER;
			else if(TAG_SYNC_AD.equalsIgnoreCase(item.getMediaType()))
				return TYPE_SYNC_AD;
			else if(TAG_OPS.equalsIgnoreCase(item.getMediaType()))
				return TYPE_OHTER;
    	}
    	return -1;
    }
    
}
