/*
 * Shows the page named by the EXTRA_AD_URL intent extra in a WebView that fills the activity, and
 * closes if that extra is missing or a page fails to load. A custom WebViewClient shows a progress
 * view on the refresh menu item while a page loads and shows or hides the forward and back items
 * to match the WebView history. The menu item fields are only set in onPrepareOptionsMenu, so the
 * helpers that touch them check for null. Phone and store links go to external apps, and the back
 * key steps back through the WebView history before it closes the activity.
 */
package tv.wat.playersdk;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class AdvertisingActivity extends FragmentActivity {

	/** Log tag for LogCat */
	private final static String LOG_TAG = AdvertisingActivity.class.getSimpleName();
	private final static int LOG_LEVEL_LOCAL = Log.VERBOSE;
	/**
	 * Log.VERBOSE is 2 and Log.WARN is 5, so with this level both the verbose checks (2 >= 2) and
	 * the warning check (2 <= 5) pass and every log call runs.
	 */
	private final static int LOG_LEVEL = LOG_LEVEL_LOCAL;

	/** Allows configuration of the AdvertisingActivity */
	public final static String EXTRA_AD_URL = "extraAdURL";

	private String mURL;
	private WebView mWebview;

	/**
	 * These stay null until onPrepareOptionsMenu looks them up, so page callbacks that arrive
	 * before the menu exists change nothing.
	 */
	private MenuItem mForwardMenuItem;
	private MenuItem mBackwardMenuItem;
	private MenuItem mRefreshMenuItem;
	/**
	 * Inflated once in onCreate and reused: startRefresh puts it on the refresh item and
	 * stopRefresh takes it off.
	 */
	private View mRefreshIndeterminateProgressView;


	// (Private) Lifecycle methods

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* Read the extra arguments */
		mURL = getIntent().getStringExtra(EXTRA_AD_URL);

		/* Check mandatory parameter */
		if ( mURL == null ) {
			if ( LOG_LEVEL <= Log.WARN )
				Log.w(LOG_TAG, "onCreate() Called without URL !");

			// Returning straight after finish() means no WebView is created and nothing is loaded
			// for a call without a URL.
			finish();
			return;
		}

		/* Instantiate WebView */
		mWebview = new WebView(this);
		setContentView(mWebview);

		/* Register post-creation actions */
		final WebSettings settings = mWebview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		
		mWebview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		mWebview.setWebChromeClient(new WebChromeClient());

		/* Register a custom WebViewClient */
		mWebview.setWebViewClient(new WebViewClient() {

			/* If a page is finished, update navigation buttons & progress indicator */
			@Override
			public void onPageFinished(WebView view, String url) {
				stopRefresh();
				updateNavigationButtons();
			}

			/* If a page is started, update navigation buttons & progress indicator */
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				startRefresh();
				updateNavigationButtons();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Any load error, including one from a sub-frame, shows a toast and closes the
				// activity.
				Toast.makeText(AdvertisingActivity.this, R.string.wat_player_advertising_error, Toast.LENGTH_SHORT).show();
				finish();
			}

			/* Open tel:, amzn and market links in external applications */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView load the URL itself. A flag is only set after
				// startActivity returns, so if no app can handle the link the exception is
				// swallowed and the WebView loads the URL instead.
				boolean overrided = false;

				try {

					if ( url.startsWith("tel:") ) {
						Intent myIntent = new Intent(Intent.ACTION_VIEW , Uri.parse(url));
						startActivity(myIntent);

						overrided = true;
					}

					if ( url.startsWith("amzn") || url.startsWith("market") ) {
						Intent myIntent = new Intent(Intent.ACTION_VIEW , Uri.parse(url));
						startActivity(myIntent);

						overrided = true;
					}
				} catch (Exception e) { /* Do nothing */ }
				return overrided;
			}
		});

		/* Update ActionBar */
		getActionBar().setTitle("Publicité");
		// Only the DISPLAY_SHOW_HOME bit is cleared by the mask, which hides the home icon and
		// leaves the other display options unchanged.
		getActionBar().setDisplayOptions(0, ActionBar.DISPLAY_SHOW_HOME);

		/* Setup indeterminate progress view */
		mRefreshIndeterminateProgressView = LayoutInflater.from(this).inflate(R.layout.actionbar_indeterminate_progress, null);

		/* Load URL */
		mWebview.loadUrl(mURL);
	}

	@Override
	protected void onDestroy() {
		if ( LOG_LEVEL >= Log.VERBOSE )
			Log.v(LOG_TAG, "onDestroy() ");

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if ( LOG_LEVEL >= Log.VERBOSE )
			Log.v(LOG_TAG, "onPause() ");

		super.onPause();
	}

	@Override
	protected void onResume() {
		if ( LOG_LEVEL >= Log.VERBOSE )
			Log.v(LOG_TAG, "onResume() ");

		super.onResume();
	}

	@Override
	protected void onStart() {
		if ( LOG_LEVEL >= Log.VERBOSE )
			Log.v(LOG_TAG, "onStart() ");

		super.onStart();
	}

	@Override
	protected void onStop() {
		if ( LOG_LEVEL >= Log.VERBOSE )
			Log.v(LOG_TAG, "onStop() ");

		super.onStop();
	}

	/**
	 * Create options menus depending on ActionBar items
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		if ( LOG_LEVEL >= Log.VERBOSE )
			Log.v(LOG_TAG, "onCreateOptionsMenu");

		// Get an inflater
		MenuInflater inflater = getMenuInflater();

		// Inflate a new menu from the XML menu declaration file
		inflater.inflate(R.menu.menu_advertising, menu);

		return super.onCreateOptionsMenu(menu);
	}

	private void startRefresh() {
		if ( mRefreshMenuItem != null ) {
			// Checks for an existing action view so that repeated page starts (for example
			// redirects) do not set the progress view again.
			if ( mRefreshMenuItem.getActionView() == null ) {
				mRefreshMenuItem.setActionView(mRefreshIndeterminateProgressView);
			}
		}
	}

	private void stopRefresh() {
		if ( mRefreshMenuItem != null ) {
			if ( mRefreshMenuItem.getActionView() != null ) {
				mRefreshMenuItem.setActionView(null);
			}
		}
	}

	private void updateNavigationButtons() {
		if ( mForwardMenuItem != null ) {
			// Hidden rather than disabled, so an item only appears when the WebView history allows
			// that move.
			mForwardMenuItem.setVisible(mWebview.canGoForward());
		}
		if ( mBackwardMenuItem != null ) {
			mBackwardMenuItem.setVisible(mWebview.canGoBack());
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		if ( LOG_LEVEL >= Log.VERBOSE )
			Log.v(LOG_TAG, "onPrepareOptionsMenu");

		super.onPrepareOptionsMenu(menu);

		// Looked up on each prepare so the fields always point at the items of the current menu.
		mRefreshMenuItem = menu.findItem(R.id.wat_player_menu_advertising_refresh);
		mForwardMenuItem = menu.findItem(R.id.wat_player_menu_advertising_forward);
		mBackwardMenuItem = menu.findItem(R.id.wat_player_menu_advertising_back);

		return true;
	}

	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event) {
		boolean handled = true;
		// Only key-down events are handled here. Back with no WebView history finishes the
		// activity, and every other key or action goes to the default handling.
		if ( event.getAction() == KeyEvent.ACTION_DOWN ) {
			switch (keyCode) {
			// Pressing back functionality will check the webview history
			case KeyEvent.KEYCODE_BACK:
				if ( mWebview.canGoBack() ) {
					mWebview.goBack();
				} else {
					finish();
				}
				break;
			default:
				handled = super.onKeyDown(keyCode, event);
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Handle user selecting a menu item
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean handled = true;
		// Refresh is consumed here and returns true. Forward and back move the WebView and then
		// return whatever the default handling returns.
		if ( item.getItemId() == R.id.wat_player_menu_advertising_refresh ) {
			mWebview.reload();
		} else {
			if ( item.getItemId() == R.id.wat_player_menu_advertising_forward ) {
				mWebview.goForward();
			} else if ( item.getItemId() == R.id.wat_player_menu_advertising_back ) {
				mWebview.goBack();
			}
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

}
