/*
 * Fetches an HTML page on a background thread and rewrites parts of its script so that navigations
 * to three paths become calls on a Java bridge object. It then shows the rewritten page in a
 * WebView and tells a listener which launch path to take. Callers must set urlToLoad, type and the
 * listener before calling loadUrl or setContentOfUrl, because the worker thread and the timeout
 * read them. The loaded and cancel flags are shared by the worker thread, the WebViewClient, the
 * bridge callbacks and a five-second timeout. A bridge call marks the page loaded, while the
 * timeout sets cancel and falls back to onDefaultLaunch.
 */
package com.garlelio;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class GarleLioPubWebViewLoader {

	private static final String BASE_URL = "notreal/";

	private WebView webView;
	private GarleLioLibrary sdk;

	private String urlToLoad, type;
	private GarleLioWebViewListener garleLioWebViewListener;
	private boolean loaded = false, cancel = false;
	private Thread executionThread;

	/**
	 * urlClick is not stored; only the SDK and the WebView are kept.
	 */
	public GarleLioPubWebViewLoader(GarleLioLibrary sdk, WebView webView,
			String urlClick) {

		this.webView = webView;
		this.sdk = sdk;

	}
	
	/**
	 * A url equal to urlToLoad is fetched and rewritten through setContentOfUrl. Any other url
	 * goes straight into the WebView without rewriting. urlToLoad must already be set.
	 */
	public void loadUrl(String url) {
		
		if ( urlToLoad.equals(url)) {
			setContentOfUrl();	
		}
		else {
			webView.loadUrl(url);
		}
		
		
		
	}

	/**
	 * setContentOfUrl posts this to the UI thread before the rewritten HTML is loaded.
	 */
	private void applyWebClient() {
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
				if (!loaded) {

				}

			}

			// Once loaded is set, any new page start is handed to the click handling below and
			// then stopped, so the shown content stays in place.
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if (!loaded) {
					super.onPageStarted(view, url, favicon);
				} else {
					shouldOverrideUrlLoading(view, url);
					view.stopLoading();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// While not cancelled, only BASE_URL itself loads inside the WebView, and any
				// other URL is passed to the listener as a click and blocked. After cancel, all
				// navigation is blocked.
				if (!cancel) {

					if (BASE_URL.equals(url)) {
						return false;
					} else {
						garleLioWebViewListener.pubClickRequested(url);
						return true;
					}
				}
				return true;
			}

		});
	}

	public void setContentOfUrl() {
		executionThread = new Thread() {
			public void run() {

				// The WebViewClient is installed from the UI thread, so the call is posted rather
				// than made on this worker.
				sdk.getContext().runOnUiThread(new Runnable() {

					public void run() {
						applyWebClient();
					}
				});

				HttpClient client = new DefaultHttpClient();
				HttpGet request = new HttpGet(urlToLoad);

				Log.i("NXM", "Url pub : " + urlToLoad);
				HttpResponse response;
				try {
					response = client.execute(request);
					// A non-200 status or a missing entity loads nothing, so only the timeout
					// reports a result.
					if (response.getStatusLine().getStatusCode() != 200) {
					} else {

						// Pull content stream from response
						HttpEntity entity = response.getEntity();
						if (entity == null) {
						} else {

							InputStream inputStream = entity.getContent();
							// content stream to string
							String htmlContent = convertToString(inputStream);

							// cancel is checked again after the download, so a page whose timeout
							// has already fired is not shown.
							if (!cancel) {

								// This JavaScript busy-wait helper is placed ahead of the launch
								// function, and the rewritten showWebView path calls it to hold
								// the script for 400 ms.
								String sleepfunction = "function sleep(milliseconds) {"
										+ "var start = new Date().getTime();"
										+ "while(true) {"
										+ "	if ((new Date().getTime() - start) > milliseconds) {"
										+ "		break;" + "	}" + "}}";

								htmlContent = htmlContent.replace(
										"function launchWebView()",
										sleepfunction + " function launchWebView()");
								// Both spellings of the launch function name are matched. Each
								// replace does nothing when its text is absent.
								htmlContent = htmlContent
										.replace(
												"function lauchWebView()",
												sleepfunction
														+ " function lauchWebView()")
										.replace(
												"window.location = \"/showWebView\"",
												"window.JSInterface.showWebView(); sleep( 400 )")
										.replace(
												"window.location = \"/hideWebView\"",
												"window.JSInterface.hideWebView()")
										.replace(
												"window.location = \"/timerWebView\"",
												"window.JSInterface.timerWebView()");

								final String html = htmlContent;

								// The bridge is registered before the page loads, so the rewritten
								// calls on window.JSInterface resolve when the script runs.
								// BASE_URL as the base URL matches the check in
								// shouldOverrideUrlLoading.
								sdk.getContext().runOnUiThread(new Runnable() {

									@Override
									public void run() {
										webView.addJavascriptInterface(
												new JSInterface(), "JSInterface");
										webView.loadDataWithBaseURL(BASE_URL,
												html, "text/html", "UTF-8", null);
									}
								});
							}

						}
					}
				} catch (Exception e) {
				}

			}
		};
		executionThread.start();

		// wait up to five seconds for the page to report back
		final Thread startedThread = executionThread;
		// After 5000 ms this runs on the UI thread. If no bridge call has set loaded by then, it
		// sets cancel, interrupts the worker, stops loading and reports onDefaultLaunch.
		webView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!loaded) {
					cancel = true;
					startedThread.interrupt();
					webView.stopLoading();

					if (garleLioWebViewListener != null)
						garleLioWebViewListener.onDefaultLaunch(urlToLoad, type);
				}
			}
		}, 5000);

	}

	/**
	 * Page JavaScript calls these methods off the UI thread, so each method posts its work to the
	 * UI thread, where the flags and the WebView are touched.
	 */
	public class JSInterface {
		@JavascriptInterface
		public void showWebView() {

			sdk.getContext().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Log.e("NXM", "showWebView");
					if (!loaded && !cancel) {
						loaded = true;

						if (garleLioWebViewListener != null)
							garleLioWebViewListener.onDynamicLaunch(urlToLoad, type);
					}
				}
			});
		}

		@JavascriptInterface
		public void hideWebView() {
			sdk.getContext().runOnUiThread(new Runnable() {

				@Override
				public void run() {

					Log.e("NXM", "hideWebView");
					
					if (!loaded && !cancel) {
						loaded = true;
						// Removing the client means later navigations are no longer intercepted or
						// reported as clicks.
						webView.setWebViewClient(null);
						
						if (garleLioWebViewListener != null)
							garleLioWebViewListener.onDefaultLaunch(urlToLoad, type);
					}
				}
			});
		}

		@JavascriptInterface
		public void timerWebView() {

			sdk.getContext().runOnUiThread(new Runnable() {

				@Override
				public void run() {

					Log.e("NXM", "timerWebView");
					// Unlike the other two callbacks, this one ignores loaded, so it can still
					// confirm after showWebView has set it.
					if (!cancel) {
						loaded = true;

						if ( garleLioWebViewListener != null )
							garleLioWebViewListener.onDynamicLaunchConfirmed(urlToLoad, type);

					}
				}
			});
		}
	}

	/**
	 * Reads line by line and appends "\n" after each line, so a last line without a newline gains
	 * one. An IOException ends the loop, and the text read so far is returned.
	 */
	public String convertToString(InputStream inputStream) {
		StringBuffer string = new StringBuffer();
		String line = "";

		BufferedReader reader = new BufferedReader(new InputStreamReader(
				inputStream));

		try {
			while ((line = reader.readLine()) != null) {
				string.append(line + "\n");
			}
		} catch (IOException e) {
		}

		return string.toString();
	}

	public String getUrlToLoad() {
		return urlToLoad;
	}

	public void setUrlToLoad(String urlToLoad) {
		this.urlToLoad = urlToLoad;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}

	public void setGarleLioWebViewListener(
			GarleLioWebViewListener garleLioWebViewListener) {
		this.garleLioWebViewListener = garleLioWebViewListener;
	}

	public GarleLioWebViewListener getGarleLioWebViewListener() {
		return this.garleLioWebViewListener;
	}

}
