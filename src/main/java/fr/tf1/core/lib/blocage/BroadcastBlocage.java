/*
 * Turns vendor-specific and generic HDMI broadcasts into a 0 or 1 state, stores it under
 * BlocageListenerManager.HDMI and notifies the listener on a connection.
 */
package fr.tf1.core.lib.blocage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class BroadcastBlocage extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		int state;
		if (intent == null)
			return;
		String action = intent.getAction();
		Bundle extras = intent.getExtras();
		if (action == null || extras == null)
			return;
		if (action.equals("com.sonyericsson.intent.action.HDMI_EVENT")) {
			if ("HDMI_IN_USE".equals(extras.getString("com.sonyericsson.intent.extra.HDMI_STATE")))
				state = 1;
			else
				state = 0;
		} else if (action.equals("com.motorola.intent.action.EXTDISP_STATUS_CONNECTION")) {
			if (extras.getBoolean("hdmi"))
				state = 1;
			else
				state = 0;
		} else
			state = extras.getInt("state");
		// Any other action reads the "state" int extra, which is 0 when missing. Every event
		// writes the flag, so a 0 clears it, but only a 1 notifies the listener.
		SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor ed = sh.edit();
		ed.putBoolean(BlocageListenerManager.HDMI, state == 1 ? true : false);
		ed.commit();
		if (state == 1)
			BlocageListenerManager.sendConnectedHDMI();

	}

}
