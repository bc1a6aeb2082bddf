/*
 * Fetches a page-skin ad description as JSON on a background thread, then applies it to a given
 * WebView and to three public color fields. The colors are normalized to "#"+hex and validated, so
 * either all three are set or all are null. On the UI thread, the "image" format renders an inline
 * HTML page with a link. Any other format loads the target URL and turns taps into a click that
 * fires tracking and opens clic. The handler receives empty message 0 when the work is done or
 * there is nothing to show, but not when the activity is finishing.
 */
package fr.tf1.core.lib.pub;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fr.tf1.core.lib.ChangeLog;
import fr.tf1.core.lib.R;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;

import obrerex.lib.utils.ObrerexLog;

import org.json.JSONException;
import org.json.JSONObject;

public class Habillage {

	/**
	 * Shared static colors, overwritten on every call; null means there are no valid skin colors.
	 */
	public static String colordate = null;
	public static String colorbulleton = null;
	public static String colorbulletoff = null;


	public static void buildHabillage(final Activity act,final WebView w,final String urlbanniere,final Handler h){
		new Thread(new Runnable() {
			// These Runnable fields carry the parsed JSON values from the worker thread into the
			// UI-thread runnable.
			private String format;
			private String target;
			private String clic;
			private String urltracking;

			public void run() {


				if (!act.getString(R.string.Activate_Pub).equals("TRUE")) {
					h.sendEmptyMessage(0);
				} 
				else {

					// A blocking fetch that runs on this worker thread.
					String data = ETF1_CoreHttpUtils.getJsonString(urlbanniere);
					ObrerexLog.d("publicite", "data : "+data);
					if (data != "" && data != null) {	
						try {
							JSONObject main = new JSONObject(data);
							colordate = main.getString("Color_date");
							colorbulleton =  main.getString("Color_bullet_on");
							colorbulletoff =  main.getString("Color_bullet_off");
							//Cleaning color
							colordate =  colordate.replaceAll("#", "");
							colordate = "#"+colordate;
							colorbulleton =  colorbulleton.replaceAll("#", "");
							colorbulleton = "#"+colorbulleton;
							colorbulletoff =  colorbulletoff.replaceAll("#", "");
							colorbulletoff = "#"+colorbulletoff;
							//Test color
							try{
								// parseColor throws on an invalid value, and one bad color clears
								// all three.
								Color.parseColor(colordate);
								Color.parseColor(colorbulleton);
								Color.parseColor(colorbulletoff);
							}
							catch(Exception e){
								colordate = null;
								colorbulleton = null;
								colorbulletoff = null;
								ObrerexLog.e("Habillage","color habillage wrong format "+e);
							}

							// format, target and clic are required, and a missing key lands in the
							// catch below; urltracking is optional.
							format =  main.getString("format");
							target =  main.getString("target");
							clic =  main.getString("clic");
							if(main.has("urltracking"))urltracking = main.getString("urltracking");
							else urltracking = null;
						} catch (JSONException e) {
							colordate = null;
							colorbulleton = null;
							colorbulletoff = null;
							h.sendEmptyMessage(0);
							return;
						}

						// If the activity is finishing, the UI work is skipped and the handler
						// gets no message.
						if(!act.isFinishing())act.runOnUiThread(new Runnable() {
							public void run() {
								new ChangeLog(act);

								w.getSettings().setPluginState(WebSettings.PluginState.ON);
								w.getSettings().setJavaScriptEnabled(true);

								if(format.equals("image")){
									// clic and target are HTML-escaped before being placed in
									// attributes, so quotes or ampersands cannot break the markup.
									String s = "<html lang=\"fr\"><head><meta http-equiv=\"content-type\" content=\"text/html; charset=iso-8859-1\"><title>Acme Publicite</title></head><body style=\"margin: 0\"><a href=\""+TextUtils.htmlEncode(clic)+"\"><img src=\""+TextUtils.htmlEncode(target)+"\" alt=\"Publicite\" align=\"middle\" width=\"100%\"></a></body></html>";

									w.setVisibility(View.VISIBLE);	
									w.setWebViewClient( new WebViewClient(){
										@Override
										public void onPageFinished(WebView view, String url)
										{
											super.onPageFinished(view, url);
											w.setVisibility(View.VISIBLE);
										}

										@Override
										public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
											super.onReceivedError(view, errorCode, description, failingUrl);
											// A load error hides the skin and clears the colors so
											// that they are not applied.
											w.setVisibility(View.GONE);
											colordate = null;
											colorbulleton = null;
											colorbulletoff = null;
										}

										@Override
										public boolean shouldOverrideUrlLoading(WebView view, String url) {
											try{
												// A link click first fires the tracking request on
												// its own thread when urltracking exists, then opens
												// the link externally.
												if(urltracking!=null){
													(new Thread(new Runnable() {
														public void run() {
															ETF1_CoreHttpUtils.getJsonString(urltracking);
														}
													})).start();
												}
												Intent myIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(url));
												act.startActivity(myIntent);
											}
											catch(Exception e){}
											return true;
										}
									});		
									// The handler is notified as soon as loading starts, not when
									// the page finishes.
									w.loadDataWithBaseURL(null,s, "text/html", "utf-8", null);
									h.sendEmptyMessage(0);
								}
								else{

									// The remote page is loaded directly. Touches go to the
									// gesture detector and return false, so the WebView still
									// scrolls, and a single tap triggers performClick.
									w.loadUrl(target);
                  w.setVisibility(View.VISIBLE);
                  final GestureDetector gd = new GestureDetector(act, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                      w.performClick();
                      return false;
                    }
                  });
                  w.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent e) {
                      gd.onTouchEvent(e);
                      return false;
                    }
                  });
                  w.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View arg0) {
                      try{
                        (new Thread(new Runnable() {
                          public void run() {
                            ETF1_CoreHttpUtils.getJsonString(urltracking);
                          }
                        })).start();
                        Intent myIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(clic));
                        act.startActivity(myIntent);
                      }
                      catch(Exception e1){}
                    }
                  });
									h.sendEmptyMessage(0);
								}

							}
						});
					}
					else{
						h.sendEmptyMessage(0);
					}
				}
			}
		}).start(); 
	}
}
