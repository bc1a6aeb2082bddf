/*
 * Appends "WIFI" if Wi-Fi is connected, otherwise "3G", to the given string; if anything throws,
 * the string comes back unchanged.
 */
package fr.tf1.core.lib.utils;

import android.content.Context;

public class ConstructPub {
	public static String getURL(Context ctx,String constant){
		try {
			String type;
			if (ETF1_CoreNetworkUtils.isWiFiConnected(ctx)) {
				type = "WIFI";

			} else {
				type = "3G";
			}

			constant = constant + type;
		} catch (Exception e) {

		}
		return constant;
	}
}
