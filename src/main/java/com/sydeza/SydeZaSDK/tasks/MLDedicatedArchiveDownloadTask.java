/*
 * Looks up a campaign over HTTP and then fetches the archive it names, reporting the saved file
 * name to mlDownloadListener. doInBackground builds a path-segment URL from the constructor values
 * and reads the JSON reply. It passes any servingID and campaignID to the listener and takes the
 * "tarball" value. That value either selects a copy of a bundled asset ("local") or a second HTTP
 * download into the app's external files directory. onPostExecute hands the resulting name, or
 * null after any failure, to onDownloadComplete.
 */
package com.sydeza.SydeZaSDK.tasks;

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

public class MLDedicatedArchiveDownloadTask extends AsyncTask<String, Integer, String> {

	/**
	 * Order in which buildCampaignUrl appends its segments; a key with no non-empty entry in the
	 * map built from the fields is skipped.
	 */
	private static final String[] DATA_ML_STRINGS = {"userid/",
			"country/", "pubid/", "campid/", "sdkversion/", "type/",
			"platform/", "format/", "trigger/", };
	
	/**
	 * These fields are public because buildCampaignUrl finds them through getFields, which returns
	 * only public fields; the "mlF" name prefix selects which ones it uses, so mlCampaignId and
	 * mlDownloadListener never reach that map.
	 */
	public final String mlFUrl;
	public final String mlFUserId;
	public final String mlFCountry;
	public final String mlFPubId;
	public final String mlCampaignId;
	public final String mlFSDKVersion;
	public final String mlFType;
	public final String mlFPlatform;
	public final String mlFFormat;

	public final MLDownloadListener mlDownloadListener;

	public MLDedicatedArchiveDownloadTask(String mlUrl, String mlUserId,
			String mlCountry, String mlPubId, String mlCampaignId,
			String mlSDKVersion, String mlType, String mlPlatform,
			String mlFormat, MLDownloadListener mlDownloadListener) {
		
		this.mlFUrl = mlUrl;
		this.mlFUserId = mlUserId;
		this.mlFCountry = mlCountry;
		this.mlFPubId = mlPubId;
		this.mlCampaignId = mlCampaignId;
		this.mlFSDKVersion = mlSDKVersion;
		this.mlFType = mlType;
		this.mlFPlatform = mlPlatform;
		this.mlFFormat = mlFormat;

		this.mlDownloadListener = mlDownloadListener;

	}

	/**
	 * From API 11 the task goes on THREAD_POOL_EXECUTOR so it can run alongside other tasks, since
	 * plain execute there would queue it behind them; older platforms only have execute.
	 */
	public AsyncTask<String, Integer, String> executeStart(String... params) {

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return executePostHoneycomb(params);
		} else {
			return super.execute(params);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private AsyncTask<String, Integer, String> executePostHoneycomb(
			String... params) {
		return super.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}

	@Override
	protected String doInBackground(String... strings) {
		
		String mlArchivePath = null;

		// If mlCampaignId is null no lookup is made and the empty string reaches handleMLArchive,
		// where new URL("") throws MalformedURLException, so the listener receives null.
		String mlArchiveURL = "";
		if (mlCampaignId != null) {
			mlArchiveURL = mlArchiveJSONDownload();
		}

		// Null means the lookup failed or the reply had no "tarball", so nothing is fetched.
		if (mlArchiveURL != null) {
			mlArchivePath = handleMLArchive(mlArchiveURL);
		}

		return mlArchivePath;

	}

	/**
	 * Runs on the UI thread after doInBackground; null means no archive was saved.
	 */
	@Override
	protected void onPostExecute(String mlArchivePath) {
		mlDownloadListener.onDownloadComplete(mlArchivePath);
	}

	private String mlArchiveJSONDownload() {

		HttpURLConnection mlUrlConnection = null;

		int status;

		String mlArchiveURL = null;

		try {
			// The lookup URL uses the fixed segment order of builMlCampaignUrl rather than the
			// reflective buildCampaignUrl.
			URL mlCampaignUrl = new URL(builMlCampaignUrl().toString());
			mlUrlConnection = (HttpURLConnection) mlCampaignUrl.openConnection();

			status = mlUrlConnection.getResponseCode();
			// Only 200 and 201 have their body read; any other status leaves mlArchiveURL null.
			switch (status) {
			case 200:
			case 201:
				BufferedReader mlJsonCampaignReader = new BufferedReader(
						new InputStreamReader(
								mlUrlConnection.getInputStream()));
				StringBuilder mlStringBuilder = new StringBuilder();

				String line;
				while ((line = mlJsonCampaignReader.readLine()) != null) {
					mlStringBuilder.append(line).append("\n");
				}

				mlJsonCampaignReader.close();

				String mlResponseJSON = mlStringBuilder.toString();

				mlArchiveURL = handleJSON(mlResponseJSON);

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

		return mlArchiveURL;

	}

	/**
	 * Builds the campaign URL by reflection: every public field whose name starts with "mlF" and
	 * whose value is non-empty becomes a key and a path value through StringUtils. The values are
	 * then appended in DATA_ML_STRINGS order, and the method returns null if a field cannot be
	 * read.
	 */
	private Uri buildCampaignUrl() {

		Uri.Builder builder = Uri.parse(mlFUrl).buildUpon();

		Class<?> mlClassArchiveDownload = this.getClass();

		Field[] mlFieldsArchiveDownload = mlClassArchiveDownload.getFields();

		HashMap<String, String> mlFieldsValueHashMap = new HashMap<String, String>();

		for (Field mlField : mlFieldsArchiveDownload) {

			if (mlField.getName().substring(0, 3).compareTo("mlF") == 0) {
				try {
					if (!mlField.get(this).toString().equals("")) {
						mlFieldsValueHashMap.put(StringUtils.getParameterFromField(mlField.getName()), StringUtils.getParameterFromFieldAndValue(mlField.getName(), mlField.get(this).toString()));
					}
				} catch (IllegalAccessException e) {
					return null;
				}
			}

		}

		// Walking DATA_ML_STRINGS instead of the HashMap fixes the segment order, which a HashMap
		// does not keep.
		for (String mlParameter : DATA_ML_STRINGS)
		{
			if (mlFieldsValueHashMap.get(mlParameter) != null && !mlFieldsValueHashMap.get(mlParameter).equals(""))
			{
				builder.appendEncodedPath(mlFieldsValueHashMap.get(mlParameter));
			}
		}

		Uri mlCampaignUri = builder.build();

		return mlCampaignUri;
	}
	
	/**
	 * Appends values in a fixed order without percent-encoding, so each must already be URL-safe;
	 * mlFFormat is not used. Example: values "2", "u1", "android", "FR", "p9", "c3", "banner" give
	 * base/2/u1/android/FR/p9/c3/banner.
	 */
	private Uri builMlCampaignUrl()
	{
		Uri.Builder builder = Uri.parse(mlFUrl).buildUpon();
		
		builder.appendEncodedPath(mlFSDKVersion);
		builder.appendEncodedPath(mlFUserId);
		builder.appendEncodedPath(mlFPlatform);
		builder.appendEncodedPath(mlFCountry);
		builder.appendEncodedPath(mlFPubId);
		builder.appendEncodedPath(mlCampaignId);
		builder.appendEncodedPath(mlFType);

		Uri mlCampaignUri = builder.build();
		
		return mlCampaignUri;
	}

	/**
	 * Handles and saves JSON string response
	 * @param mlJSON JSON string response
	 * @return Download URL for later download request
	 */

	private String handleJSON(String mlJSON) {

		String mlArchiveUrl = null;

		try {
			JSONObject mlJsonObject = new JSONObject(
					mlJSON);
			// Each key is optional. The ids are registered before any archive work, so the
			// listener holds them even when the download later fails. Without "tarball" the result
			// is null.
			if (mlJsonObject.has("servingID")) {
				mlDownloadListener.registerMLId(mlJsonObject.getString("servingID"));
			}
			if (mlJsonObject.has("campaignID")) {
				mlDownloadListener.registerCampaignId(mlJsonObject.getString("campaignID"));
			}
			if (mlJsonObject.has("tarball")) {
				mlArchiveUrl = mlJsonObject.getString("tarball");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mlArchiveUrl;

	}

	private String handleMLArchive(String mlArchiveURL) {

		HttpURLConnection mlUrlConnection = null;

		String mlArchivePathString = null;

		if (mlArchiveURL != null) {
			// "local" means the archive ships with the app: the asset named by mlFUrl is copied
			// into the external files directory under that same name, so here mlFUrl is an asset
			// name, not a base URL.
			if (mlArchiveURL.equals("local")) {

				try {

					File mlDirectory = mlDownloadListener.getContext().getExternalFilesDir(null);
					// getExternalFilesDir returns null when shared storage is unavailable, and
					// mkdir creates only the last directory level; either failure returns null.
					if (mlDirectory != null && (mlDirectory.exists() || mlDirectory.mkdir())) {

						File mlFileOutputArchive = new File(mlDirectory,
								mlFUrl);
						FileOutputStream mlFileOutputStream = new FileOutputStream(
								mlFileOutputArchive);

						AssetManager assetManager = mlDownloadListener.getAssets();
						InputStream mlInputStream = assetManager.open(mlFUrl);
						byte[] buffer = new byte[1024];
						int len1 = 0;
						while ((len1 = mlInputStream.read(buffer)) != -1) {
							mlFileOutputStream.write(buffer, 0, len1);
						}

						mlFileOutputStream.flush();
						mlFileOutputStream.close();
						mlInputStream.close();

					} else {
						return null;
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// Set after the try block, so the name is returned whether or not the copy
				// completed.
				mlArchivePathString = mlFUrl;

			} else {
				int status;
				try {
					URL mlArchivePath = new URL(mlArchiveURL);
					mlUrlConnection = (HttpURLConnection) mlArchivePath
							.openConnection();

					status = mlUrlConnection.getResponseCode();

					switch (status) {
					case 200:
					case 201:

						File mlDirectory = mlDownloadListener.getContext().getExternalFilesDir(null);

						if (mlDirectory != null && (mlDirectory.exists() || mlDirectory.mkdir())) {

							File mlFileOutputArchive = new File(mlDirectory,
									getNameFileFromUserl(mlArchiveURL));
							FileOutputStream mlFileOutputStream = new FileOutputStream(
									mlFileOutputArchive);
							InputStream mlInputStream = mlUrlConnection
									.getInputStream();
							byte[] buffer = new byte[1024];
							int len1 = 0;
							while ((len1 = mlInputStream.read(buffer)) != -1) {
								mlFileOutputStream.write(buffer, 0, len1);
							}

							mlFileOutputStream.flush();
							mlFileOutputStream.close();
							mlInputStream.close();

							// Returns the bare file name inside the external files directory, not
							// an absolute path.
							mlArchivePathString = getNameFileFromUserl(mlArchiveURL);
						} else {
							return null;
						}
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
	 * Takes the text after the last "/": "h/a/b.tar.gz" gives "b.tar.gz", a query stays attached
	 * ("b.tar.gz?x=1"), and since split drops trailing empty strings "h/a/" gives "a".
	 */
	public static String getNameFileFromUserl(String mlArchiveURL) {

		String[] mlUrlSplits = mlArchiveURL.split("/");

		String mlNameFile = mlUrlSplits[mlUrlSplits.length - 1];

		return mlNameFile;

	}

}
