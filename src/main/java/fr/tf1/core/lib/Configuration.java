/*
 * Global mutable settings kept as public static fields, read and assigned directly by any class
 * with no locking, copying or checks. Each field holds the default shown until a caller assigns
 * it. ID_FOR_VOTING is one shared list, so additions made anywhere are seen everywhere.
 */
package fr.tf1.core.lib;

import java.util.ArrayList;

/**
 * Global settings of the application. Resources.loadConfiguration fills the server-driven values
 * from the root feed; the others keep their defaults.
 */
public class Configuration {

	/** The device uses a 4G connection. */
	public static boolean is4G = false;

	/** Download (VOD) offer active, from key4gOfferStatus. */
	public static boolean isVODActive = false;

	/** Operator campaign active, from key4gOfferStatus. */
	public static boolean isBouyguesCampagneActive = false;

	/** Values sent to the player and connect pages (op4g and bytel parameters). */
	public static boolean playerisVODActive = false;

	/**
	 * Companion of playerisVODActive for the operator campaign flag; it is kept apart from
	 * isBouyguesCampagneActive, so the value sent to the player can differ from the offer status.
	 */
	public static boolean playerisBouyguesCampagneActive = false;

	/** A login is required for subscriptions / for downloads. */
	public static boolean login_abo = true;

	/**
	 * Same rule as login_abo but for downloads; both start as true, so a login is required until a
	 * caller clears them.
	 */
	public static boolean login_download = true;

	/** The storage is full: no more downloads. */
	public static boolean full = false;

	/** Offline playback ended: every downloaded video counts as expired. */
	public static boolean end = false;

	/** In-app campaigns: "all", "no", or the pages they show on. */
	public static String IsSydeZaActive = "all";

	/** Seconds between two in-app campaign refreshes. */
	public static int SydeZaFrequency = 30;

	/** First and last day of the TV grid, in days from today (both included). */
	public static int TV_GRID_DAY_BEFORE = -1;

	/**
	 * Both ends count, so the defaults -1 and 5 give a grid of seven days: yesterday, today and
	 * the five days after.
	 */
	public static int TV_GRID_DAY_AFTER = 5;

	/** Number of videos asked for in the confidence zone. */
	public static String LIMIT_FOR_CONFIDENCE_ZONE = "20";

	/** Ids of the programmes that have a vote. */
	public static ArrayList<String> ID_FOR_VOTING = new ArrayList<String>();

	/** Lifetime of a cached data page, in milliseconds. */
	public static long DEFAULT_EXPIRE_TIME_PERIODE = 5 * 60 * 1000;

}
