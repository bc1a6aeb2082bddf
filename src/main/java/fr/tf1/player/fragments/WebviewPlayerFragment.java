/*
 * Plays a live stream inside an HTML5WebView. onCreateView builds the WebView and shows a loading
 * view in the container, and loadVideo asks GetLiveUrlPlayer for the stream URL. That URL arrives
 * later through liveUrlHandler, which swaps the loading view for the WebView layout and loads the
 * URL.
 */
package fr.tf1.player.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import fr.tf1.player.R;
import fr.tf1.player.views.utils.GetLiveUrlPlayer;
import fr.tf1.core.lib.utils.HTML5WebView;

public class WebviewPlayerFragment extends Fragment {

	private HTML5WebView mWebView;
	
	private FrameLayout mContainer;
	private float mDensity;
	private View mVideoProgressView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_webview_player, null);
		// Used to turn 8dp of padding into pixels; at density 2.0 that gives 16px.
		mDensity = getResources().getDisplayMetrics().density;
		mContainer = (FrameLayout) view.findViewById(R.id.webViewContainer);
		mVideoProgressView = inflater.inflate(
				R.layout.view_video_loading_progress, null);
		// The WebView is created and the URL request is started before the loading view goes into
		// the container. The handler replaces that view once the URL arrives.
		initWebView();
		mContainer.removeAllViews();
		mContainer.addView(mVideoProgressView);
		return view;
	}
	
	@SuppressLint("JavascriptInterface")
	private void initWebView() {
		mWebView = new HTML5WebView(getActivity());
		mWebView.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		int padding = (int) (8.0f * mDensity);
		// The padding goes on the HTML5WebView's own layout, which is the view the handler later
		// adds to the container.
		mWebView.getLayout().setPadding(padding, padding, padding, padding);
		
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedHttpAuthRequest(WebView view,
					HttpAuthHandler handler, String host, String realm) {
				// Every HTTP auth challenge is answered with these fixed credentials, whatever the
				// host or realm.
				handler.proceed("<username>", "<password>");

			}
		});

		loadVideo();
	}

	@SuppressWarnings("deprecation")
	public void loadVideo() {
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		GetLiveUrlPlayer.getUrl(getActivity(), liveUrlHandler);
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the fragment, so
	 * handleMessage runs there. msg.obj must be non-null, or the log call throws.
	 */
	private Handler liveUrlHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.e("Debug", "message : " + msg.obj.toString());
			// The loading view is removed and the HTML5WebView layout is added, not the bare
			// WebView.
			mContainer.removeAllViews();
			mContainer.addView(mWebView.getLayout());

			mWebView.loadUrl(msg.obj+"");
		}
	};

}
