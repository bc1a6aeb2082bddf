/*
 * Static helpers behind offline HLS download. They pick a writable storage, start a download
 * through VideoDownloadManager, ask the delivery web service for a manifest URL, parse m3u8
 * playlists into variant, key and segment URLs, and fetch files over HTTP. After download,
 * hackm3u8Files rewrites the saved playlists so that a local server at LOCAL_VIDEO_BASE_URL serves
 * the key and segments. Shared mutable state is selectedStoragePath, written by the storage dialog
 * and read by its Download button, and WAT_DELIVERY_URL. Default shared preferences hold a
 * notification counter and an "at least one downloaded" flag.
 */
package fr.tf1.core.lib.hlsdownload;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.CoreOauthActivity;
import fr.tf1.core.lib.R;
import fr.tf1.core.lib.datamodel.ItemOfflineVideo;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.oauth.OAuthUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoUtils
{
    public static final String VIDEO_NOTIF_NUMBER = "video_notif_number";
    // base local pour le serveur
    public static final String LOCAL_VIDEO_BASE_URL = "http://127.0.0.1:1500/.MYTF1/HLS/";
    // template construction chemin du manifest local pour le serveur
    public static final String TEMPLATE_LOCAL_VIDEO_URL = LOCAL_VIDEO_BASE_URL + "%s" + File.separator + "%s.m3u8";

    public static final String ONE_VIDEO_DOWNLOADED = "one_downloaded";

    // the delivery service; the application sets it from the WS_WatDelivery setting
    public static String WAT_DELIVERY_URL = "http://api.video-delivery.example/services/Delivery";
    public static final String WAT_NAME = "iphone/MyTf1/3.2.3";
    public static final String WAT_SECRET = "CHANGE_ME_SECRET";
    
    /**
     * Public and mutable, filled once in the static block below; NONE maps to an empty label so it
     * can be shown without a null check.
     */
    public static Map<VideoDownloaderStatus.DownloadState, String> STATE_MESSAGE = new HashMap<VideoDownloaderStatus.DownloadState, String>();

    // used after storage choice
    private static String selectedStoragePath;
    static
    {
        STATE_MESSAGE.put(VideoDownloaderStatus.DownloadState.NONE, "");
        STATE_MESSAGE.put(VideoDownloaderStatus.DownloadState.WAITING, "En attente de téléchargement");
        STATE_MESSAGE.put(VideoDownloaderStatus.DownloadState.DOWNLOADING, "Téléchargement en cours");
        STATE_MESSAGE.put(VideoDownloaderStatus.DownloadState.DOWNLOADED, "Téléchargement terminé");
        STATE_MESSAGE.put(VideoDownloaderStatus.DownloadState.ERROR, "Erreur de téléchargement");
    }

    /**
     * Désérialise la vidéo stockée dans le fichier donné
     */
    public static ItemOfflineVideo createVideoFromFile(String path) {
		// The cast throws ClassCastException if the file holds another serialized type.
		return (ItemOfflineVideo) VideoSerializationUtils.deserialiser(path);
    }

    /**
     * Always answers false when Configuration.full is set, whatever the free space. Otherwise it
     * compares the free bytes of destination's filesystem with the getNbOctet estimate, and equal
     * values count as not enough.
     */
    public static boolean enoughMemory(long nbsecond, File destination)
    {
    	if ( Configuration.full )
			return false;
        boolean isMemorySufficient = false;
        StatFs stat = new StatFs(destination.getPath());
        stat.restat(destination.getPath());
        // Both factors are widened to long before multiplying, so large volumes don't overflow
        // int.
        long nboctetfree = ((long) stat.getAvailableBlocks()) * ((long) stat.getBlockSize());
        long nboctetVideo = getNbOctet(nbsecond);


        if (nboctetfree > nboctetVideo)
        {
            isMemorySufficient = true;

        }

        return isMemorySufficient;
    }

    /**
     * Compute the expected number of octets.
     * @param nbsecond : video duration in second
     * @return
     */
    public static long getNbOctet(long nbsecond)
    {
        // Worked example: 60 seconds gives 72, then 73728, then 9216 bytes, truncated toward zero
        // by the final cast.
        double nboctetVideo = nbsecond * 1.2;// hypothese de debit
        nboctetVideo = (nboctetVideo * 1024);// hypothese echelon suivant
        nboctetVideo = (nboctetVideo / 8); // hypothese passage de bit en octet
        return (long) nboctetVideo;
    }

    /**
     * <p>Parse the url to extract the file name.</p>
     *
     * @param url
     * @return
     */
    public static String getDirectoryNameFromUrl(String url){
    	final String[] split = url.split("/");
		String s = null;
		if ( split.length > 0 ){
			s = split[split.length-1];
			final String[] split2 = s.split("\\?");
			if ( split2.length > 0 ){
				s = split2[0];
			}
		}
		return s;
    }
    
    /**
     * <p>Extract the base url which contains .ts link.</p>
     * @param url
     * @return
     */
    public static String getBaseUrlFromUrl( String url ){
    	final String[] split = url.split("/");
    	String s = null;
		if ( split.length > 0 ){
			final String nameWithExtension = split[split.length-1];
			s = url.replace(nameWithExtension, "");
		}
		return s;
    }
    

	/**
	 * <p>Hacks the files, so local key file is used, and local .ts files is preferred.</p>
	 */
	public static void hackm3u8Files( ItemOfflineVideo video ) throws Exception{
        // Hack du fichier m3u8 (on remplace les liens tsbaseurl par la base de 127)
		File level2 = video.getM3u8Level2File();
		// level2 is the variant playlist that lists the key and the segments; it is rewritten in
		// place, in several passes.
		String temp = getStringFromFile(level2);
        
        // replace key file with the local one; a missing key url is ignored.
        try{
	        // The first content URL is taken as the key URL. getListUrlToDownload adds a key entry
	        // before segments when an EXT-X-KEY line precedes them. It is only swapped for the
	        // local "<watId>/<watId>.key" path when it contains "key".
	        final String keyUrl = video.getContentUrls().get(0).getUrl();
	        if ( keyUrl.contains("key") ){
	        	temp = temp.replace(keyUrl, LOCAL_VIDEO_BASE_URL + video.getWatId() + File.separator + video.getWatId() + ".key");
				writeStringToFile(temp, level2);	        
	        }
        }catch(NullPointerException npe){}
        
        // We take off the baseurl to get the exact name of obfuscate ts files.
		String ts[] = temp.split("\n");
		if (ts != null && ts.length > 0)
        {
			for (String strTs : ts)
            {
                if (strTs.contains(".ts"))
                {
                    String subUrl[] = strTs.split("/");
                    if (subUrl != null && subUrl.length > 1)
                        temp = temp.replace(strTs, subUrl[subUrl.length - 1]);
                }
            }
            // Written even when no line changed, which rewrites the same text.
            writeStringToFile(temp, level2);
        }
        
        // We relocate the base url so it refer to local dir, for the .ts files.
        File level1 = video.getM3u8File();
        // level1 is the master playlist; swapping the remote tsBaseUrl for the local "<watId>/"
        // directory makes its variant URIs point at the local server.
        temp = getStringFromFile(level1);
        temp = temp.replace(video.getTsBaseUrl(),  LOCAL_VIDEO_BASE_URL + video.getWatId() + File.separator);
        writeStringToFile(temp, level1);
        
        // Take off the bandwidth not used
        ts = temp.split("\n");
        if (ts != null && ts.length > 0)
        {
            for (int i = 1; i + 1 < ts.length; i++)
            {
                if (!ts[i].startsWith("#EXT-X-STREAM-INF"))
                    continue;
                String strBand = ts[i];
                String strUrl = ts[i+1];
                String strUrlDecoded = URLDecoder.decode(ts[i+1], "UTF-8");

                // The URI is URL-decoded before matching. Every tag/URI pair not naming the
                // downloaded level2 file is blanked through string replace, leaving empty lines
                // behind.
                if (!strUrlDecoded.contains(video.getM3u8Level2FileName()))
                    temp = temp.replace(strBand, "").replace(strUrl, "");

            }
            writeStringToFile(temp, level1);
        }

	}

    /**
     * <p>Extract the manifest with best quality.</p>
     * @param m3u8File
     * @return
     */
    public static String getUrlFromBiggestBandwidth(File m3u8File) {
        String url = null;
        int bandwidth = 0;
        
        boolean nextIsUrl = false;
        try {
        	
        	String content = getStringFromFile(m3u8File);
            String[] ts = content.split("\n");
            
            for (int i=0; i<ts.length ; i++) {
                String strTemp = ts[i];
                if (strTemp.startsWith("#EXT-X-STREAM-INF")) {
                    if (VideoUtils.parseBandwidthFromString(strTemp) > bandwidth) {
                        bandwidth = VideoUtils.parseBandwidthFromString(strTemp);
                        nextIsUrl = true;
                    }
                }
                if (strTemp.startsWith("http") && nextIsUrl) {
                    nextIsUrl = false;
                    url = strTemp;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        return url;
    }
    
    /**
     * "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=800000" splits into two fields; the second
     * contains "BANDWIDTH" and yields 800000. The first field containing that word wins. A
     * non-numeric value throws NumberFormatException, and a line without the word gives 0.
     */
    public static int parseBandwidthFromString(String isString) {
        String bandwidthStr = null;
        String[] split = isString.split(",");
        if (split.length > 0) {
            for (int i=0 ; i < split.length ; i++) {
                if (split[i].contains("BANDWIDTH")) {
                    bandwidthStr = split[i];
                    String[] split2 = bandwidthStr.split("=");
                    return Integer.valueOf(split2[1]);
                }
            }
        }
        return 0;
    }

    /**
     * <p>Get all the url of .ts files.</p>
     * @param m3u8content
     * @param prefix
     * @return
     */
    public static List<ItemOfflineVideo.DataUrl> getListUrlToDownload(String m3u8content, String prefix) {
        List<ItemOfflineVideo.DataUrl> urls = new ArrayList<ItemOfflineVideo.DataUrl>();
        String[] split = m3u8content.split("\n");
        if (split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                String strTemp = split[i];
                // Only lines starting exactly with this method produce a key entry; its URI comes
                // from parseKeyUriFromString and may be null.
                if ( strTemp.startsWith("#EXT-X-KEY:METHOD=AES-128") ){
                	urls.add( new ItemOfflineVideo.DataUrl(VideoUtils.parseKeyUriFromString(strTemp), false) );
                }
                if (strTemp.contains(".ts")) {
                    if (strTemp.toLowerCase().startsWith("http:")) {
                        urls.add( new ItemOfflineVideo.DataUrl(strTemp, false) );
                    } else {
                        urls.add( new ItemOfflineVideo.DataUrl(prefix + strTemp, false) );
                    }
                }
            }
        }
        return urls;
    }
    
    public static String parseKeyUriFromString(String isString) {
        String[] split = isString.split(",");
        if (split.length > 0) {
            for (int i=0 ; i < split.length ; i++) {
                if (split[i].contains("URI")) {
                    split[i] = split[i].replace("\"", "");
                    split[i] = split[i].replace("URI=", "");
                    return split[i];
                }
            }
        }

        return null;
    }

    /**
     * <p>Get the m3u8file url with the id in Wat video.</p>
     * @param watId
     * @return
     * @throws InterruptedException
     * @throws ExecutionException
     */
    public static String getM3u8UrlFromId( final long watId ) throws InterruptedException, ExecutionException {
        AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String strUrl = null;
                // The key embeds the current time, so it is rebuilt for every request.
                String authKey = buildAuthKey(watId, WAT_SECRET, WAT_NAME);

                HttpPost httpPost = new HttpPost(WAT_DELIVERY_URL);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
                nameValuePairs.add(new BasicNameValuePair("context", "3G"));
                nameValuePairs.add(new BasicNameValuePair("deviceType", "sph"));
                nameValuePairs.add(new BasicNameValuePair("appName", WAT_NAME));
                nameValuePairs.add(new BasicNameValuePair("authKey", authKey));
                nameValuePairs.add(new BasicNameValuePair("mediaId", String.valueOf(watId)));
                nameValuePairs.add(new BasicNameValuePair("method", "getDownloadUrl"));

                try {
                    // If encoding fails, the exception is only printed and the POST goes out
                    // without a form body.
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "utf-8"));
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }

                try {
                    HttpResponse response = new DefaultHttpClient().execute(httpPost);

                    if (response != null)
                    {
                        String strResponse = EntityUtils.toString(response.getEntity());
                        JSONObject responseObject = new JSONObject(strResponse); 
                        strUrl = responseObject.optString("message");
                    }
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                
                return strUrl;
            }

        };

        final String result = asyncTask.execute().get(); // get() block until the task has completed
        
        return result;
    }

    /*
     * Build the auth key sent to the delivery web service.
     */
    private static String buildAuthKey(long mediaId, String secret, String name){
        String time = String.valueOf(new Date().getTime() / 1000);
        String algoString = mediaId + "-" + secret + "-" + name + "-" + secret + "-" + time + "000";
        String hashed = md5(algoString);
        String authKey = hashed + "/" + time + "000";
        
        return authKey;
    }

    /**
     * <p>Delete recursively all the file in video download directory.</p>
     * @param fileOrDirectory
     */
	public static void deleteRecursively( File fileOrDirectory ) {
	    // Children are removed first because File.delete refuses a non-empty directory. Failed
	    // deletions are ignored.
	    if (fileOrDirectory.isDirectory() ){
	        for (File child : fileOrDirectory.listFiles()){
	            deleteRecursively(child);
	        }
	    }
	    fileOrDirectory.delete();
	}
	
	/**
	 * <p>Download a file, replacing any existing one.</p>
	 * @param strUrl
	 * @param file
	 * @return
	 */
    synchronized public static boolean downloadFile(String strUrl, File file)
    {
        boolean isSuccess = false;

        FileOutputStream output = null;
        InputStream input = null;
        HttpURLConnection connection = null;
        
        if (file.exists())
        {
            // Deleting first makes the new content replace, rather than follow, any earlier
            // download.
            file.delete();
        }
        try
        {
            file.createNewFile();

            // The URL is decoded before use, so callers pass percent-encoded strings as they
            // appear in playlists.
            URL url = new URL(URLDecoder.decode(strUrl, "UTF-8"));

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            output = new FileOutputStream(file);
            // HttpURLConnection throws IOException here for error statuses, which lands in the
            // catch and gives false.
            input = new BufferedInputStream(connection.getInputStream());
            byte[] buffer = new byte[1024];
            int bufferLength = 0;
            // read returns -1 at end of stream; with a non-empty buffer it never returns 0, so the
            // loop ends only at end of data.
            while ((bufferLength = input.read(buffer)) > 0)
            {
                output.write(buffer, 0, bufferLength);
            }
            output.close();

            input.close();
            connection.disconnect();
            isSuccess = true;
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
            isSuccess = false;

        }
        catch (IOException e)
        {

            e.printStackTrace();
            isSuccess = false;
        }
        finally
        {
            try
            {
                // Closing again after the success path is harmless; this block covers the failure
                // paths.
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
                if (connection != null)
                    connection.disconnect();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

        }

        return isSuccess;
    }

    /**
     * Fetches the whole response into memory; any exception is printed and leaves null.
     */
    public static byte[] donwloadKey(String strUrl)
    {
        byte[] result = null;
        URL url = null;
        HttpURLConnection connection = null;
        InputStream input = null;
        try
        {
            url = new URL(URLDecoder.decode(strUrl, "UTF-8"));

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            input = connection.getInputStream();
            result = readBytes(input);
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
            result = null;

        }
        catch (IOException e)
        {

            e.printStackTrace();
            result = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        return result;

    }

    /**
     * Reads until -1 in 1024-byte steps; the stream is left open for the caller.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }
    
    public static boolean isNetworkActive(Context context)
    {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        netInfo = cm.getActiveNetworkInfo();
        // A null active network, as in airplane mode, gives false.
        if (netInfo != null)
            result = netInfo.isConnectedOrConnecting();
        return result;
    }
    
    /**
     * When the token is fully expired and Configuration.login_download is set, it only opens the
     * login activity with extras "program" and "function"="download". Otherwise it lists writable
     * storages. With several, a dialog lets the user pick one; with one, the download starts at
     * once; with none, nothing happens.
     */
    public static void processDownload(Video itemVideo, final Context ctx, final int habillageColor, final String programName)
    {
        if (OAuthUtils.getInstance().isTokenCompletelyExpired(ctx) && Configuration.login_download)
        {

			Intent intent = new Intent(ctx, CoreOauthActivity.class);
			intent.putExtra("program", programName + "");
			intent.putExtra("function", "download");
			ctx.startActivity(intent);

        }

        else
        {
            // The program name is set only on this branch, before the offline copy is built from
            // itemVideo.
            itemVideo.setProgramName(programName);
            // first get the availables storage, external and internal.
            final ArrayList<LocalStorage> storages = new ArrayList<LocalStorage>();

            HashSet<String> storageSet = StorageUtils.getStorageSet();
            // Counts only writable storages, so the labels run "Emplacement 1", "Emplacement 2"
            // without gaps.
            int index = 1;
            for (String storagePath : storageSet)
            {
                long nboctetfree = 0;
                long nboctet = 0;

                try {
                    File dir = new File(storagePath);

                    if(dir.canWrite()) {

                        try
                        {
                            // If StatFs fails, both sizes stay 0 and the storage is still listed;
                            // a total of 0 is later labelled "Taille inconnu".
                            StatFs stat = new StatFs(storagePath);
                            stat.restat(storagePath);
                            nboctetfree = ((long) stat.getAvailableBlocks()) * ((long) stat.getBlockSize());
                            nboctet = ((long) stat.getBlockCount()) * ((long) stat.getBlockSize());
                        }
                        catch (Exception ex)
                        {
                            // erreur on ne met rien
                        }
                        LocalStorage externalStorage = new LocalStorage("Emplacement " + index, storagePath, nboctetfree, nboctet);
                        storages.add(externalStorage);
                        index++;
                    }
                }
                catch (Exception ex)
                {
                    // storage skipped
                }
            }
            // When several storage are available, popup is displayed, otherwise download launched.
            if (storages.size() > 1)
            {
                String[] strStorage = new String[storages.size()];
                for (int i = 0; i < storages.size(); i++)
                {
                    LocalStorage storage = storages.get(i);
                    // Example: 2147483648 free bytes is 2048 MiB, shown as "2.05 Go" with the
                    // default locale's decimal separator.
                    strStorage[i] = storage.getName() + "  (" + ((storage.getTotalSize() == 0) ? "Taille inconnu" :formatStorageValue(storage.getFreeSize())) + ")";
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle("Destination directory");
                builder.setSingleChoiceItems(strStorage, android.R.layout.simple_list_item_single_choice, new DialogInterface.OnClickListener()
                {

                    public void onClick(DialogInterface dialog, int which)
                    {
                        // A tap only records the choice; the download waits for the positive
                        // button.
                        selectedStoragePath = storages.get(which).getAbsolutePath();
                    }
                });

                builder.setPositiveButton("Download", new DialogInterface.OnClickListener()
                {

                    public void onClick(DialogInterface dialog, int which)
                    {
                        // No download starts while no path has been chosen, neither now nor in an
                        // earlier call.
                        if (selectedStoragePath != null)
                        {
                            dialog.dismiss();
                            launchDownloadService(selectedStoragePath, ctx, itemVideo, habillageColor);
                        }

                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {

                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();

                    }
                });
                builder.show();
            }

            else if (storages.size() == 1)
            {
                selectedStoragePath = storages.get(0).getAbsolutePath();
                launchDownloadService(selectedStoragePath,ctx, itemVideo, habillageColor);
            }
        }
    }
    
    /**
     * Wraps the video with its storage root and color into an ItemOfflineVideo and queues it.
     * InterruptedException or ExecutionException is printed and nothing is queued.
     */
    private static void launchDownloadService(String rootStorage, Context ctx, Video itemVideo, int habillageColor)
    {
		try
		{
			ItemOfflineVideo mOnfflineVideo = new ItemOfflineVideo(itemVideo, rootStorage, habillageColor);
			VideoDownloadManager videoDownloadManager = VideoDownloadManager.getInstance();
			videoDownloadManager.RequestDownload(mOnfflineVideo, ctx);
		}
		catch (InterruptedException ex)
		{
			ex.printStackTrace();
		}
		catch (ExecutionException ex2)
		{
			ex2.printStackTrace();
		}
    }

    /**
     * Appends "\n" after every line, so CRLF input becomes LF and the text always ends with a
     * newline. It uses the platform default charset and leaves the stream open.
     */
    public static String convertStreamToString(java.io.InputStream is) throws Exception
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null)
        {
            sb.append(line).append("\n");
        }
        return sb.toString();
    }

    /**
     * Closes the file stream that convertStreamToString leaves open.
     */
    public static String getStringFromFile(File filePath) throws Exception
    {
        FileInputStream fin = new FileInputStream(filePath);
        String ret = convertStreamToString(fin);
        fin.close();
        return ret;
        
    }

    /**
     * Overwrites the file in the default charset. Errors are only printed, so callers such as
     * hackm3u8Files can't tell whether the write happened.
     */
    public static void writeStringToFile(String data, File outputFile)
    {
        try
        {
            FileOutputStream fOut = new FileOutputStream(outputFile);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            myOutWriter.append(data);
            myOutWriter.close();
            fOut.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();

        }
        
    }

    public static boolean isExternalStorageWritable()
    {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        if (Environment.MEDIA_MOUNTED.equals(state))
        {
            return true;
        }
        return false;
    }
    
    /**
     * <p>Formate le nombre d'octets disponibles pour le téléchargement, en convertissant
     * notamment en Go si plus de 1000 Mo.</p>
     * @param value
     * @return
     */
    public static String formatStorageValue(long value) {
		String isAvailableStorage;
		
		// Integer division to MiB comes first, so anything under 1 MiB prints "0.00 Mo". The
		// cut-off is strictly above 1000, so 1000 MiB stays "1000.00 Mo", while 1500 MiB becomes
		// "1.50 Go".
		long megAvailbale = value / (1024 * 1024);
		if(megAvailbale > 1000){
			isAvailableStorage = String.format("%.02f Go", Float.valueOf(megAvailbale / 1000.0F));
		}else{
			isAvailableStorage = String.format("%.02f Mo", Float.valueOf(megAvailbale));
		}
		
		return isAvailableStorage;
    }

    /**
     * Returns 32 lowercase hex digits. Each byte is padded, so 0x0a gives "0a" and not "a".
     */
    public static String md5(String input)
    {

        String md5 = null;

        try
        {

            // Create MD5 Hash

            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(input.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();

            // Create Hex String

            StringBuilder hexString = new StringBuilder(messageDigest.length * 2);
            for (int i = 0; i < messageDigest.length; i++) {
                int num = messageDigest[i] & 0xFF;
                if (num < 0x10) hexString.append('0');
                hexString.append(Integer.toHexString(num));
            }
            md5 = hexString.toString();

        }
        catch (NoSuchAlgorithmException e)
        {
            // MD5 and UTF-8 are required on every Java platform, so these checked exceptions are
            // turned into unchecked ones.
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        
        return md5;
    }

    public static int getNotificationNumber(Context context)
    {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 until the counter has been written once.
        int number = settings.getInt(VIDEO_NOTIF_NUMBER, 0);

        return number;

    }

    public static void incrementNotificationNumber(Context context)
    {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        int number = settings.getInt(VIDEO_NOTIF_NUMBER, 0);
        number++;
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(VIDEO_NOTIF_NUMBER, number);
        // commit writes synchronously and returns only once the new value is stored.
        editor.commit();

    }
    
    public static void resetNotificationNumber(Context context)
    {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences .Editor editor = settings.edit();
        editor.putInt(VIDEO_NOTIF_NUMBER, 0);
        editor.commit();
    }
    
    public static boolean checkAtLeastOneVideoDownloaded(Context context)
    {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        boolean result = settings.getBoolean(ONE_VIDEO_DOWNLOADED, false);

        // false until setOneVideoDownloaded has been called once.
        return result;
    }

    public static void setOneVideoDownloaded(Context context)
    {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(ONE_VIDEO_DOWNLOADED, true);
        editor.commit();

    }

    public static String getFormatExpirationDate2(Context context, long expiredDate)
    {
        String result;
        
        long today = new Date().getTime();

        // Integer division truncates toward zero: 30 hours ahead gives 1 day, and 10 hours ahead
        // gives 0, which switches to an hour count.
        long nbDayExpired = (expiredDate - today) / (24 * 60 * 60 * 1000);
        if (nbDayExpired == 0) // less than one day
        {
            nbDayExpired = (expiredDate - today) / (60 * 60 * 1000); // change the unit.
            result = "<b>" + String.format(context.getString(R.string.date_dispo_heure), nbDayExpired) + "</b>";
        }
        else if (nbDayExpired > 0)
            if (nbDayExpired > 365)
                result = "<b>" + context.getString(R.string.dispo_illimited) + "</b>";
            else
                result = "<b>" + String.format(context.getString(R.string.date_dispo), nbDayExpired) + "</b>";
        else
        {
            // Example: an expiry 3.5 days ago gives -3, shown as 3 followed by "jours"; exactly 1
            // uses the singular "jour".
            nbDayExpired = nbDayExpired * (-1);
            result = "<b>"
                    + String.format(context.getString(R.string.date_expired), nbDayExpired)
                    + ((nbDayExpired == 1) ? "jour" : "jours")
                    + "</b>";
        }
        return result;

    } 
    
    public static ShapeDrawable getRoundedRectByColor(int color)
    {
        ShapeDrawable background = new ShapeDrawable();
        // Four corners, each with an x and y radius, all set to 5 pixels.
        float[] outerRadius = new float[] { 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f };
        background.setShape(new RoundRectShape(outerRadius, null, null));
        background.getPaint().setColor(color);
        return background;

    }
    
    /**
     * Scales position out of nb parts to size Mo. For example, position 3, nb 10 and size 200 give
     * "60Mo/200Mo". When nb is 0, size replaces it, so position is read as Mo directly. If both
     * are 0, the result is an empty string.
     */
    public static String formatDownloadedRatio(int position, int nb, long size)
    {
        StringBuffer buffer = new StringBuffer();
        if (nb == 0)
            nb = (int) size;
        if (nb > 0)
            buffer.append(position * size / nb).append("Mo/").append(size).append("Mo");

        return buffer.toString();

    }
    
    public static boolean isNotExpired(long expirationDate)
    {
        // Strict comparison: at the exact expiration millisecond the video already counts as
        // expired.
        return (new Date().getTime() < expirationDate);
   }
	
}
