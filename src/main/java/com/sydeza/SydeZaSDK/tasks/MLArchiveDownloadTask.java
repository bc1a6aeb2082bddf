/*
 * Background task that produces the ML campaign archive file in the app's external files
 * directory. If a user id is set, it requests campaign JSON from a URL built from mlFUrl plus path
 * segments. It registers the servingID and campaignID with the listener, reads the "tarball" URL
 * and downloads that file. With a null user id, mlFUrl is instead treated as an asset name and
 * copied out of the app assets. onPostExecute then hands the stored file name (relative to the
 * external files directory), or null on any failure, to the listener on the UI thread.
 */
package com.sydeza.SydeZaSDK.tasks;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.sydeza.SydeZaSDK.listeners.MLDownloadListener;
import com.sydeza.SydeZaSDK.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Background asynchronous task which download from asset the ML archive
 * 
 * 
 * First step of building an ML Ad: The Archive containing Lua scripts and
 * ressources is downloading from URL and put on External Files Dir of the OS.
 * 
 */
public class MLArchiveDownloadTask extends
		AsyncTask<String, Integer, String> {

	/**
	 * In remote mode this is the backend base URL. In local mode it is both the asset name and the
	 * output file name.
	 */
	public final String mlFUrl;
	public final String mlFUserId;
	public final String mlFCountry;
	public final String mlFPubId;
	public final String mlFSDKVersion;
	public final String mlFType;

	public final String mlFPlatform;
	public final String mlFFormat;
	public final String mlFTrigger;

	/**
	 * Segment order used by buildCampaignUrl, matched against the keys that StringUtils derives
	 * from field names.
	 */
	private static final String[] DATA_ML_STRINGS = { "userid/", "country/",
			"pubid/", "sdkversion/", "type/", "platform/", "format/", "trigger/" };

	public final MLDownloadListener mlDownloadListener;

	public MLArchiveDownloadTask(String mlFUrl, String mlFUserId,
			String mlFCountry, String mlFPubId, String mlFSDKVersion,
			String mlFType, String mlFPlatform, String mlFFormat,
			String mlFTrigger, MLDownloadListener mlDownloadListener) {
		this.mlFUrl = mlFUrl;
		this.mlFUserId = mlFUserId;
		this.mlFCountry = mlFCountry;
		this.mlFPubId = mlFPubId;
		this.mlFSDKVersion = mlFSDKVersion;
		this.mlFType = mlFType;
		this.mlFPlatform = mlFPlatform;
		this.mlFFormat = mlFFormat;
		this.mlFTrigger = mlFTrigger;

		this.mlDownloadListener = mlDownloadListener;

	}

	/**
	 * From Honeycomb on, plain execute() runs tasks serially, so the thread pool executor is
	 * chosen to let this download run alongside other tasks.
	 */
	@SuppressLint("NewApi")
	public AsyncTask<String, Integer, String> executeStart(String... params) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return executePostHoneycomb(params);
		} else {
			return super.execute(params);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private AsyncTask<String, Integer, String> executePostHoneycomb(String... params) {
		return super.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}

	@Override
	protected String doInBackground(String... params) {

		String mlArchivePath = null;

		String mlArchiveURL = null;

		// A null user id selects local mode and sends the sentinel "local" to handleMLArchive
		// instead of contacting the backend.
		if (mlFUserId != null) {
			mlArchiveURL = mlArchiveJSONDownload();
		} else {
			mlArchiveURL = "local";
		}

		// A null from the JSON step (network error, a status other than 200 or 201, or no
		// "tarball" key) skips the archive step, so the task result is null.
		if (mlArchiveURL != null) {
			mlArchivePath = handleMLArchive(mlArchiveURL);
		}
		return mlArchivePath;
	}

	/**
	 * Event when background work is finished, set on ML Campaign file path in
	 * listener
	 */
	@Override
	protected void onPostExecute(String mlArchivePath) {
		mlDownloadListener.onDownloadComplete(mlArchivePath);
	}

	/**
	 * Requests the campaign JSON from the ML backend and reads the archive URL from it <br />
	 * @return ML Campaign archive URL as String
	 */
	private String mlArchiveJSONDownload() {
		
		String mlArchiveURL = null;
		HttpURLConnection mlUrlConnection = null;
		try {
			URL mlCampaignUrl = new URL(builMlCampaignUrl().toString());
			mlUrlConnection = (HttpURLConnection) mlCampaignUrl
					.openConnection();
			// Only 200 and 201 read the body. Any other status leaves the switch without a match
			// and mlArchiveURL stays null.
			int status = mlUrlConnection.getResponseCode();
			switch (status) {
			case HttpURLConnection.HTTP_OK:
			case HttpURLConnection.HTTP_CREATED:
				BufferedReader mlJsonCampaignReader = new BufferedReader(
						new InputStreamReader(
								mlUrlConnection.getInputStream()));
				StringBuilder mlStringBuilder = new StringBuilder();
				String line;
				while ((line = mlJsonCampaignReader.readLine()) != null) {
					// Lines are rejoined with "\n" because readLine strips line terminators.
					mlStringBuilder.append(line).append("\n");
				}
				mlJsonCampaignReader.close();
				String mlResponseJSON = mlStringBuilder.toString();
				mlArchiveURL = handleJSON(mlResponseJSON);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Disconnecting in finally releases the connection on both the success and exception
			// paths.
			if (mlUrlConnection != null) {
				mlUrlConnection.disconnect();
			}
		}
		return mlArchiveURL;
	}

	/**
	 * HTTP request architecture to contact ML backend <br />
	 * @return ML backend URL
	 */
	private Uri builMlCampaignUrl() {

		Uri.Builder builder = Uri.parse(mlFUrl).buildUpon();
		builder.appendEncodedPath(mlFSDKVersion);
		builder.appendEncodedPath(mlFUserId);
		builder.appendEncodedPath(mlFPlatform);
		builder.appendEncodedPath(mlFCountry);
		builder.appendEncodedPath(mlFPubId);
		builder.appendEncodedPath(mlFType);

		return builder.build();
	}

	@SuppressWarnings("unused")
	private Uri buildCampaignUrl() {

		Uri.Builder builder = Uri.parse(mlFUrl).buildUpon();

		Class<?> mlClassArchiveDownload = this.getClass();
		Field[] mlFieldsArchiveDownload = mlClassArchiveDownload.getFields();

		HashMap<String, String> mlFieldsValueHashMap = new HashMap<String, String>();

		for (Field mlField : mlFieldsArchiveDownload) {
			if (mlField.getName().substring(0, 3).compareTo("mlF") == 0) {
				try {
					if (!mlField.get(this).toString().equals("")) {
						mlFieldsValueHashMap.put(StringUtils
								.getParameterFromField(mlField.getName()),
								StringUtils.getParameterFromFieldAndValue(
										mlField.getName(), mlField.get(this)
												.toString()));
					}
				} catch (IllegalAccessException e) {
					return null;
				}

			}
		}

		for (String mlParameter : DATA_ML_STRINGS) {
			if (mlFieldsValueHashMap.get(mlParameter) != null
					&& !mlFieldsValueHashMap.get(mlParameter).equals("")) {
				builder.appendEncodedPath(mlFieldsValueHashMap.get(mlParameter));
			}
		}

		Uri mlUri = builder.build();

		return mlUri;
	}

	/**
	 * Tarball URL is read from JSON backend response
	 * 
	 * @param mlJSON
	 *            Documents-send from backend
	 * @return Tarball URL
	 */
	private String handleJSON(final String mlJSON) {

		String mlArchiveUrl = null;

		try {
			final JSONObject mlJsonObject = new JSONObject(mlJSON);
			// These ids reach the listener from the background thread, and they are registered
			// even when the response has no tarball.
			if (mlJsonObject.has("servingID")) {
				mlDownloadListener.registerMLId(mlJsonObject.getString("servingID"));
			}
			if (mlJsonObject.has("campaignID")) {
				mlDownloadListener.registerCampaignId(mlJsonObject
						.getString("campaignID"));
			}
			// Without a "tarball" key this returns null, so no archive is downloaded.
			if (mlJsonObject.has("tarball")) {
				mlArchiveUrl = mlJsonObject.getString("tarball");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mlArchiveUrl;
	}

	/**
	 * Stores the ML Campaign archive in the external files directory: copied
	 * from assets in local mode, downloaded otherwise
	 * 
	 * @param mlArchiveURL Tarball URL, or "local"
	 * @return Name of the stored archive file
	 */
	private String handleMLArchive(final String mlArchiveURL) {

		String mlArchivePathString = null;
		HttpURLConnection mlUrlConnection = null;

		if (mlArchiveURL != null) {
			// The "local" sentinel from doInBackground chooses the asset copy path over an HTTP
			// download.
			if (mlArchiveURL.equals("local")) {
				try {
					File mlDirectory = mlDownloadListener.getContext()
							.getExternalFilesDir(null);
					// Returns null when external storage is unavailable or the directory cannot be
					// created.
					if (mlDirectory == null || (!mlDirectory.exists() && !mlDirectory.mkdir())) {
						return null;
					}

					File mlFileOutputArchive = new File(mlDirectory,
							mlFUrl);
					FileOutputStream mlFileOutputStream = new FileOutputStream(
							mlFileOutputArchive);

					// Streams the asset in 1 KB chunks until read returns -1.
					byte[] buffer = new byte[1024];
					int bufferLength = 0;

					AssetManager assetManager = mlDownloadListener.getAssets();
					InputStream mlInputStream = assetManager.open(mlFUrl);
					while ((bufferLength = mlInputStream.read(buffer)) != -1) {
						mlFileOutputStream.write(buffer, 0, bufferLength);
					}
					mlFileOutputStream.flush();
					mlFileOutputStream.close();
					mlInputStream.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				mlArchivePathString = mlFUrl;
			} else {
				try {
					URL mlArchivePath = new URL(mlArchiveURL);
					mlUrlConnection = (HttpURLConnection) mlArchivePath
							.openConnection();
					int status = mlUrlConnection.getResponseCode();
					switch (status) {
					case HttpURLConnection.HTTP_OK:
					case HttpURLConnection.HTTP_CREATED:
						File mlDirectory = mlDownloadListener.getContext()
								.getExternalFilesDir(null);
						// If the directory is unavailable or cannot be created, the body is not
						// read and the result stays null.
						if (mlDirectory != null && (mlDirectory.exists() || mlDirectory.mkdir())) {

							File mlFileOutputArchive = new File(mlDirectory,
									getNameFileFromUserl(mlArchiveURL));
							FileOutputStream mlFileOutputStream = new FileOutputStream(
									mlFileOutputArchive);

							InputStream mlInputStream = mlUrlConnection
									.getInputStream();
							byte[] buffer = new byte[1024];
							int bufferLength = 0;

							while ((bufferLength = mlInputStream.read(buffer)) != -1) {
								mlFileOutputStream
										.write(buffer, 0, bufferLength);
							}

							mlFileOutputStream.flush();
							mlFileOutputStream.close();
							mlInputStream.close();

							// Only the file name is returned, and later steps resolve it against
							// the external files directory.
							mlArchivePathString = getNameFileFromUserl(mlArchiveURL);
						}
						break;
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (mlUrlConnection != null) {
						mlUrlConnection.disconnect();
					}
				}
			}
		}

		return mlArchivePathString;
	}

	/**
	 * Get the name of the Tarball file
	 * 
	 * @param mlArchiveURL
	 *            Tarball file path
	 * @return Name of the tarball file
	 */
	public static String getNameFileFromUserl(final String mlArchiveURL) {
		String[] mlUrlSplits = mlArchiveURL.split("/");
		String mlNameFile = mlUrlSplits[mlUrlSplits.length - 1];
		return mlNameFile;
	}
}
