/*
 * Keeps one static listener for HDMI connection events. Registering replaces any previous listener
 * and reads the stored hdmiblocage flag from default shared preferences, calling the listener at
 * once when the flag is true, so a listener set after the cable was plugged in still hears it.
 */
package fr.tf1.core.lib.blocage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BlocageListenerManager {

	private static BlocageListener bloc;

	public static String HDMI = "hdmiblocage";

	public static void setBlocageListener(BlocageListener blocToset, Context ctx) {
		bloc = blocToset;
		SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(ctx);
		boolean state = sh.getBoolean(HDMI, false);
		if (state)
			sendConnectedHDMI();
	}

	public static void removeBlocageListener() {
		bloc = null;
	}

	public static void sendConnectedHDMI() {
		if (bloc != null)
			bloc.onConnectedHDMI();
	}

}
