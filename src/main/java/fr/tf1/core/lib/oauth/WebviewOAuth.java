/*
 * A WebView that runs the OAuth login page: initAccess configures it, loads the authorization URL
 * and watches navigation for the redirect URL. When that URL appears, the code in its query is
 * handed to IWebviewOAuth.onUserAccessGranted, a value OAuthUtils.getAccessToken can exchange for
 * a token, and the view hides itself.
 */
package fr.tf1.core.lib.oauth;

import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import obrerex.lib.utils.ObrerexLog;

public class WebviewOAuth extends WebView {

	public WebviewOAuth(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WebviewOAuth(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WebviewOAuth(Context context) {
		super(context);
	}

	public void initAccess(final IWebviewOAuth listener) {
		initAccess(listener, null, null, null);
	}

	/**
	 * Turns on JavaScript, plugins and DOM storage for the login page. The listener must be
	 * non-null, because onPageFinished calls finishLoading without a check. program is added only
	 * when non-empty; function and deviceID are always appended.
	 */
	public void initAccess(final IWebviewOAuth listener, String program, String function, String deviceID) {
		WebSettings webSettings = this.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setDomStorageEnabled(true);

		this.setWebChromeClient(new WebChromeClient());

		this.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				listener.finishLoading();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				ObrerexLog.e("WebviewOAuth", "overrideUrl : " + url);
				if (url.startsWith(OAuthConstants.redirectUrl)) {
					// Strips the redirect prefix and the query key: redirectUrl + "?code=abc"
					// leaves abc.
					String code = url.replace(OAuthConstants.redirectUrl, "").replace("?code=", "");
					ObrerexLog.e("WebviewOAuth", "manage redirect, code received : " + !code.isEmpty());
					if (listener != null) {
						listener.onUserAccessGranted(code);
					}
					WebviewOAuth.this.setVisibility(View.GONE);
					return false;
				}

				// Every other link is loaded inside this same view, and returning true stops the
				// default handling.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				ObrerexLog.e("WebviewOAuth", "onReceivedSslError : " + error);
				// Certificate errors cancel the load instead of proceeding.
				handler.cancel();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				ObrerexLog.e("WebviewOAuth", "onReceivedError : " + errorCode + " desc : " + description + " failingurl : " + failingUrl);
			}
		});

		Log.e("CoreOauthActivity", "program : " + program + ", function : " + function + ", device : " + deviceID);
		String url = OAuthConstants.requestTokenURL + (TextUtils.isEmpty(program) ? "" : "&program=" + program) + "&fct=" + function + "&device=" + deviceID;
		this.loadUrl(url);
	}

	public interface IWebviewOAuth {
		public void onUserAccessGranted(String code);

		public void finishLoading();
	}
}
