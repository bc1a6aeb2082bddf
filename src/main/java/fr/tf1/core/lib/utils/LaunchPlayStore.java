package fr.tf1.core.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import obrerex.lib.utils.ObrerexLog;

public class LaunchPlayStore {

	/** Opens the Play Store page of the WAT player for watplayer:// urls, of TF1 Connect otherwise */
	public static void launchPlayStore(Context ctx, String instance) {
		// A null instance throws NullPointerException. It is caught with any start failure, so the
		// call fails silently.
		try {
			if (instance.startsWith("watplayer://")) {
				ObrerexLog.e("tagwat","message uri market://details?id=tv.wat.player");
				ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=tv.wat.player")));
			}else {
				ObrerexLog.e("tagwat","message uri market://details?id=fr.tf1.connect");
				ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=fr.tf1.connect")));
			}
		} catch (Exception e) {
			
		}
	}

}
