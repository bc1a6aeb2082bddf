// Stand-in for the GarleLio banner/interstitial ad SDK: fetches nothing and answers "no ad" (hides the ad views, reports an error).
package com.garlelio;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

public class GarleLioLibrary {

	private final Activity mContext;

	private GarleLioLibrary(Activity context) {
		mContext = context;
	}

	public Activity getContext() {
		return mContext;
	}

	public static void addSmallBanner(Activity activity, String pid, int key, GarleLioOptions options,
			ImageView image, WebView webView) {
		noAd(key, options, image, webView);
	}

	public static void addInsterstitielBanner(Activity activity, String pid, int key, GarleLioOptions options,
			ImageView image, ImageButton close, WebView webView) {
		noAd(key, options, image, close, webView);
	}

	private static void noAd(int key, GarleLioOptions options, View... views) {
		for (View view : views) {
			if (view != null)
				view.setVisibility(View.GONE);
		}
		if (options != null && options.getGarleLioListener() != null)
			options.getGarleLioListener().onAdError(key);
	}
}
