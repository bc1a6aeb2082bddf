/*
 * Shows a single list row holding a configured WebView that loads one URL. The URL may be set
 * before or after the row exists: setUrl loads it straight away when the WebView is already built,
 * and otherwise getView loads it once it inflates the row.
 */
package fr.tf1.player.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;

import fr.tf1.player.R;

public class ActiveOperationAdapter extends BaseAdapter {

	Context mContext;
	
	WebView mWebView;
	String mUrl;
	
	public ActiveOperationAdapter(Context context) {
		mContext = context;
	}
	
	public int getCount() {
		return 1;
	}

	public WebView getItem(int position) {
		return mWebView;
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates and configures the WebView on the first call, or again if none is held; a
        // recycled row is reused as it is.
        if (convertView == null || mWebView == null) {
        	convertView = LayoutInflater.from(mContext).inflate(R.layout.item_active_operation, null);
	        mWebView = (WebView)convertView.findViewById(R.id.activeOperationWebview);
	        WebSettings settings = mWebView.getSettings();
			settings.setSaveFormData(true);
			settings.setJavaScriptEnabled(true);
			settings.setPluginState(WebSettings.PluginState.ON);
			settings.setBuiltInZoomControls(true);
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			
			mWebView.setWebChromeClient(new WebChromeClient());
			mWebView.setWebViewClient(new WebViewClient());
			mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        }

		// Reloads the current URL on every getView call, not only right after inflation.
		if (mWebView != null && mUrl != null) {
			Log.d("TF1", "Url to load in getView webview: "+mUrl);
			mWebView.loadUrl(mUrl);
		}
		
		return convertView;
	}
	
	public void setUrl(String urlToLoad) {
		mUrl = urlToLoad;
		
		if (mWebView != null) {
			mWebView.loadUrl(mUrl);
		}
	}
}
