/*
 * Builds, from string resources, the ad server page addresses and the two position keys, and keeps
 * them in static fields. init must run before any field is read, since each stays null until then.
 * A later call rebuilds every value from the context given.
 */
package fr.tf1.videoplayer.smartphone;

import android.content.Context;

import fr.tf1.marqueblanche.smartphone.R;

/**
 * The ad server's page addresses and position keys, read from the AD_* settings.
 */
public class ConstantePub {

	public static String BANNIERE;
	public static String FULLSCREEN;
	public static String HOME_INTERSTITIEL;
	public static String DIRECT_PAGE;
	public static String FAVORIS_PAGE;
	public static String PROGRAMMES_GTV_PAGE;
	public static String REPLAY_GENRE_PAGE;
	public static String REPLAY_NOVELTY_PAGE;
	public static String REPLAY_TOP_PAGE;
	public static String MINI_SITE_EMPTY;
	public static String MINI_SITE_VIDEO_EMPTY;

	public static void init(Context ctx) {
		// Every page address below is this server prefix followed by the page's own tag resource.
		String server = "http://" + ctx.getString(R.string.AD_ServerURLandroidsph);
		// The two position keys are taken as stored, without the server prefix.
		BANNIERE = ctx.getString(R.string.AD_Banniere);
		FULLSCREEN = ctx.getString(R.string.AD_FullScreen);
		HOME_INTERSTITIEL = server + ctx.getString(R.string.AD_TagHOME_INTERSTITIEL);
		DIRECT_PAGE = server + ctx.getString(R.string.AD_TagDIRECT);
		FAVORIS_PAGE = server + ctx.getString(R.string.AD_TagFAVORIS);
		PROGRAMMES_GTV_PAGE = server + ctx.getString(R.string.AD_TagPROGRAMMES_GRILLETV);
		REPLAY_GENRE_PAGE = server + ctx.getString(R.string.AD_TagREPLAY);
		REPLAY_NOVELTY_PAGE = server + ctx.getString(R.string.AD_TagREPLAY_NOVELTY);
		REPLAY_TOP_PAGE = server + ctx.getString(R.string.AD_TagREPLAY_TOP);
		MINI_SITE_EMPTY = server + ctx.getString(R.string.AD_TagMINI_SITE_EMPTY);
		MINI_SITE_VIDEO_EMPTY = server + ctx.getString(R.string.AD_TagMINI_SITE_VIDEO_EMPTY);
	}
}
