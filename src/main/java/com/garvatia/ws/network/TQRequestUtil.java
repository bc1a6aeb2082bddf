/*
 * Sends camera frames and audio samples to a recognition web service over HTTP and turns the
 * replies into app-level results. A lazily created singleton holds one scheme registry, one
 * parameter set and one thread-safe connection manager, and each request builds a fresh
 * DefaultHttpClient on that shared pool. requestStreamImage posts a multipart form, reads the body
 * through convertStreamToString and hands it to parseResponse, which packs the best match into a
 * Message: arg1 holds the outcome, what the estimated network time. requestAudioSync posts audio
 * the same way and returns a TQAudioSync or null.
 */
package com.garvatia.ws.network;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.garvatia.ws.datamodel.TQAudioSync;
import com.garvatia.ws.datamodel.TQImage;
import com.garvatia.ws.datamodel.TQVideo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TQRequestUtil {
	
	/**
	 * Built by the first getInstance call and reused by every later one.
	 */
	private static TQRequestUtil instance;
	
	/**
	 * Registers only the plain http scheme on port 80, so every postURL passed to the request
	 * methods must use http.
	 */
	private TQRequestUtil() {
		schemeRegistry = new SchemeRegistry();
		httpParams = new BasicHttpParams();
		
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
		
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(httpParams, "utf-8");
        HttpProtocolParams.setUserAgent(httpParams, "Android");
        // Connect and read timeouts are both 5000 ms; either one ends in the ERROR_SERVER branch
        // of requestStreamImage, as do other I/O failures.
        HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
    	HttpConnectionParams.setSoTimeout(httpParams, 5000);
		
		// Clients built from this manager on different threads share its pooled connections.
		connectionManager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
	}
	SchemeRegistry schemeRegistry;
	HttpParams httpParams;
	ClientConnectionManager connectionManager;
	
	public static TQRequestUtil getInstance() {
		if(instance == null) {
			instance = new TQRequestUtil();
		}
		
		return instance;
	}

	

	/**
	 * 
	 * @param m_data donnée binaire <data> de la requête HTTP (image png)
	 * @param mUUID identifiant envoyé dans le champ UUID
	 * @param mKeyCode code envoyé dans le champ KC, s'il n'est pas null
	 * @param lstBases bases de reconnaissance d'images (champ BN)
	 * @param lstVideoBases bases de reconnaissance vidéo (champ V)
	 * @param postURL Url du web service
	 * @return le message de résultat, ou null
	 */
	public Message requestStreamImage(byte[] m_data, final String mUUID, final String mKeyCode, final List<String> lstBases, final List<String> lstVideoBases, final String postURL) {
		 // Returns null when m_data is null, when the reply has no entity, or when an exception
		 // outside the I/O family escapes. An I/O failure or timeout gives a Message with arg1
		 // ERROR_SERVER, and an HTTP status below 200 or from 400 up gives TIME_OUT_SERVER. Any
		 // other reply yields the Message parseResponse builds.
		 Message m = null;
		    try {            
		    		HttpClient httpClient = new DefaultHttpClient(connectionManager, httpParams);
		    		HttpPost httpPost = new HttpPost(postURL);
		        
		        	// Checked after the client and post are created, so a null buffer returns null
		        	// without any network call.
		        	if(m_data == null) return null;
		            
		            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.STRICT);
		            
		            ByteArrayInputStream buffer = new ByteArrayInputStream(m_data);
		            // The file name joins the UUID and the current epoch milliseconds, for example
		            // UUID abc at 1000 ms gives data-abc_1000.png; the declared length is the
		            // whole array.
		            entity.addPart("datafile", new InputStreamPart(buffer, m_data.length, "image/png", "data-" + mUUID + "_" + Calendar.getInstance().getTimeInMillis() + ".png"));
		            
		            if(mKeyCode != null) {
		            	entity.addPart("KC", new StringBody(mKeyCode));
		            }
		            
		            	// Bases are trimmed, lower-cased and joined with semicolons, so [" Shoes
		            	// ", "Hats"] becomes "shoes;hats". A null list and a list that joins to an
		            	// empty string both send "default", but two blank entries still join to
		            	// ";".
		            	if(lstBases != null) {
		            		StringBuilder name = new StringBuilder();
				            String sep = "";
					  		  for(String s : lstBases){
					  			name.append(sep).append(s.trim().toLowerCase());
					  			sep = ";";
					  		  }
					  		  
					  		  String reco_base = name.toString();
					  		  
					  		  if(reco_base.length() == 0) {
					  			  reco_base = "default";
					  		  }
					  		  
					  		  entity.addPart("BN", new StringBody(reco_base));
		            	} else {
		            		entity.addPart("BN", new StringBody("default"));
		            	}
		            
		            // Same joining rules as BN, falling back to "video" for a null list or an
		            // empty joined string.
		            if(lstVideoBases != null) {
		            	StringBuilder name = new StringBuilder();
			            String sep = "";
				  		  for(String s : lstVideoBases){
				  			name.append(sep).append(s.trim().toLowerCase());
				  			sep = ";";
				  		  }
				  		  
				  		  String reco_base = name.toString();
				  		  
				  		  if(reco_base.length() == 0) {
				  			  reco_base = "video";
				  		  }
				  		  
				  		  entity.addPart("V", new StringBody(reco_base));
		            } else {
		            	entity.addPart("V", new StringBody("video"));
		            }
		            
		            entity.addPart("UUID", new StringBody(mUUID));
		            
		            entity.addPart("FMT", new StringBody("XML"));
		            
		            httpPost.setEntity(entity);
		            
		            final long start = System.currentTimeMillis();
		            
		            HttpResponse httpResponse = httpClient.execute(httpPost);
		            int resCode = httpResponse.getStatusLine().getStatusCode();
		            
		            // Any status outside 200 to 399 aborts the request and reports TIME_OUT_SERVER
		            // without reading a body; a 404 and a 500 both end here.
		            if (resCode < HttpStatus.SC_OK || resCode >= HttpStatus.SC_BAD_REQUEST) {
		            	Log.d("WSNAP", "Error on HTTP status code : " + resCode);
		            	httpPost.abort();
		            	m = new Message();
		            	m.arg1 = TQVideo.TIME_OUT_SERVER;
		            	return m;
		            }
		            
		            HttpEntity result = httpResponse.getEntity();
		            
		            // Timing stops once execute has returned headers and the entity handle, before
		            // the body is read, so diff excludes body download time.
		            final int diff = (int) (System.currentTimeMillis() - start);
		            
		            if (result != null) {
		            	String jString = convertStreamToString(result.getContent());
		                Log.d("WSNAP", jString);
		                
		                // parseResponse gets the original bytes so each match carries the uploaded
		                // image, plus diff for the network-time estimate.
		                return parseResponse(jString, m_data, diff, mUUID);
		                
		            } else {
		            	Log.i("WSNAP", "No Response...");
		            }
		    		
			    	} catch (SocketTimeoutException e) {
			    		// A read timeout is reported like any other I/O failure; this catch must
			    		// stay ahead of IOException, its supertype, or the code will not compile.
			    		e.printStackTrace();
			    		m = new Message();
			        	m.arg1 = TQVideo.ERROR_SERVER;
			        	return m;
			    	} catch (IOException e) {
			    		e.printStackTrace();
			        	m = new Message();
			        	m.arg1 = TQVideo.ERROR_SERVER;
			        	return m;
			        } catch (Exception e) {
			        	// Other exceptions, for example an IllegalArgumentException from a
			        	// malformed postURL, fall through to the null return below.
			        	e.printStackTrace();
			        }
		    	
		    // Reached after such an exception or when the reply had no entity, so callers must
		    // handle null as well as a Message.
		    return null;
	}
	
	/**
	 * Posts raw audio with its sample frequency and UUID, then reads a JSON reply. The HTTP status
	 * is not checked: a non-JSON error body simply fails parsing. The method returns null for a
	 * null buffer, a missing entity, a JSON error or any exception.
	 */
	public TQAudioSync requestAudioSync(final byte[] audio_data, final int frequency, final String mUUID, final String mKeyCode, final String postURL) {
		try {
			HttpClient httpClient = new DefaultHttpClient(connectionManager, httpParams);
	        HttpPost httpPost = new HttpPost(postURL);
	        
	        if(audio_data == null) return null;
	           
	        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.STRICT);
	        
	        ByteArrayInputStream buffer = new ByteArrayInputStream(audio_data);
	        // Sent as octet-stream with a .wav file name built like the image upload's:
	        // audio_sync_data-, the UUID, an underscore and the epoch milliseconds.
	        entity.addPart("datafile", new InputStreamPart(buffer, audio_data.length, "application/octet-stream", "audio_sync_data-" + mUUID + "_" + Calendar.getInstance().getTimeInMillis() + ".wav"));
	        
	        if(mKeyCode != null) {
	        	entity.addPart("KC", new StringBody(mKeyCode));
	        }
	        
	        entity.addPart("UUID", new StringBody(mUUID));
	        // The frequency travels as decimal text, so 44100 is sent as "44100".
	        entity.addPart("F", new StringBody(Integer.toString(frequency)));
	        
		    httpPost.setEntity(entity);
	        
		    HttpResponse httpResponse = httpClient.execute(httpPost);
		    
		    HttpEntity result = httpResponse.getEntity();
		    
		    TQAudioSync audioSync;
		    String streamID = null;
		    int offset = 0;
            
            if (result != null) {
            	String jString = convertStreamToString(result.getContent());
                Log.d("WSNAP-AUDIO-SYNC", jString);

                try {
	            	JSONObject jsonResponse = new JSONObject(jString);
	            	int errorCode = jsonResponse.getInt("ERROR_CODE");
	            	// A positive ERROR_CODE marks a successful sync, while zero or a negative
	            	// value returns null. A missing ID or OFFSET throws JSONException, which is
	            	// caught below and also gives null.
	            	if(errorCode > 0) {
	            		streamID = jsonResponse.getString("ID");
		        		// OFFSET is read as an int and widened to the long field of TQAudioSync.
		        		offset = jsonResponse.getInt("OFFSET");
	            	}
	            	else return null;//c'est null pour indiquer que la reco (synchro audio) n'a pas abouti
	        	} catch (Exception e) {
	        		e.printStackTrace();
	        		return null;//c'est null pour indiquer que la reco (synchro audio) n'a pas abouti
	        	}
            } else {
            	Log.i("WSNAP-AUDIO-SYNC", "No Response...");
            	return null;//c'est null pour indiquer que la reco (synchro audio) n'a pas abouti
            }
            
            audioSync = new TQAudioSync(streamID, offset);
	    	return audioSync;
		} catch (Exception e) {
	    	e.printStackTrace();
		}
		
		return null;
	}

	
	/**
	 * Decodes the service's JSON reply into a Message. Its what field carries diff minus the
	 * server's TIME and TOM values. arg1 is RECOGNITION_OK with a TQImage, 3 with a TQVideo, or
	 * NO_RECOGNITION for a non-positive SERV_STATUS, no usable base entry or any parse failure.
	 */
	private Message parseResponse(String jString, byte[] data, int diff, String uuid) {

		JSONObject jsonResponse;
		Message m = new Message();
		
		try {
        	jsonResponse = new JSONObject(jString);
        	
        	int time=0;
        	int timeToMe=0;
        	
        	// TIME and TOM are optional: a missing or non-integer value falls back to 200 and 50
        	// respectively.
        	try {
        		time = jsonResponse.getInt("TIME");
        	} catch (JSONException e) {
        		time = 200;
        	}
        	
        	try {
        		timeToMe = jsonResponse.getInt("TOM");
        	} catch (JSONException e) {
        		timeToMe = 50;
        	}
        	
        	// For example, diff 900 with TIME 300 and TOM 100 gives 500; with both absent it is
        	// 900 - 200 - 50 = 650. It is set before the status checks, so NO_RECOGNITION replies
        	// carry it too.
        	m.what = diff - time - timeToMe;

        	// Only feeds the log line: 204800 bytes is 200 KB, and diff 1300 with TIME 300 gives
        	// 1000 ms, so the rate is 200 / 1.0 = 200 KB/s.
        	float taille = data.length/1024f;//en ko
    		float ms = ((float)diff-(float)time);//en ms
    		float rythme = taille/(ms/1000f);//en ko/s
    		Log.d("WSNAP", "Send : " + taille+" ko en " + ms/1000f + " s., soit une moyenne de " + rythme + " ko/s");
    		
    		// Required: if it is absent, getInt throws and the outer catch returns NO_RECOGNITION;
    		// zero and negative values both mean no match.
    		int SERV_STATUS = jsonResponse.getInt("SERV_STATUS");
    		if(SERV_STATUS < 0) {
    			m.arg1 = TQVideo.NO_RECOGNITION;
	        	return m;
    		}
    		if(SERV_STATUS == 0) {
    			m.arg1 = TQVideo.NO_RECOGNITION;
	        	return m;
    		}
    		
    		
    		ArrayList<TQImage> bdd_results = new ArrayList<TQImage>();
    		ArrayList<TQVideo> bdd_V_results = new ArrayList<TQVideo>();
        		
			JSONArray baseArray = jsonResponse.getJSONArray("BASE");
			
			for(int i = 0; i < baseArray.length(); i++) {
        		JSONObject base = baseArray.getJSONObject(i);
        		// Entries with a negative STATUS are skipped; every other entry must carry TYPE,
        		// TITLE, URL, SCORE, NAME and METADATA, or the whole reply becomes NO_RECOGNITION.
        		if(base.getInt("STATUS") < 0) {
        			continue;
        		}
        		
        		int BASE_TYPE = base.getInt("TYPE");
        		String reco_title = base.getString("TITLE");
                String reco_uri_to_link = base.getString("URL");
                int score = base.getInt("SCORE");
                // NAME is not used, but its absence makes the response invalid
                base.getString("NAME");
                
                Map<String,String> meta_map = new HashMap<String, String>();
                
                // Each METADATA element needs both key and value; a repeated key keeps the later
                // value.
                JSONArray metadataArray = base.getJSONArray("METADATA");
                
                for(int j = 0; j<metadataArray.length(); j++) {
                	JSONObject metadata = metadataArray.getJSONObject(j);
                	String key = metadata.getString("key");
                	String val = metadata.getString("value");
                	meta_map.put(key, val);
                }
                
                // TYPE 0 yields an image match with an empty image URL and TYPE 3 a video match;
                // entries of other types are parsed but dropped.
                if(BASE_TYPE == 0) {
	                TQImage bddResult = new TQImage(uuid, reco_title, reco_uri_to_link, "", score, data, meta_map);
	                bdd_results.add(bddResult);
                } else if(BASE_TYPE == 3) {
                	TQVideo bddResult = new TQVideo(uuid, reco_title, reco_uri_to_link, "", score, data, meta_map);
	                bdd_V_results.add(bddResult);
                }
			}
			
			// Image matches win over video, and videos are consulted only when no image entry
			// survived. With several matches the list is sorted by ascending score and its first
			// element, the lowest score, is sent.
			if(bdd_results.size() > 1) {
		    	Collections.sort(bdd_results);
		    	TQImage bddResult = bdd_results.get(0);
	    		m.arg1 = TQVideo.RECOGNITION_OK;
	    		Bundle bundle = new Bundle();
	    		bundle.putParcelable(TQImage.PARCELABLE_NAME, bddResult);
	    		m.setData(bundle);
			} else if(!bdd_results.isEmpty()){
	    		TQImage bddResult = bdd_results.get(0);
	    		m.arg1 = TQVideo.RECOGNITION_OK;
	    		Bundle bundle = new Bundle();
	    		bundle.putParcelable(TQImage.PARCELABLE_NAME, bddResult);
	    		m.setData(bundle);
	    	} else if(bdd_V_results.size() > 1) {
		    	Collections.sort(bdd_V_results);
		    	TQVideo bddResult = bdd_V_results.get(0);
	    		// Video matches are flagged with arg1 3 rather than RECOGNITION_OK, so a receiver
	    		// tells the kinds apart by arg1 and by the bundle key.
	    		m.arg1 = 3;
	    		Bundle bundle = new Bundle();
	    		bundle.putParcelable(TQVideo.PARCELABLE_NAME, bddResult);
	    		m.setData(bundle);
			} else if(!bdd_V_results.isEmpty()){
	    		TQVideo bddResult = bdd_V_results.get(0);
	    		m.arg1 = 3;
	    		Bundle bundle = new Bundle();
	    		bundle.putParcelable(TQVideo.PARCELABLE_NAME, bddResult);
	    		m.setData(bundle);
	    	} else {
            	// Reached when every base entry was skipped or had another TYPE, including an
            	// empty BASE array.
            	m.arg1 = TQVideo.NO_RECOGNITION;
            	return m;
            }
        	
		} catch (Exception e) {
			// Any JSON error maps to NO_RECOGNITION, including a body that is not JSON, such as
			// the "NULL" text convertStreamToString returns for a null stream.
			m.arg1 = TQVideo.NO_RECOGNITION;
        	return m;
		}
		
		return m;
		
	}
	
	/**
	 * Reads the whole stream as UTF-8 text in 1024-char chunks and closes it in the finally block
	 * even if reading fails; a null stream yields the literal text "NULL" instead of throwing.
	 */
	public String convertStreamToString(InputStream inputStream) throws IOException{
		if (inputStream != null) {
		    Writer writer = new StringWriter();

		    char[] buffer = new char[1024];
		    try {
		        Reader reader = new BufferedReader(
		                new InputStreamReader(inputStream, "UTF-8"), 8192);
		        int n;
		        while ((n = reader.read(buffer)) != -1) {
		            writer.write(buffer, 0, n);
		        }
		    } finally {
		        inputStream.close();
		    }
		    
		    return writer.toString();
		} else {        
			return "NULL";
		}
	}
	
	/**
	 * Multipart body over an in-memory stream that reports the caller-supplied byte count as its
	 * content length; both callers pass the full array size.
	 */
	private class InputStreamPart extends InputStreamBody {
		private int contentLength;
		
		public InputStreamPart(
				InputStream stream, int length, 
				String mimeType, String filename) {
			super(stream, mimeType, filename);
			this.contentLength = length;
		}

		@Override
		public long getContentLength() {
			return this.contentLength;
		}
	}
}
