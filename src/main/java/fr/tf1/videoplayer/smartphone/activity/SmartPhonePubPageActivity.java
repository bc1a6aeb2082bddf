/*
 * Shows a full-screen interstitial ad in a WebView, then forwards to the navigation activity with
 * the incoming link data and a flag asking for the splash screen. Message 0 on a Handler is the
 * one path to that forwarding. It is posted after a timeout, by the close button, by the page
 * script when it reports an empty ad, and on a later resume. Page load, touch and the script
 * bridge cancel the pending timeout or show the close button, and load errors forward at once.
 * When the ad flags are off, onCreate forwards straight away and builds no view.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.CorePubPageActivity;
import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.ConstantePub;
import fr.tf1.videoplayer.smartphone.utils.ETF1_SmartPhoneUIUtils;

import obrerex.lib.utils.ObrerexLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class SmartPhonePubPageActivity extends CorePubPageActivity
{

	private static final String TAG = "ETF1_SmartPhonePubPageActivity";

	/**
	 * Posting message 0 here forwards to the navigation page; the handler is created only when the
	 * ad is shown, so otherwise it stays null.
	 */
	private Handler closeHandler;

	private WebView webView;

	/**
	 * True from onCreate until the first onResume, so that first resume is not taken for a return
	 * to the page.
	 */
	private boolean oncreate;

	private Button buttonClose;

	private AtomicBoolean isError;

	/**
	 * Limits the onPageFinished work to the first finished load, so later loads neither restart
	 * the timer nor run the scripts again.
	 */
	boolean firsttime;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		oncreate = true;

		isError = new AtomicBoolean();
		isError.set(false);
		oncreate = true;
		firsttime = true;

		// The ad runs only when Activate_SFRPub is not TRUE and Activate_Pub is not FALSE, both
		// compared ignoring case; any other value of Activate_Pub counts as on.
		if (!getString(R.string.Activate_SFRPub).equalsIgnoreCase("TRUE")
				&& !getString(R.string.Activate_Pub).equalsIgnoreCase("FALSE"))
		{
			closeHandler = new Handler()
			{
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					// A message that arrives once finish has begun is ignored, so the timeout, the
					// button and the script can all post without opening the next page twice.
					if (!isFinishing())
					{
						Intent nextPageIntent = new Intent(
								SmartPhonePubPageActivity.this,
								SmartPhoneNavigationActivity.class);
						ETF1_SmartPhoneUIUtils.currentPage = ETF1_CoreUIUtils.MenuPage.HOME_PAGE;
						nextPageIntent.setData(getIntent().getData());
						nextPageIntent
								.putExtra(
										"EXTRA_BOOLEAN_GO_TO_SPLASHSCREEN",
										true);
						startActivity(nextPageIntent);
						finish();
					}
				}
			};
			RelativeLayout layout = new RelativeLayout(this);
			layout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			RelativeLayout.LayoutParams rbclose1;

			buttonClose = new Button(this);
			buttonClose.setBackgroundResource(R.drawable.interbcloseselector);

			buttonClose.setId(654);
			buttonClose.setVisibility(View.GONE);
			buttonClose.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					closeHandler.sendEmptyMessage(0);
				}
			});
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			// The close button scales from 50 px on a 480 px wide screen; a 1080 px screen gives
			// 1080*50/480 = 112 px square after integer division.
			rbclose1 = new RelativeLayout.LayoutParams(
			        dm.widthPixels * 50 / 480, dm.widthPixels * 50 / 480);
			rbclose1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			rbclose1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			rbclose1.bottomMargin = 5;
			rbclose1.topMargin = 5;
			rbclose1.rightMargin = 5;
			rbclose1.leftMargin = 5;
			final View progress = LayoutInflater.from(this).inflate(
					R.layout.progresslayout, null);
			webView = new WebView(this);
			int widthget = getWindowManager().getDefaultDisplay().getWidth();
			// The WebView keeps a 640 by 960 shape: a 720 px wide screen gives 720*960/640 = 1080
			// px of height.
			int height = widthget * 960 / 640;

			webView.setLayoutParams(new RelativeLayout.LayoutParams(widthget, height));
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			// Bearer starts as 3g and becomes wifi only when the active network's type name is
			// exactly WIFI; an exception during the check leaves 3g.
			String type = "3g";
			try
			{
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

				if (cm.getActiveNetworkInfo() == null)
				{
					// no data
					type = "3g";
				}
				else
				{
					if (cm.getActiveNetworkInfo().getTypeName()
							.equals("WIFI"))
					{
						type = "wifi";
					}
					else
					{
						type = "3g";
					}

				}

			}
			catch (Exception e)
			{
			}
			// The rounded random number makes a different path segment for each request. MEDIA is
			// tablette when tag_application contains tablet, else mobile. When all three
			// Configuration flags are true a targeting parameter is added, otherwise the device's
			// Android ID is sent.
			String url = ConstantePub.HOME_INTERSTITIEL + "/"
					+ Math.round(Math.random() * 2000000000) + "@"
					+ ConstantePub.FULLSCREEN + "?EXCEPTION=" + "&MEDIA="
					+ (getString(R.string.tag_application).contains("tablet") ? "tablette"
							: "mobile")
					+ "&BEARER="
					+ type
					+ "&LEGAL="
					+ (Configuration.is4G
							&& Configuration.isVODActive
							&& Configuration.isBouyguesCampagneActive ? "&CIBLAGE=bt4g"
							: "&DID="
									+ Settings.Secure.getString(
											getContentResolver(),
											Settings.Secure.ANDROID_ID));
			// For the mytfou scheme the URL is rebuilt the same way, but with LEGAL set to
			// jeunesse and an exclusion parameter after the device id.
			if (getString(R.string.tag_scheme_application).equals("mytfou"))
			{
				url = ConstantePub.HOME_INTERSTITIEL
						+ "/"
						+ Math.round(Math.random() * 2000000000)
						+ "@"
						+ ConstantePub.FULLSCREEN
						+ "?EXCEPTION="
						+ "&MEDIA="
						+ (getString(R.string.tag_application).contains(
								"tablet") ? "tablette" : "mobile")
						+ "&BEARER="
						+ type
						+ "&LEGAL="
						+ "jeunesse"
						+ (Configuration.is4G
								&& Configuration.isVODActive
								&& Configuration.isBouyguesCampagneActive ? "&CIBLAGE=bt4g"
								: "&DID="
										+ Settings.Secure
												.getString(
														getContentResolver(),
														Settings.Secure.ANDROID_ID)
										+ "&RM_Exclude=49020701,01020101");
			}
			ObrerexLog.e("tagweb",
					"message1 " + url + " user "
							+ webView.getSettings().getUserAgentString());

			// The HTMLOUT bridge is registered only from API 17, where methods need
			// @JavascriptInterface to be exposed; below that, only the timeout, touch and button
			// paths can close the ad.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) webView.addJavascriptInterface(new Object()
			{
				@SuppressWarnings("unused")
				@JavascriptInterface
				public void processHTML(String html)
				{
					// This runs on a WebView background thread, hence runOnUiThread for the
					// button. An empty document, or one holding empty.gif, counts as no ad: it
					// replaces any pending timeout with an immediate forward.
					if (html.equals("<head><head></head><body></body></head>")
							|| html.contains("empty.gif"))
					{
						closeHandler.removeMessages(0);
						closeHandler.sendEmptyMessage(0);
					}
					else
					{
						// NOCOUNT stops the countdown and leaves the user to close the ad with the
						// button.
						if (html.contains("NOCOUNT"))
						{
							closeHandler.removeMessages(0);
							runOnUiThread(new Runnable()
							{

								@Override
								public void run()
								{
									buttonClose.setVisibility(View.VISIBLE);
								}
							});
						}
					}

				}
			}, "HTMLOUT");

			webView.setWebViewClient(new WebViewClient()
			{
				public void onPageFinished(WebView view, String url)
				{

					super.onPageFinished(view, url);

					// On the first load the timeout restarts from page completion unless the
					// button is already shown. The overlay is then hidden and two scripts pass the
					// html content and the first node's value to processHTML.
					if (firsttime)
					{
						firsttime = false;
						closeHandler.removeMessages(0);
						if (buttonClose.getVisibility() != View.VISIBLE)
						{
							closeHandler.sendEmptyMessageDelayed(0,
									PUB_TIMEOUT);
						}

						progress.setBackgroundColor(0x00000000);
						progress.setVisibility(View.GONE);
						webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
						webView.loadUrl("javascript:window.HTMLOUT.processHTML(' '+document.firstChild.nodeValue);");
					}
				}

				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl)
				{
					super.onReceivedError(view, errorCode, description,
							failingUrl);
					// A load error forwards at once rather than waiting for the timeout, with the
					// overlay shown again meanwhile.
					isError.set(true);
					progress.setVisibility(View.VISIBLE);
					closeHandler.removeMessages(0);
					runOnUiThread(new Runnable()
					{

						@Override
						public void run()
						{
							Intent nextPageIntent = new Intent(
									SmartPhonePubPageActivity.this,
									SmartPhoneNavigationActivity.class);
							ETF1_SmartPhoneUIUtils.currentPage = ETF1_CoreUIUtils.MenuPage.HOME_PAGE;
							nextPageIntent.setData(getIntent().getData());
							nextPageIntent
									.putExtra(
											"EXTRA_BOOLEAN_GO_TO_SPLASHSCREEN",
											true);
							startActivity(nextPageIntent);
							finish();
						}
					});
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view,
						String url)
				{
					// tel: links open the dialer and market links open through ACTION_VIEW, both
					// handled by returning true. Other URLs return false, so the WebView loads
					// them itself. If starting the intent throws, true is still returned and the
					// link is dropped.
					boolean result = true;
					try
					{
						if (url.startsWith("tel:"))
						{
							Intent myIntent = new Intent(Intent.ACTION_DIAL,
									Uri.parse(url));
							startActivity(myIntent);
						}
						else
						{
							if (url.startsWith("market"))
							{
								Intent myIntent = new Intent(
										Intent.ACTION_VIEW, Uri.parse(url));
								startActivity(myIntent);
							}
							else
							{
								result = false;
							}
						}
					}
					catch (Exception e)
					{
					}
					return result;
				}

			});
			// Any touch cancels the timeout for good and shows the close button; returning false
			// lets the WebView still handle the touch.
			webView.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					closeHandler.removeMessages(0);
					buttonClose.setVisibility(View.VISIBLE);
					return false;
				}
			});
			webView.loadUrl(url);
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			rl.addRule(RelativeLayout.CENTER_IN_PARENT);
			// Views are added in this order, so the close button draws over the ad and the
			// progress overlay covers both until the first page finishes.
			layout.addView(webView, rl);

			layout.addView(buttonClose, rbclose1);
			layout.addView(progress, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
			setContentView(layout);

			// The timeout starts before the page finishes; the first onPageFinished cancels it
			// and, unless the button is shown, restarts it.
			closeHandler.sendEmptyMessageDelayed(0, PUB_TIMEOUT);

		}
		else
		{
			// With ads off, it forwards straight to navigation with the same data and splash flag
			// the handler would use.
			Intent nextPageIntent = new Intent(this,
					SmartPhoneNavigationActivity.class);
			ETF1_SmartPhoneUIUtils.currentPage = ETF1_CoreUIUtils.MenuPage.HOME_PAGE;
			nextPageIntent.setData(getIntent().getData());
			nextPageIntent.putExtra(
					"EXTRA_BOOLEAN_GO_TO_SPLASHSCREEN", true);
			startActivity(nextPageIntent);
			finish();

		}

	}

	@Override
	public ETF1_CoreUIUtils createNavigation()
	{
		return ETF1_SmartPhoneUIUtils.INSTANCE;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// No handler when the ad is off: the page forwarded at once.
		if (closeHandler != null)
			closeHandler.removeMessages(0);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The first resume after onCreate only clears the flag; any later one, such as after
		// returning from the dialer or store, forwards at once.
		if (oncreate)
		{
			oncreate = false;

		}
		else
			closeHandler.sendEmptyMessage(0);

	}

}
