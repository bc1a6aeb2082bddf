/*
 * Sends one GET to a caller-supplied tracking URL on a background thread and ignores the reply.
 * buildTrackingUrl only passes the string through Uri parsing and rebuilding, and doInBackground
 * reads the response code; any failure is printed and dropped.
 */
package com.sydeza.SydeZaSDK.tasks;

import android.net.Uri;
import android.os.AsyncTask;

import com.sydeza.SydeZaSDK.listeners.MLTrackingListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MLExternalTrackingTask extends AsyncTask<Void, Void, Void>{

	private MLTrackingListener mlTrackingListener;
	private String url;
	
	public MLExternalTrackingTask(MLTrackingListener mlTrackingListener, String url)
	{
		this.mlTrackingListener = mlTrackingListener;
		this.url = url;
	}
	
	@Override
	protected Void doInBackground(Void... arg0) {

		HttpURLConnection mlUrlConnection;

		try {
			URL mlTrackingUrl = new URL(buildTrackingUrl().toString());
			mlUrlConnection = (HttpURLConnection) mlTrackingUrl.openConnection();

			// Asking for the response code is what makes the request go out; the body is never
			// read.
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
		Uri.Builder builder = Uri.parse(url).buildUpon();

		Uri mlTrackingUri = builder.build();

		return mlTrackingUri;
	}

}
