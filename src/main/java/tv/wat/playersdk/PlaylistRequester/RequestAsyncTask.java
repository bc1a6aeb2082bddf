package tv.wat.playersdk.PlaylistRequester;

import static tv.wat.playersdk.constants.DebugConstants.LOG_FORCE_GLOBAL;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import tv.wat.playersdk.Player;
import tv.wat.playersdk.listeners.RequestAsyncListener;
import tv.wat.playersdk.parsing.xml.SAXXMLHandler;

/**
 * Downloads a playlist by HTTP POST on a background thread, parses it with SAX, then reports
 * either the parsed map or an error to every registered listener on the UI thread.
 */
public class RequestAsyncTask extends AsyncTask<String, Void, HashMap<String, Object>> {

	private static final int	LOG_LEVEL_LOCAL	= 2;
	/**
	 * The effective level is the larger of the global override and the local level; with the
	 * global value at 0 this gives 2.
	 */
	private static final int	LOG_LEVEL		= LOG_FORCE_GLOBAL > LOG_LEVEL_LOCAL ? LOG_FORCE_GLOBAL : LOG_LEVEL_LOCAL;
	private static final String	LOG_TAG			= Player.class.getSimpleName();

	private ArrayList<RequestAsyncListener>	mListeners	= null;
	private SAXXMLHandler					mSaxHandler	= null;
	private boolean							mError		= false;

	public RequestAsyncTask() {
		mListeners = new ArrayList<RequestAsyncListener>();
	}

	@Override
	protected HashMap<String, Object> doInBackground(String... params) {
		// Only the first parameter is used, and it must be present. The result is null when the
		// download failed, because the handler is then never created.
		requestPlayListWithId(params[0]);
		return getJson();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// Listeners are called in registration order, and one added twice is called twice.
		for (int i = 0; i < mListeners.size(); i++) {
			mListeners.get(i).onPreExecute();
		}
	}

	@Override
	protected void onPostExecute(HashMap<String, Object> result) {
		super.onPostExecute(result);

		// An error wins over any partial result. Listeners then get only onError and never
		// onPostExecute.
		if (mError == true) {
			sendErrorToListeners();
		} else {
			for (int i = 0; i < mListeners.size(); i++) {
				mListeners.get(i).onPostExecute(result);
			}
		}
	}

	/**
	 * Register a {@link RequestAsyncListener}.
	 * 
	 * @param listener
	 *            The listener.
	 */
	public void addListener(final RequestAsyncListener listener) {
		mListeners.add(listener);
	}

	/**
	 * Unregister a {@link RequestAsyncListener}.
	 * 
	 * @param listener
	 *            The listener.
	 */
	public void remo(final RequestAsyncListener listener) {
		mListeners.remove(listener);
	}

	/**
	 * Request the playlist at the given url and parse it.
	 * 
	 * @param url
	 *            The playlist url.
	 */
	public void requestPlayListWithId(String url) {

		// Get XML string from the given url.
		String xmlString = getXmlFromUrl(url);

		// The download failed and the error flag is already set.
		if (xmlString == null) {
			// Returning here leaves mSaxHandler null, so getJson() yields null.
			return;
		}

		// Create the XML reader using the SAX factory.
		XMLReader xmlReader;
		try {
			// The handler matches elements by local name, which SAX reports only with namespace
			// processing on.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			xmlReader = factory.newSAXParser().getXMLReader();
			// This must run before parse() to take effect. A reader that rejects these features
			// still parses, with its defaults.
			disableExternalEntities(xmlReader);

			// Instantiate the SAX handler class.
			mSaxHandler = new SAXXMLHandler();

			xmlReader.setContentHandler(mSaxHandler);
			xmlReader.parse(new InputSource(new StringReader(xmlString)));

		} catch (SAXException e) {
			Log.v(LOG_TAG, e.toString());
			mError = true;
		} catch (ParserConfigurationException e) {
			Log.v(LOG_TAG, e.toString());
			mError = true;
		} catch (IOException e) {
			Log.v(LOG_TAG, e.toString());
			mError = true;
		}

	}

	/**
	 * Turn off resolution of external entities where the reader supports it.
	 * 
	 * @param xmlReader
	 *            The reader to configure.
	 */
	private void disableExternalEntities(XMLReader xmlReader) {
		try {
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			Log.v(LOG_TAG, e.toString());
		}
	}

	/**
	 * Get the XML datas for the given url.
	 * 
	 * @param url
	 *            The playlist url.
	 * @return The playlist as a String.
	 */
	private String getXmlFromUrl(String url) {
		String xml = null;
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			// The status code is not inspected, so whatever body comes back is handed to the
			// parser.
			httpPost.addHeader("accept", "vnd.tf1.mytf1iptv.v5+xml");
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			xml = EntityUtils.toString(httpEntity);
		} catch (UnsupportedEncodingException e) {
			Log.v(LOG_TAG, e.toString());
			mError = true;
		} catch (ClientProtocolException e) {
			Log.v(LOG_TAG, e.toString());
			mError = true;
		} catch (IOException e) {
			Log.v(LOG_TAG, e.toString());
			mError = true;
		} catch (Exception e) {
			Log.v(LOG_TAG, e.toString());
			mError = true;
		}
		return xml;
	}

	public HashMap<String, Object> getJson() {
		// This is null if no download succeeded. If parsing failed midway, it may hold partial
		// data while mError is set.
		return mSaxHandler != null ? mSaxHandler.getJsonObject() : null;
	}

	private void sendErrorToListeners() {
		for (int i = 0; i < mListeners.size(); i++) {
			mListeners.get(i).onError();
		}
	}

}
