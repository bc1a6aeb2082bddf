/*
 * Runs on AsyncTask's background thread, opens a connection to the first URL passed to execute and
 * reads only the response code.
 */
package com.sydeza.SydeZaSDK.tasks;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls a tracking URL once (a plain GET) and forgets the answer.
 */
public class MLPingTask extends AsyncTask<String, Void, Void> {

	@Override
	protected Void doInBackground(String... urls) {

		HttpURLConnection mlUrlConnection = null;

		try {
			// Only urls[0] is used; further arguments are ignored, and a malformed URL surfaces as
			// an IOException caught below.
			mlUrlConnection = (HttpURLConnection) new URL(urls[0]).openConnection();

			// Asking for the response code is what sends the request; the body is never read.
			mlUrlConnection.getResponseCode();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The null check covers a failure before any connection exists, such as the URL
			// constructor throwing.
			if (mlUrlConnection != null)
				mlUrlConnection.disconnect();
		}

		return null;
	}

}
