/*
 * A LinearLayout that hosts one ad banner and sizes itself according to whether the ad succeeds or
 * fails. buildView picks one of three modes from string resources. With both flags off, the view
 * collapses to 0x0. With the second flag on, it inflates a layout with img and webViewSimple views
 * and hands them to the ad library, whose listener collapses the view on error or close. Otherwise
 * it loads a composed ad URL in its own WebView; the view starts collapsed and expands to a
 * computed banner size only once the page content has been checked. The error field is shared by
 * the WebViewClient callbacks and the JavaScript bridge so that a failed load is never expanded
 * later.
 */
package fr.tf1.core.lib.pub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlelio.GarleLioLibrary;
import com.garlelio.GarleLioListener;
import com.garlelio.GarleLioOptions;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.R;
import fr.tf1.core.lib.utils.DecoderUrl;

import obrerex.lib.utils.ObrerexLog;

public class Banniere extends LinearLayout {

	/**
	 * Set true by onReceivedError and reset only at the start of WebView mode; while true,
	 * page-finish and bridge callbacks do not expand the view.
	 */
	private boolean error;
	public Banniere(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Banniere(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Banniere(Context context) {
		super(context);
	}

	@SuppressWarnings("deprecation")
	public void buildView(final String url,final Activity act,final String key){	
		setTag("pub");
		// When both flags are "TRUE", the ad-library branch below wins.
		if(!act.getString(R.string.Activate_Pub).equals("TRUE") && !act.getString(R.string.Activate_SFRPub).equals("TRUE")){
			setLayoutParams(new LinearLayout.LayoutParams(0, 0));
		}
		else if(act.getString(R.string.Activate_SFRPub).equals("TRUE")){
				addView(LayoutInflater.from(getContext()).inflate(R.layout.pub_sfr,null),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				GarleLioOptions options = new GarleLioOptions();
				options.setAdServerUrl("http://"+(act.getString(R.string.tag_application).equals("android-smartphone")? act.getString(R.string.AD_ServerURLandroidsph): act.getString(R.string.AD_ServerURLandroidtab)));
				options.setGarleLioListener(new GarleLioListener() {

					@Override
					public void onAdSuccess(int code) {
					}

					@Override
					public void onAdFinished(int code) {
					}

					@Override
					public void onAdError(int code) {
						setLayoutParams(new LinearLayout.LayoutParams(0, 0));
					}

					@Override
					public void onAdDefault(int code) {
					}

					@Override
					public void onAdClosed(int code) {
						setLayoutParams(new LinearLayout.LayoutParams(0, 0));
					}
				});
				int keyint = 0;
				try{	
					keyint =Integer.parseInt(url.replace("http://"+ (getContext().getString(R.string.tag_application).contains("tablet") ? getContext().getString(R.string.AD_ServerURLandroidtab) : getContext().getString(R.string.AD_ServerURLandroidsph)), ""));
				}catch(Exception e){e.printStackTrace();}
				GarleLioLibrary.addSmallBanner(act, act.getString(R.string.AD_SFR_PID), keyint, options, (ImageView) findViewById(R.id.img), (WebView) findViewById( R.id.webViewSimple ));

		}//Test SFR pub
		else{
			error = false;
			// The view starts collapsed, so nothing shows until the content has been confirmed.
			setLayoutParams(new LinearLayout.LayoutParams(0, 0));
			final WebView webView = new WebView(getContext());
			addView(webView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			//Config Web view
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			webView.getSettings().setJavaScriptEnabled(true);

			Display display =act.getWindowManager().getDefaultDisplay();
			int widthget = display.getWidth();
			int heightget = display.getHeight();

			final int widthapply;
			final int heightapply;

			// In portrait, the banner is full width at a 640:100 ratio, e.g. 720 wide gives
			// 720*100/640 = 112 high. In landscape, it is capped at 1024x90 and otherwise keeps
			// 1024:90, e.g. 800 wide gives 70 high.
			if (widthget<heightget) {
				heightapply = (widthget*100)/640;
				widthapply = widthget;
			} else {
				if(widthget> 1024)
				{
					widthapply = 1024;
					heightapply = 90;
				}
				else{
					widthapply = widthget;
					heightapply = (widthget*90)/1024;
				}
			}

			// The bridge is registered only on API 17 and above, where @JavascriptInterface
			// exposes methods; older versions expand directly in onPageFinished.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) webView.addJavascriptInterface( new Object() {
				@JavascriptInterface
				public void processHTML( String html )
				{
					// This exact string is what the injected script produces for an empty
					// document. Bridge calls arrive off the UI thread, so every layout change is
					// posted back to it.
					if (html.equals("<head><head></head><body></body></head>") ) {      	
						post(new Runnable() {
							public void run() {
								setLayoutParams(new LinearLayout.LayoutParams(0, 0));
							}
						});
					}
					else if (html.contains("empty.gif")){
						act.runOnUiThread(new Runnable() {
							public void run() {	
								setLayoutParams(new LinearLayout.LayoutParams(0, 0));
							}
						});
					}			
					else if(!error){
						act.runOnUiThread(new Runnable() {
							public void run() {	

								setLayoutParams(new LinearLayout.LayoutParams(widthapply, heightapply));
							}
						});
					}
				}
			}, "HTMLOUT");

			// The BEARER value is lowercase "wifi" or "3g"; if the lookup fails, it stays "3g".
			String temp = "3g";
			try{
				ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
				if (cm.getActiveNetworkInfo() == null) {
					temp = "3g";			                
				}
				else {
					temp = cm.getActiveNetworkInfo().getTypeName().equals("WIFI")?"wifi":"3g";
				}
			}
			catch(Exception e){
			}

			final String type = temp;	
			// Everything after the first "ANDROID" (7 characters) is encoded and put back;
			// replaceAll treats that text as a regular expression.
			String tochange = url.substring(url.indexOf("ANDROID")+7, url.length());
			String replacement = DecoderUrl.encode(tochange);
			String s = url.replaceAll(tochange, replacement);

			String msg;

			// Both URL forms add a random number up to 2e9, "@"+key, MEDIA and BEARER. The
			// targeting parameter is added only when all three Configuration flags are set;
			// otherwise this scheme adds an exclusion list and LEGAL=jeunesse.
			if(getContext().getString(R.string.tag_scheme_application).equals("mytfou")){
				msg =  s+ "/" +Math.round(Math.random() * 2000000000) +"@"+key+"?EXCEPTION=&MEDIA="+(getContext().getString(R.string.tag_application).contains("tablet") ? "tablette" : "mobile")+"&BEARER="+type+"&LEGAL=jeunesse"+(Configuration.is4G&&Configuration.isVODActive&&Configuration.isBouyguesCampagneActive?"&CIBLAGE=bt4g":"&RM_Exclude=49020701,01020101");
			}
			else{
				msg =  s+ "/" +Math.round(Math.random() * 2000000000) +"@"+key+"?EXCEPTION=&MEDIA="+(getContext().getString(R.string.tag_application).contains("tablet") ? "tablette" : "mobile")+"&BEARER="+type+"&LEGAL="+(Configuration.is4G&&Configuration.isVODActive&&Configuration.isBouyguesCampagneActive?"&CIBLAGE=bt4g":"");
			}
			ObrerexLog.e("tagweb","message1 "+msg+" user "+webView.getSettings().getUserAgentString());
			setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

			Log.e("pub", "msg pub bann "+msg);
			webView.loadUrl(msg);
			webView.setWebViewClient(new WebViewClient(){
				@Override
				public void onPageFinished(WebView view, String url)
				{
					super.onPageFinished(view, url);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
						// Sends the page's inner HTML to the bridge wrapped in "<head>…</head>",
						// so an empty page yields the exact string tested in processHTML.
						webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
					} else if (!error) {
						setLayoutParams(new LinearLayout.LayoutParams(widthapply, heightapply));
					}
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					// error is set before collapsing, so a bridge callback that arrives later
					// cannot expand the banner again.
					error = true;
					super.onReceivedError(view, errorCode, description, failingUrl);
					setLayoutParams(new LinearLayout.LayoutParams(0, 0));
				}
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					try{
						ObrerexLog.e("tagweb","message2"+url);

						// Every link, whether tel:, market or other, opens in an external
						// activity; returning true keeps the banner from navigating, and a failure
						// to start is ignored.
						if(url.startsWith("tel:")){
							Intent myIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(url));
							act.startActivity(myIntent);
						}
						else if(url.startsWith("market")){

							Intent myIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(url));
							act.startActivity(myIntent);
						}
						else{
							Intent myIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(url));
							act.startActivity(myIntent);
						}
					}
					catch(Exception e){}
					return true;
				}
			});			      	       
		}
	}
}
