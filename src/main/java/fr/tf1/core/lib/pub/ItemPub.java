/*
 * Downloads an ad XML response over HTTP, reduces it to a single well-formed document, and turns
 * each usable media file under each VAST InLine ad into a PubVideo appended to pubList. fromURL
 * runs the download and parsing in an AsyncTask but waits on it with get(), so by the time it
 * returns the list is filled and the same instance is handed back. Parsing errors are caught at
 * each nesting level, so a bad ad, creative or media entry is logged and skipped while the rest
 * are still read.
 */
package fr.tf1.core.lib.pub;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xml.sax.SAXException;
import com.androidquery.util.XmlDom;

/**
 * this class serve to get the list of PubVideo that will be shown
 */
public class ItemPub implements Serializable {
	/**
	 * Accumulates results: fromURL only appends, so calling it twice on one instance adds to the
	 * earlier entries.
	 */
	private ArrayList<PubVideo> pubList = new ArrayList<PubVideo>();
	
	public ArrayList<PubVideo> getPubList() {
		return pubList;
	}

	public void setPubList(ArrayList<PubVideo> pubList) {
		this.pubList = pubList;
	}
	/**
	 * takes a url and tries to download pub video details from it,
	 * if details exist it fills the pubList otherwise it leaves it empty 
	 * @param url string contain url of a to xml file
	 * */
	public ItemPub fromURL(String url) throws InterruptedException, ExecutionException, SAXException{
		// Declared final so the anonymous task below can use it.
		final   HttpGet httpGet =  new HttpGet(url);
		// execute().get() starts the task and makes the calling thread wait for doInBackground to
		// finish; get() is where InterruptedException and ExecutionException reach the caller.
		XmlDom dom =  new AsyncTask<Void, Void, XmlDom>() {
			@Override
			protected XmlDom doInBackground(Void... params) {
				 
				DefaultHttpClient httpClient = new DefaultHttpClient();
		        try {
		            HttpResponse response = httpClient.execute(httpGet);
		            if(response!=null)
		            {
		            	String strXml = EntityUtils.toString(response.getEntity());
		            	// Without DOTALL, '.' stops at line ends, so only comments that open and
		            	// close on one line are removed.
		            	String regexComment = "<!--.*?-->";
		            	strXml = strXml.replaceAll(regexComment , "");
		            	strXml = strXml.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "");
		            	// Removing the declaration and wrapping the text in one ROOT element gives
		            	// the parser a single root even when several VAST elements come back to
		            	// back.
		            	strXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT>"+strXml+"</ROOT>";
		            	// Drops each span from "<A" to the nearest "</A>" on the same line before
		            	// parsing.
		            	String regex = "<A.*?</A>" ;
		            	strXml = strXml.replaceAll(regex , "");
		            	XmlDom doc = new XmlDom(strXml);
		            	List<XmlDom> listtemp = doc.children("VAST");
		            	for(XmlDom item : listtemp){
		            		try{
		            			// Impression URLs are read once per VAST element and copied into
		            			// each PubVideo built from its creatives.
		            			List<XmlDom>  impression = item.child("Ad").child("InLine").children("Impression");
		            			List<XmlDom>  listcreative = item.child("Ad").child("InLine").child("Creatives").children("Creative");
		            			for(XmlDom itemcreative : listcreative){
		            				try{
		            					// Any exception while reading this creative, such as a
		            					// duration that doesn't parse, skips the creative along
		            					// with all its media files.
		            					String click = itemcreative.child("Linear").child("VideoClicks").text("ClickThrough");
		            					String durationstring = itemcreative.child("Linear").text("Duration");
		            					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		            					// duration is given as HH:mm:ss, count it in seconds
		            					Date durationDate = sdf.parse(durationstring);
		            					// Converts the parsed time of day into seconds, e.g.
		            					// "00:01:15" gives 0*3600 + 1*60 + 15 = 75.
		            					int duration = durationDate.getHours() * 3600 + durationDate.getMinutes() * 60 + durationDate.getSeconds();
		            					List<XmlDom> listmedia = itemcreative.child("Linear").children("MediaFiles");
		            					for(XmlDom itemmedia : listmedia){
		            						try{
		            							String media = itemmedia.text("MediaFile");
		            							if(!media.contains("NO.MEDIA")){
		            								PubVideo vid = new PubVideo();
		            								vid.setClickThroughUrl(click);
		            								for(XmlDom impressionDom : impression){
		            									vid.addImpressionUrl(impressionDom.text());
		            								}
		            								vid.setWatId(media);
		            								vid.setDuration(duration);
		            								// Stamps the creation time in epoch milliseconds.
		            								vid.setCreatedDate(new Date().getTime());
		            								pubList.add(vid);
		            							}
		            						}catch(Exception e){
		            							e.printStackTrace();
		            						}
		            					}
		            				}catch(Exception e){
		            					e.printStackTrace();
		            				}
		            			}
		            		}catch(Exception e){
		            			e.printStackTrace();
		            		}
		            	}
		            }
		        }
		        catch (ClientProtocolException e) {
		        	e.printStackTrace();
		        }
		        catch (IOException e) {
		        	e.printStackTrace();
		        }
		        catch (IllegalStateException e){
		        	e.printStackTrace();
		        }
		        catch (SAXException e){
		        	e.printStackTrace();
		        }
		        // Results go into pubList as a side effect, so the value handed back through get()
		        // is null on every path.
		        return null;
			}
		}.execute().get();
		// Reached only after get() has waited for the task, so pubList already holds the ads
		// parsed from this url.
		return this;
	}
}
