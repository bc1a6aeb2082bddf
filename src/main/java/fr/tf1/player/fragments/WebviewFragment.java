/*
 * Shows the web page whose URL comes in the fragment arguments, in a WebView with a progress
 * spinner and an error view that the WebViewClient callbacks switch between. onCreateView reads
 * the arguments, wires or hides the close button, hides the tablet Twitter panel and then calls
 * loadWebview. Whenever a page on the same host as the starting URL finishes, the URL returned by
 * OAuthUtils is loaded into the same WebView. onDestroyView notifies an IOpsListener host when the
 * fragment was opened as an OPS detail, and shows the Twitter panel again.
 */
package fr.tf1.player.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import fr.tf1.core.lib.oauth.OAuthUtils;
import fr.tf1.player.Constants;
import fr.tf1.player.R;
import fr.tf1.player.tablet.IOpsListener;
import fr.tf1.player.tablet.TabletMainActivity;

public class WebviewFragment extends Fragment {

	/**
	 * Argument keys: EXTRA_URL is the page to load, EXTRA_IS_OPS defaults to false and
	 * EXTRA_HAS_DETAIL defaults to true when absent.
	 */
	public static final String EXTRA_URL = "EXTRA_URL";
	public static final String EXTRA_IS_OPS = "EXTRA_IS_OPS";
	public static final String EXTRA_HAS_DETAIL = "EXTRA_HAS_DETAIL";
	
	private View mMainView;
	private WebView mWebView;
	private View mCloseView;
	private ProgressBar mProgressView;
	private View mErrorView;
	private String mUrl;
	private boolean mHasDetail;
	private boolean mIsDetailOPS;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mMainView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_webview,null);

		mWebView = (WebView) mMainView.findViewById(R.id.webView);
		mCloseView = mMainView.findViewById(R.id.close);
		mProgressView = (ProgressBar) mMainView.findViewById(R.id.progress);
		mErrorView = mMainView.findViewById(R.id.error);
		// getArguments() must be non-null here; a missing URL leaves mUrl null, and loadWebview
		// then loads nothing.
		mUrl = getArguments().getString(EXTRA_URL, null);
		mIsDetailOPS = getArguments().getBoolean(EXTRA_IS_OPS, false);
		mHasDetail = getArguments().getBoolean(EXTRA_HAS_DETAIL, true);

		// With a detail the close button acts as a back press, which removes this fragment;
		// without one it is hidden.
		if (!mHasDetail) {
			mCloseView.setVisibility(View.GONE);
		} else {
			mCloseView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().onBackPressed();
				}
			});
		}
		
		// The Twitter panel stays hidden for as long as this view exists and is made visible again
		// in onDestroyView.
		if (getActivity() != null && getActivity() instanceof TabletMainActivity) {
			((TabletMainActivity)getActivity()).gonifyTwitter();
		}

		loadWebview();

		return mMainView;

	}

	@Override
	public void onDestroyView() {
		
		// Only fragments opened with EXTRA_IS_OPS true report the close to the host.
		if (mIsDetailOPS && getActivity() != null && getActivity() instanceof IOpsListener) {
			((IOpsListener)getActivity()).onOpsFullScreenClosed();
		}
		
		super.onDestroyView();
		if (getActivity() != null && getActivity() instanceof TabletMainActivity) {
			((TabletMainActivity)getActivity()).makeVisibleTwitter();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadWebview() {

		// An empty or null URL skips all setup, so no client is attached and the views keep their
		// layout visibility.
		if (!TextUtils.isEmpty(mUrl)) {
			// The WebView stays hidden behind the spinner until the first onPageFinished.
			mWebView.setVisibility(View.GONE);
			mProgressView.setVisibility(View.VISIBLE);
			WebSettings settings = mWebView.getSettings();
			settings.setBuiltInZoomControls(true);
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			settings.setSaveFormData(true);
			settings.setJavaScriptEnabled(true);

			mWebView.setWebChromeClient(new WebChromeClient());

			mWebView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					
					super.onPageFinished(view, url);
					
					// This runs for every finished page, so it also clears an error view left by
					// an earlier failed load.
					mProgressView.setVisibility(View.GONE);
					mErrorView.setVisibility(View.GONE);
					mWebView.setVisibility(View.VISIBLE);

					// The OAuth URL is only pushed to http or https pages whose host matches the
					// starting URL, so pages on other hosts never receive it.
					if (isSameHostAsInitialUrl(url)) {
						String urljavascript = OAuthUtils.getInstance().generateUrlSendUser(getActivity());
						if (urljavascript != null) {
							mWebView.loadUrl(urljavascript);
						}
					}
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					boolean sendIntent = true;
					// An exact, case-insensitive match on the connect redirect URL closes the
					// fragment, and returning true stops the WebView from loading it. Every other
					// URL gets the default handling.
					if ( url != null && (Constants.CONNECT_HOST + Constants.TWITTER_REDIRECT_CONNECTION).equalsIgnoreCase(url) ) {
						getActivity().onBackPressed();
						sendIntent = false;
					} else {
						sendIntent = super.shouldOverrideUrlLoading(view, url);
					}
					return sendIntent;
				}

				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
					// A load error swaps the WebView out for the error view.
					mProgressView.setVisibility(View.GONE);
					mErrorView.setVisibility(View.VISIBLE);
					mWebView.setVisibility(View.GONE);
				}
			});

			mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			settings.setDomStorageEnabled(true);

			mWebView.loadUrl(mUrl);
		}

	}

	/**
	 * Hosts are compared case-insensitively, and the finished page must use http or https. A page
	 * with an ftp scheme fails even on the same host, and a URL without a host fails because
	 * equalsIgnoreCase(null) is false.
	 */
	private boolean isSameHostAsInitialUrl(String url) {
		if (url == null || mUrl == null) {
			return false;
		}
		Uri base = Uri.parse(mUrl);
		Uri page = Uri.parse(url);
		String scheme = page.getScheme();
		return base.getHost() != null
				&& base.getHost().equalsIgnoreCase(page.getHost())
				&& ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
	}

}
