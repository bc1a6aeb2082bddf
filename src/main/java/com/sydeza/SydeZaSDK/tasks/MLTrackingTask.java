/*
 * Sends one tracking hit in the background and ignores the answer. doInBackground builds a GET URL
 * from the listener's ids and the stored action and message, then reads only the response code.
 * Failures are printed and swallowed, and nothing is reported back.
 */
package com.sydeza.SydeZaSDK.tasks;

import android.net.Uri;
import android.os.AsyncTask;

import com.sydeza.SydeZaSDK.listeners.MLTrackingListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MLTrackingTask extends AsyncTask<Void, Void, Void>{

	private MLTrackingListener mlTrackingListener;
	private String mlAction;
	private String mlMessage;
	private static final String ML_TRACKING_URL = "https://adserver.example/request/event/";
	
	public MLTrackingTask(MLTrackingListener mlTrackingListener, String mlAction, String mlMessage)
	{
		this.mlTrackingListener = mlTrackingListener;
		this.mlAction = mlAction;
		this.mlMessage = mlMessage;
	}
	
	@Override
	protected Void doInBackground(Void... arg0) {

		HttpURLConnection mlUrlConnection;

		try {
			URL mlTrackingUrl = new URL(buildTrackingUrl().toString());
			mlUrlConnection = (HttpURLConnection) mlTrackingUrl.openConnection();

			// Asking for the response code is what actually sends the request; the response body
			// is never read.
			mlUrlConnection.getResponseCode();
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	private Uri buildTrackingUrl()
	{
		Uri.Builder builder = Uri.parse(ML_TRACKING_URL).buildUpon();
		
		// appendEncodedPath adds each value without percent-encoding, so a "/" inside the message
		// would split it into extra segments. For example, action "click" gives
		// .../event/1/<servingId>/<userId>/click/<message>/none.
		builder.appendEncodedPath("1");
		builder.appendEncodedPath(mlTrackingListener.getServingId());
		builder.appendEncodedPath(mlTrackingListener.getUserId());
		builder.appendEncodedPath(mlAction);
		builder.appendEncodedPath(mlMessage);
		builder.appendEncodedPath("none");

		Uri mlTrackingUri = builder.build();

		return mlTrackingUri;
	}

}
