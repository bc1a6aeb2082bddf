package fr.tf1.core.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Shared network utils class
 * 
 */
public class ETF1_CoreNetworkUtils {
	/**
	 * Get wifi network informations
	 * 
	 * @param context
	 *            android context
	 * @return NetworkInfo wifi informations connection
	 */
	public static NetworkInfo getWifiInfo(final Context context) {
		// Any failure while querying the service yields null instead of an exception.
		NetworkInfo mMobile = null;
		try {
			mMobile = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		} catch (Exception e) {

		}
		return mMobile;
	}

	/**
	 * Get mobile network informations
	 * 
	 * @param context
	 *            android context
	 * @return NetworkInfo mobile informations connection
	 */
	public static NetworkInfo getMobileInfo(final Context context) {
		NetworkInfo mMobile = null;
		try {
			mMobile = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		} catch (Exception e) {

		}
		return mMobile;
	}

	/**
	 * Test if the current network connection is wifi
	 * 
	 * @param context
	 *            android context
	 * @return true if the current connection is wifi
	 */
	public static boolean isWiFiConnected(final Context context) {
		// Null info reads as not connected, so a failed lookup returns false.
		boolean result = false;
		NetworkInfo nInfo = getWifiInfo(context);
		if (nInfo != null) {
			result = nInfo.isConnected();
		}
		return result;
	}

	/**
	 * Test if the current network connection is mobile
	 * 
	 * @param context
	 *            android context
	 * @return true if the current connection is mobile
	 */
	public static boolean isMobileConnected(final Context context) {
		// Same rule as isWiFiConnected: null info means false.
		boolean result = false;
		NetworkInfo nInfo = getMobileInfo(context);
		if (nInfo != null) {
			result = nInfo.isConnected();
		}
		return result;
	}
}
