/*
 * Base view for an item detail overlay: init() or initWeb() inflates the shared layout with a
 * close button, and subclasses render their content into it. A DetailFragment drives the widget
 * through the callback built in init(). That callback forwards data, errors, cache hits, tag
 * requests, pause and destroy to the abstract and overridable methods here, and stores the
 * activity and position for subclasses. Subclasses call build() to swap their content into
 * maincontent, show the publication time and set up sharing. initWeb() instead shows a WebView
 * and, when a page on the start URL's host finishes, loads a script URL from OAuthUtils.
 */
package fr.tf1.player.widget.itemdetail;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.core.lib.oauth.OAuthUtils;
import fr.tf1.player.Constants;
import fr.tf1.player.IPlayerActivity;
import fr.tf1.player.R;
import fr.tf1.player.fragments.DetailFragment;

/**
 * Abstract class who use the interface {@link DetailFragment.CallbackDetailFragment}
 * It is the base class for the detail widgets (video, webview)
 *
 */
public abstract class ItemDetailConnectWidget extends RelativeLayout {

	//position of the element who open the detail
	protected int position;
	//callback used by the detail fragment
	private DetailFragment.CallbackDetailFragment listener;
	/**
	 * Set through the callback's setActivity(); null until then, which subclasses check before
	 * touching fragments or orientation.
	 */
	protected FragmentActivity activity;
	
	/**
	 * Root of the inflated overlay; build(), error() and setShareListener() assume that init() or
	 * initWeb() has set it.
	 */
	private View view;

	/**
	 * Stored by build() and served through the callback and the share button.
	 */
	private String mShareLink;
	private String mTitle;

	protected abstract void success(AbstractTF1DataModel data);

	protected abstract void cache(AbstractTF1DataModel data);

	protected abstract void sendXiti();

	
	/**
	 * Hooks called from the callback; empty here, so subclasses override only what they need.
	 */
	protected void destroyView() {

	}

	protected void pauseView() {

	}

	public ItemDetailConnectWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	public ItemDetailConnectWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	
	}

	public ItemDetailConnectWidget(Context context){
		super(context);
	}

	/**
	 * Web variant of init(): shows only the WebView part of the layout and creates no callback
	 * listener, so getListener() stays null unless init() ran.
	 */
	public void initWeb(String url, final Context ctx) {

		view = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_detail_connect_widget, null);
		
		
		((View)view.findViewById(R.id.error)).setVisibility(View.GONE);
		((View)view.findViewById(R.id.progress)).setVisibility(View.GONE);
		((View)view.findViewById(R.id.scrollroot)).setVisibility(View.GONE);
		((View)view.findViewById(R.id.webroot)).setVisibility(View.VISIBLE);
		
		final WebView webview = ((WebView)view.findViewById(R.id.webroot));
		

		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		final String startUrl = url;
		WebViewClient mClientWeb = new WebViewClient() {
			
					
			@Override
			public void onPageFinished(WebView view, String url) {
		
				super.onPageFinished(view, url);
				Log.d("TF1","Url to load in getView webview finish "+url);

				// The script URL is loaded only on pages whose host equals the start URL's host,
				// ignoring case, and only when OAuthUtils returns a non-null URL.
				if (!isSameHost(startUrl, url)) {
					return;
				}
				String urljavascript = OAuthUtils.getInstance().generateUrlSendUser(ctx);
				if (urljavascript != null) {
					webview.loadUrl(urljavascript);
				}

	        }

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String page) {
				webview.loadUrl(page);
				return false;
			}	
			
		};

		webview.setWebViewClient(mClientWeb);
		webview.loadUrl(url);

		View btnClose = view.findViewById(R.id.close);
		if (btnClose!=null) {
			view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onCloseOverlay();
				}
			});
		}
	
		addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Runs before build(), so mShareLink is still null unless build() already ran, and tablets
		// hide the share button.
		setShareListener();

	}
	
	/**
	 * Compares the hosts of two URLs ignoring case; a null URL, or an expected URL without a host,
	 * gives false. Example: two pages at different paths of one host, one written in capitals,
	 * count as the same host.
	 */
	private static boolean isSameHost(String expected, String actual) {
		if (expected == null || actual == null) {
			return false;
		}
		String expectedHost = Uri.parse(expected).getHost();
		String actualHost = Uri.parse(actual).getHost();
		return expectedHost != null && expectedHost.equalsIgnoreCase(actualHost);
	}

	/**
	 * initialize the overlay with the close button & error infos
	 * and create the callback listener
	 */
	public void init() {
		
		view = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_detail_connect_widget, null);
		
		((ViewGroup)view.findViewById(R.id.maincontent)).removeAllViews();
		view.findViewById(R.id.error).setVisibility(View.GONE);

		View btnClose = view.findViewById(R.id.close);
		if (btnClose!=null) {
			btnClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onCloseOverlay();
				}
			});
		}

		addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Callback handed to DetailFragment through getListener(); each of its methods forwards to
		// this widget.
		listener = new DetailFragment.CallbackDetailFragment() {

			@Override
			public void notifySuccessData(AbstractTF1DataModel data) {

				success(data);

			}

			@Override
			public void notifyErrorData() {

				error();
			}

			@Override
			public void notifyCache(AbstractTF1DataModel data) {
				cache(data);

			}

			@Override
			public String getShareLink() {
				return mShareLink;
			}

			@Override
			public void sendXitiTag() {
				sendXiti();
			}

			@Override
			public void setActivity(FragmentActivity fragmentActivity) {
				activity = fragmentActivity;
			}

			@Override
			public void destroy() {
				destroyView();

			}

			@Override
			public void pause() {
				pauseView();

			}

			@Override
			public void setPosition(int newPosition) {
				// Stored one higher, so item 0 gets 1; the video subclass uses this value as a
				// view id.
				position = (newPosition + 1);
			}

			@Override
			public String getTitle() {
				return mTitle;
			}

		};

	}
	
	
	/**
	 * display errors
	 */
	protected void error() {
		// Needs view from init() or initWeb(); hides the time row as well.
		view.findViewById(R.id.progress).setVisibility(View.GONE);
		view.findViewById(R.id.error).setVisibility(View.VISIBLE);
		view.findViewById(R.id.inline_layout).setVisibility(View.GONE);
		
	}
	

	/**
	 * close overlay & go back
	 */
	private void onCloseOverlay() {

		// An IPlayerActivity is first told that no detail video plays; the context must be an
		// Activity for the back press.
		if (activity != null && activity instanceof IPlayerActivity) {
			((IPlayerActivity) activity).onNoMoreDetailVideoPlayed();
		}

		((Activity) getContext()).onBackPressed();

	}
	
	/**
	 * called when building is ok display content in textview if contain something
	 * @param time : publication time
	 * @param share : link to share
	 * @param title : title of the share
	 * @param mainView : view of data, organized by type of data
	 */
	public void build(String time, String share, String title, View mainView) {

		// Must follow init(). Any previous content is replaced with mainView, and the time row is
		// shown only for a non-empty time.
		view.findViewById(R.id.progress).setVisibility(View.GONE);
		view.findViewById(R.id.error).setVisibility(View.GONE);
		
		((ViewGroup)view.findViewById(R.id.maincontent)).removeAllViews();
		((ViewGroup)view.findViewById(R.id.maincontent)).addView(mainView);

		applyText(view, R.id.inline, time);

			if (!TextUtils.isEmpty(time)) {
	
				if(view.findViewById(R.id.inline_layout)!=null) {
					
					view.findViewById(R.id.inline_layout).setVisibility(View.VISIBLE);
				}
				
			} else {
				
				if(view.findViewById(R.id.inline_layout)!=null) {
					view.findViewById(R.id.inline_layout).setVisibility(View.GONE);
					
					
				}
			}

			mShareLink = share;
			mTitle = title;
			setShareListener();

	}
	
	/**
	 * on tablets, set button of sharing on visible if a share link is present
	 */
	protected void setShareListener(){
		
		// Phones skip this entirely, and their share button stays as laid out.
		if(getResources().getBoolean(R.bool.isTablet)){

			View shareButton=view.findViewById(R.id.shareLayout);
			if(TextUtils.isEmpty(mShareLink)){
				shareButton.setVisibility(View.GONE);
			}else{
			
	
				shareButton.setVisibility(View.VISIBLE);
				shareButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Reads the fields at click time, so a later build() changes what is
						// shared.
						Constants.share(getContext(),mShareLink, mTitle);
					}
				});
			}
		}		
	}
	
	
	/**
	 * getter of callback listener
	 * @return the callback listener
	 */
	public DetailFragment.CallbackDetailFragment getListener() {

		return listener;
	}
	

	/**
	 * check if the textview is empty or not, dont display the view if empty

	 */
	protected void applyText(View root, int id, String data) {

		// Null or empty text hides the view; otherwise the text is parsed as HTML. The id must
		// exist in root and be a TextView.
		if (!TextUtils.isEmpty(data)) {

			((TextView) root.findViewById(id)).setVisibility(View.VISIBLE);
			((TextView) root.findViewById(id)).setText(Html.fromHtml(data));
		} else {

			((TextView) root.findViewById(id)).setVisibility(View.GONE);
		}

	}

}
