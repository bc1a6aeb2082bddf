// Stand-in for the eStat stream-tagging SDK's Android entry point: hands events to ETagCtrl with a sender that sends nothing and gets no rights.
package mme.mobile.tag;

import java.util.LinkedHashMap;
import java.util.Map;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public final class EAndroidTagCtrl {

	private static final String LOG_TAG = "eStat";

	/** Sends nothing; every request is answered as the rights server answers an unknown serial. */
	private static final EHttpSender SENDER = new EHttpSender() {
		public String send(String url, boolean waitAnswer) {
			return "Not Found";
		}
	};

	private static final ELogger LOGGER = new ELogger() {
		public void log(String message, ELogLevel level) {
			if (level == ELogLevel.ERROR)
				Log.e(LOG_TAG, message);
			else
				Log.i(LOG_TAG, message);
		}
	};

	private static final EDeviceDataProvider DEVICE_DATA = new EDeviceDataProvider() {
		public Map<String, String> getDeviceData(Object searchEngine) {
			Map<String, String> data = new LinkedHashMap<String, String>();
			data.put("device_model", Build.MODEL);
			data.put("os_version", Build.VERSION.RELEASE);
			return data;
		}
	};

	private EAndroidTagCtrl() {
	}

	/** The first event of a tag data announces a new video. */
	public static void notifyEvent(EStmTagData tagData, EVideoState videoState, EStmPositionCallback positionCB, Context context) {
		ETagCtrl ctrl = ETagCtrl.getInstance();
		if (tagData.getVideoCurrentState() == null)
			ctrl.newVideo();
		ctrl.notifyEvent(tagData, videoState, positionCB, DEVICE_DATA, SENDER, LOGGER, context);
	}

	public static void setLogEnabled(boolean enabled) {
		ETagCtrl.getInstance().setLogEnabled(enabled);
	}
}
