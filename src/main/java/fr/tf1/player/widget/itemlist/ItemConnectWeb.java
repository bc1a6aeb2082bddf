/*
 * Displays a web page as a card. buildWidget creates one WebView on the first call, with plugins
 * and JavaScript enabled, and passes it to buildView as the content. updateContent calls the
 * parent with true and installs a page-finished callback. It then loads the item's media URL. When
 * a page on the same scheme, host and port finishes loading, the callback loads the URL from
 * OAuthUtils.generateUrlSendUser, if one is returned. The header separator is hidden on every
 * update.
 */
package fr.tf1.player.widget.itemlist;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.core.lib.oauth.OAuthUtils;

public class ItemConnectWeb extends ItemConnectWidget {


    /**
     * Serves both as the content view handed to buildView and as the page loader. Its null state
     * gates creation.
     */
    private WebView web;

    public ItemConnectWeb(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemConnectWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemConnectWeb(Context context) {
        super(context);
    }

    @Override
    public void buildWidget(Elemants androidPublisherConnectFeeds) {
        if (web == null) {
            // The software layer is set on this widget before the WebView is created, and only
            // once.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            web = new WebView(getContext());
            web.getSettings().setPluginState(WebSettings.PluginState.ON);
            web.getSettings().setJavaScriptEnabled(true);

        }
        buildView(androidPublisherConnectFeeds, web);
    }

    @Override
    protected void updateContent(boolean addTitleInHeader) {
        super.updateContent(true);
        if (web != null && mItem != null && mItem.getMediaInfos() != null && mItem.getMediaInfos().getUrl() != null) {
            final String contentUrl = mItem.getMediaInfos().getUrl();
            // A new client is installed on each update and replaces the previous one. The captured
            // contentUrl therefore always belongs to the latest item.
            web.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // onPageFinished fires for every completed page, redirects included. Only
                    // pages matching the item URL's origin go on to the user-URL load.
                    if (!isSameOrigin(contentUrl, url)) {
                        return;
                    }
                    // When the returned URL is null, nothing further is loaded and the page stays
                    // as it is.
                    final String s = OAuthUtils.getInstance().generateUrlSendUser(getContext());
                    if (s != null) {
                        web.loadUrl(s);
                    }
                }
            });
            web.loadUrl(contentUrl);
        }
        if (mHeaderSeparator != null) {
            mHeaderSeparator.setVisibility(View.GONE);
        }
    }

    private static boolean isSameOrigin(String expected, String actual) {
        if (expected == null || actual == null) {
            return false;
        }
        Uri a = Uri.parse(expected);
        Uri b = Uri.parse(actual);
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }
}
