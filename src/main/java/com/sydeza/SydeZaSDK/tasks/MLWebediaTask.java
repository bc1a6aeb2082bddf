/*
 * Downloads a campaign archive in the background and reports its file name to the listener.
 * doInBackground first calls callMLRequest, which fetches campaign JSON built from the
 * constructor's fields and passes its "id" to registerMLId. It then streams the first URL argument
 * into the app's external files directory. onPostExecute hands the resulting name to
 * onDownloadComplete, or null if the download failed.
 */
package com.sydeza.SydeZaSDK.tasks;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.sydeza.SydeZaSDK.listeners.MLDownloadListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MLWebediaTask extends AsyncTask<URL, Integer, String> {

    public static final String ML_WEBEDIA_URL = "https://campaigns.example/apiv2ci/index.php/v1/directRequest/campaign/";

    public final String mlFUserId;
    public final String mlFCountry;
    public final String mlFPubId;
    public final String mlFSDKVersion;
    public final String mlFPlatform;

    public final MLDownloadListener mlDownloadListener;

    public MLWebediaTask(String mlUserId,
                         String mlCountry, String mlPubId, String mlSDKVersion,
                         String mlPlatform, MLDownloadListener mlDownloadListener) {

        this.mlFUserId = mlUserId;
        this.mlFCountry = mlCountry;
        this.mlFPubId = mlPubId;
        this.mlFSDKVersion = mlSDKVersion;
        this.mlFPlatform = mlPlatform;

        this.mlDownloadListener = mlDownloadListener;

    }

    /**
     * executeOnExecutor exists only from API 11, so older versions fall back to plain execute.
     * Newer versions use the thread pool rather than the default serial executor.
     */
    public AsyncTask<URL, Integer, String> executeStart(URL... params) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return executePostHoneycomb(params);
        } else {
            return super.execute(params);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private AsyncTask<URL, Integer, String> executePostHoneycomb(
            URL... params) {
        return super.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    @Override
    protected String doInBackground(URL... urls) {

        // The campaign request runs synchronously on the same worker thread, so registerMLId is
        // called before the archive download starts. Its failures are only printed and do not stop
        // the download.
        callMLRequest();

        HttpURLConnection mlUrlConnection = null;

        String mlArchivePathString = null;

        // Only the first URL is used and any others are ignored; an empty argument list would
        // throw here.
        if (urls[0] != null) {

            try {

                mlUrlConnection = (HttpURLConnection) urls[0].openConnection();

                int status = mlUrlConnection.getResponseCode();

                // Any status other than 200 or 201 writes no file, and the task returns null.
                switch (status) {
                    case 200:
                    case 201:
                        File mlDirectory = mlDownloadListener.getContext().getExternalFilesDir(null);

                        // getExternalFilesDir returns null when external storage is unavailable.
                        // In that case, or if the directory cannot be created, the task returns
                        // null at once; the finally block still disconnects.
                        if (mlDirectory != null && (mlDirectory.exists() || mlDirectory.mkdir())) {

                            // A file already present under this name is overwritten.
                            File mlFileOutputArchive = new File(mlDirectory,
                                    MLArchiveDownloadTask.getNameFileFromUserl(urls[0].toString()));
                            FileOutputStream mlFileOutputStream = new FileOutputStream(
                                    mlFileOutputArchive);
                            InputStream mlInputStream = mlUrlConnection
                                    .getInputStream();
                            // The body is copied in 1024-byte chunks until read returns -1. An
                            // IOException during the copy leaves a partial file and keeps the
                            // result null.
                            byte[] buffer = new byte[1024];
                            int len1 = 0;
                            while ((len1 = mlInputStream.read(buffer)) != -1) {
                                mlFileOutputStream.write(buffer, 0, len1);
                            }

                            mlFileOutputStream.flush();
                            mlFileOutputStream.close();
                            mlInputStream.close();

                            // Only the bare file name is returned, not the full path, so the
                            // listener must resolve it against the same directory.
                            mlArchivePathString = MLArchiveDownloadTask.getNameFileFromUserl(urls[0].toString());

                        } else {
                            return null;
                        }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (mlUrlConnection != null) {
                    mlUrlConnection.disconnect();
                }
            }
        }

        return mlArchivePathString;

    }

    private void callMLRequest() {

        HttpURLConnection mlUrlConnection = null;

        // The fields are concatenated without URL encoding, and the OS version, device and tarball
        // name segments are fixed.
        String mlUrl = ML_WEBEDIA_URL + "/userid/" + mlFUserId + "/pubid/" + mlFPubId + "/country/" + mlFCountry +
                "/sdkversion/" + mlFSDKVersion + "/platform/" + mlFPlatform + "/OSVersion/4/device/android/tarballName/test.tar.gz/format/json";

        try {
            URL mlRequestUrl = new URL(mlUrl);
            mlUrlConnection = (HttpURLConnection) mlRequestUrl.openConnection();

            int status = mlUrlConnection.getResponseCode();
            switch (status) {
                case 200:
                case 201:
                    // The whole body is read and its lines are rejoined with "\n". It must be a
                    // JSON object with a string "id"; otherwise the JSONException is printed and
                    // registerMLId is skipped.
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

                    JSONObject jsonObject = new JSONObject(mlResponseJSON);

                    mlDownloadListener.registerMLId(jsonObject.getString("id"));
                    break;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (mlUrlConnection != null) {
                mlUrlConnection.disconnect();
            }
        }
    }

    /**
     * This runs on the UI thread after doInBackground, so the listener callback may touch views.
     */
    @Override
    protected void onPostExecute(String mlArchivePath) {
        mlDownloadListener.onDownloadComplete(mlArchivePath);
    }

}
