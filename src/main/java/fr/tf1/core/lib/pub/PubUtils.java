package fr.tf1.core.lib.pub;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.R;
import fr.tf1.core.lib.datamodel.ItemOfflineVideo;
import fr.tf1.core.lib.utils.DecoderUrl;

/**
 * Ad utilities
 * 
 */
public class PubUtils {
	/**
	 * Format the ad server url with parameters
	 * 
	 * @param context
	 *            : application context
	 * @param video
	 *            : video to watch with advertisment
	 * @return String : ad server url for the video
	 */
	public static String formatPubUrl(Context context, ItemOfflineVideo video,boolean isYoungProg) {
		String pub = "", pubUrl = "";
		// Only a build whose scheme is mytfou sends LEGAL=jeunesse.
		boolean youngAudience = context.getString(R.string.tag_scheme_application).equals("mytfou");
		// The format string takes five %s values in order: program name, random number, device,
		// duration, bookmark id.
		pub = PubUtils.getAdPub(context, context.getString(
				(context.getString(R.string.tag_application).contains("tablet"))
						? R.string.AD_ServerURLandroidtab  : R.string.AD_ServerURLandroidsph))
						+"videos-dl/catchup/%s/%s@x01,x02,x03?EXCEPTION=&MEDIA=%s&LEGAL="
						+ (youngAudience ? "jeunesse" : "")
						+ "&DURVID=%s&RM_Exclude=49020701,01020101&UVID=%s"
						+ ((Configuration.is4G && Configuration.isVODActive && Configuration.isBouyguesCampagneActive) ? 
								"&CIBLAGE=bt4g" : 
								"&DID=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
		
		String device = (context.getString(R.string.tag_application).contains("tablet")) ? "tablette"
				: "mobile";
		// The resource has no scheme, hence the prefix. Random part is 0..2000000000, e.g.
		// Math.random() 0.25 gives 500000000.
		pubUrl = "http://"
				+ String.format(pub,DecoderUrl.encode(video.getProgramName()), String.valueOf(Math.round(Math.random() * 2000000000)),device, 
				Long.valueOf(video.getDurationInSecond()), video.getBookmarkId());
		
		Log.e("Debug", "pub url : " + pubUrl);
		return pubUrl;
	}
	/**
	 * Replaces the --PUB_TYPE-- placeholder of an ad server url
	 * 
	 * @param context
	 * @param temp
	 *            : ad server url
	 * @return the url with the placeholder replaced
	 */
	public static String getAdPub(Context context,String temp){
		String pubType = "";
		if("api".equalsIgnoreCase("preapi")){
			pubType = "TEST.";
		}
		
		// Every occurrence of the placeholder is replaced, and removed when pubType is empty.
		return temp.replace("--PUB_TYPE--", pubType);
	}
}
