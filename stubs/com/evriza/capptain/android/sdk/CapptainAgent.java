// Stand-in for the Capptain analytics/push SDK agent: records the current screen and app info locally, sends nothing.
package com.evriza.capptain.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

public class CapptainAgent {

	public interface Callback<T> {
		void onResult(T result);
	}

	private static CapptainAgent sInstance;

	private final Context mContext;
	private String mActivityName;
	private Bundle mActivityExtras;
	private final Bundle mAppInfo = new Bundle();

	private CapptainAgent(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized CapptainAgent getInstance(Context context) {
		// One agent per application (a new application, as in a new process, gets a fresh one).
		if (sInstance == null || sInstance.mContext != context.getApplicationContext())
			sInstance = new CapptainAgent(context);
		return sInstance;
	}

	public void startActivity(Activity activity, String activityName, Bundle extras) {
		mActivityName = activityName;
		mActivityExtras = extras;
	}

	public void endActivity() {
		mActivityName = null;
		mActivityExtras = null;
	}

	/** The device's Android id, handed to the callback at once. */
	public void getDeviceId(Callback<String> callback) {
		callback.onResult(Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	public void sendAppInfo(Bundle appInfo) {
		mAppInfo.putAll(appInfo);
	}
}
