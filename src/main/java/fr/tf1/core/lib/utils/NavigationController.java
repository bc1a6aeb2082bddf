/*
 * Process-wide static flags, all false until set elsewhere, read and written without any locking.
 */
package fr.tf1.core.lib.utils;

public class NavigationController {
	public static boolean hasFavoris = false;
	public static boolean hasPhotos = false;
	public static boolean hasNews = false;
	public static boolean hasFacebook = false;
	public static boolean hasVideo = false;
	public static boolean hasVote = false;
}
