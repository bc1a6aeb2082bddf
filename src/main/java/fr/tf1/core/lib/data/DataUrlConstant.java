/*
 * Holds the web-service and legal-page addresses as mutable static strings, all empty until
 * buildUrl fills them from the app's string resources. buildUrl reads each template with
 * Context.getString and, for most entries, swaps the --DEVICENAME-- placeholder for the
 * tag_application resource and --API-- for a version segment. Other classes read the fields
 * directly, so buildUrl must run with a valid Context before any of them is used; reading earlier
 * yields an empty string, not null. Calling buildUrl again overwrites every field.
 */
package fr.tf1.core.lib.data;

import android.content.Context;

import fr.tf1.core.lib.R;

public class DataUrlConstant {

	/**
	 * Build identifier taken from R.string.build; like every field here it starts empty and is
	 * only set by buildUrl.
	 */
	public static String BUILD = "";
	
	public static String HATE_OAS_ROOT_URL = "";
	
	/**
	 * URL information.
	 */
	public static String URL_MENTIONS_LEGALES = "";

	public static String URL_COOKIE = "";
	
	public static String URL_CGU = "";
	
	public static String URL_CLF = "";
	
	public static String URL_CONFIG_APP = "";

	public static String URL_HOME_PAGE = "";

	public static String URL_HOME_PAGE_NEWS = "";
	
	public static String URL_GRILLTV_PAGE = "";
	
	public static String URL_LIST_PROGRAM_PAGE = "";

	public static String URL_VIDEO_PAGE = "";
	
	public static String URL_GENDER_PAGE = "";
	
	public static String URL_LASTCHANCE_PAGE = "";
	
	public static String URL_NOVELTY_PAGE = "";
	
	public static String URL_POPULARITY_PAGE = "";
	
	public static String URL_OBFUSCATION = "";
	
	public static String URL_HABILLAGE = "";

	public static String URL_FAVORIS_PAGE = "";

	public static String URL_VOTING_PAGE = "";

	public static String URL_VOTING_PICTURE_HOST = "";

	public static String URL_VOTING_CANDIDATE_HOST = "";
	
	public static String URL_CONFIDENCE_ZONE = "";
	
	public static String URL_CHECK_IN_ADD = "";
	
	public static String URL_NOTIF_PAGE = "";
	
	public static String URL_APPLI_PAGE = "";
	
	public static String URL_CONFIG_4G = "";
	
	/**
	 * Fills every field in one pass; each getString throws Resources.NotFoundException if its
	 * resource id is absent, which leaves the fields assigned before it updated and the rest
	 * unchanged.
	 */
	public static void buildUrl(Context ctx){
		
		BUILD = ctx.getString(R.string.build);
		
		// The four legal-page addresses are taken as written, with no placeholder substitution.
		URL_MENTIONS_LEGALES = ctx.getString(R.string.URL_MENTIONS_LEGALES_android);

		URL_COOKIE = ctx.getString(R.string.URL_COOKIE_android);

		URL_CGU = ctx.getString(R.string.URL_CGU_android);

		URL_CLF = ctx.getString(R.string.URL_CONTRAT_LICENCE_android);
		
		String versionWS = "";
		if ("preapi".equalsIgnoreCase("api")) {
			versionWS = "pre";
		}

		// The root URL is the only entry whose --API-- placeholder takes versionWS instead of the
		// fixed "api" used by the lines below; String.replace swaps every occurrence, so a
		// template holding a placeholder twice gets both replaced.
		HATE_OAS_ROOT_URL = ctx.getString(R.string.WS_HateOAS_Root_URL).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", versionWS);
		
		// Pattern shared by the following entries: a template of "--API--/--DEVICENAME--/config"
		// with a tag_application of "phone" becomes "api/phone/config".
		URL_CONFIG_APP = ctx.getString(R.string.WS_Config_android).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");

		URL_HOME_PAGE = ctx.getString(R.string.WS_HomeCarousel).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_HOME_PAGE_NEWS = ctx.getString(R.string.WS_HomeNews).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_GRILLTV_PAGE = ctx.getString(R.string.WS_TvGrid).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");

		URL_LIST_PROGRAM_PAGE = ctx.getString(R.string.WS_Programs).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_VIDEO_PAGE = ctx.getString(R.string.WS_Videos).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_GENDER_PAGE = ctx.getString(R.string.WS_Genders_android).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_LASTCHANCE_PAGE = ctx.getString(R.string.WS_LastChances).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_NOVELTY_PAGE = ctx.getString(R.string.WS_Novelty).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_POPULARITY_PAGE = ctx.getString(R.string.WS_Popularity).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_OBFUSCATION = ctx.getString(R.string.WS_Obfuscation).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_HABILLAGE = ctx.getString(R.string.WS_Skin).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_FAVORIS_PAGE = ctx.getString(R.string.WS_Favorites).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_VOTING_PAGE = ctx.getString(R.string.WS_Voting).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");

		// The two voting host addresses skip both substitutions, so any placeholder in those
		// resources stays as written.
		URL_VOTING_PICTURE_HOST = ctx.getString(R.string.WS_VotingPictureHost);

		URL_VOTING_CANDIDATE_HOST = ctx.getString(R.string.WS_VotingCandidateHost);

		URL_CONFIDENCE_ZONE = ctx.getString(R.string.WS_ZoneConfiance).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_CHECK_IN_ADD = ctx.getString(R.string.WS_CheckinAd).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_NOTIF_PAGE = ctx.getString(R.string.WS_PremiumNotification).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_CONFIG_4G = ctx.getString(R.string.WS_Config4G).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
		URL_APPLI_PAGE = ctx.getString(R.string.WS_Jeux).replace("--DEVICENAME--", ctx.getString(R.string.tag_application)).replace("--API--", "api");
		
	}
}
