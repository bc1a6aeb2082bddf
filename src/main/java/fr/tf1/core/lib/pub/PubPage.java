/*
 * Activity that loads one URL, passed in the intent, into a JavaScript-enabled WebView, and shows
 * or hides a loading spinner from the WebView client's page-start and page-finish callbacks.
 */
package fr.tf1.core.lib.pub;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fr.tf1.core.lib.CoreActivity;
import fr.tf1.core.lib.R;
import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;

/**
 * Shows the web page of the "url" extra (layout pubpage), with a spinner while it loads.
 */
public class PubPage extends CoreActivity {

	public static final String EXTRA_URL = "url";

	protected WebView webview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pubpage);
		// The spinner is final so the anonymous client below can capture it; it must exist in the
		// pubpage layout, because the callbacks use it without a null check.
		final View spinner = findViewById(R.id.loading_spinner);
		webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				spinner.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				spinner.setVisibility(View.GONE);
			}
		});
		// Without the extra, the WebView stays empty and the spinner keeps whatever visibility the
		// layout gives it.
		String url = getIntent().getStringExtra(EXTRA_URL);
		if (url != null)
			webview.loadUrl(url);
	}

	@Override
	public ETF1_CoreUIUtils createNavigation() {
		// This page has no navigation.
		return null;
	}

}
