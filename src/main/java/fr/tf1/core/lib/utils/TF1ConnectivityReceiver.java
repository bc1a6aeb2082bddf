/*
 * On a connectivity change that does not report a loss of connectivity, resends pending ad
 * messages on a background thread. The queue is a single shared-preference string whose entries
 * are joined by the separator "#;^;#". The queue is emptied first; then each non-empty entry is
 * passed to sendPub, and any entry for which it returns false is appended back with the separator.
 */
package fr.tf1.core.lib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import obrerex.lib.utils.ObrerexLog;

public class TF1ConnectivityReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION) ){
			// EXTRA_NO_CONNECTIVITY defaults to false, so an intent without that extra counts as
			// connected.
			boolean emptyIntent = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
			boolean isConnected = false;
			if(emptyIntent) {
				isConnected = true;
			}
			if (isConnected) {
				new Thread(new Runnable() {

					@Override
					public void run() {
						SharedPreferences sh = PreferenceManager
								.getDefaultSharedPreferences(context);
						// split drops trailing empty pieces, so "a#;^;#b#;^;#" yields "a" and "b".
						String[] tab = sh.getString("cache_pub", "")
								.split("\\#\\;\\^\\;\\#");
						SharedPreferences.Editor edit = sh.edit();
						edit.putString("cache_pub", "");
						edit.commit();// cleared first; entries that fail to send
										// are added back below
						for (String s : tab) {
							String mword_send = s.replaceAll("#;^;#", "");
							if(!mword_send.equals("")){
								boolean result = ETF1_CoreHttpUtils.sendPub(mword_send);
								if (!result) {
									sh = PreferenceManager.getDefaultSharedPreferences(context);
									edit = sh.edit();
									edit.putString("cache_pub",
											sh.getString("cache_pub", "")
													+ mword_send + "#;^;#");
									edit.commit();
								}
							}else{
								ObrerexLog.e("tag", "msg empty");
							}
						}
					}
				}).start();
			}
		}
	}
}
