/*
 * Base for request classes. The constructor makes sure the shared cache exists, then cacheCecking
 * decides per URL whether to call the network. Fresh cached data is served directly, and WebView
 * cookies are attached to outgoing requests.
 */
package fr.obrerex.network;

import android.content.Context;
import android.webkit.CookieManager;

import com.androidquery.AQuery;

public class NetworkManager {

    protected AQuery mAq;

    public NetworkManager(Context context) {
        NetworkFactory.getInstance(context);
        mAq = new AQuery(context);
    }

    /**
     * Check if there is cache related to the url
     * 
     * @return whether the API must be queried
     */
    protected <T extends DataModel> boolean cacheCecking(String callUrl, Callback<T> ajaxCallBack,
            RequestListener<T> listener) {
        // cache check.
        DataModel cachedData = retrieveDataFromCache(callUrl);

        // cache data present and not expired, do not query API
        boolean doRequest = true;
        // Example: an expireTime of 0, never set, is always in the past, so the cached object goes
        // to onCachedDataRetrieved and the request still runs. A future expiry returns it through
        // onSuccess and skips the request.
        if (cachedData != null) {
            if (System.currentTimeMillis() > cachedData.getExpireTime()) {
                listener.onCachedDataRetrieved((T) cachedData);
                addHeaders(callUrl, ajaxCallBack, cachedData);
            } else {
                listener.onSuccess((T) cachedData, true);
                doRequest = false;
            }
        } else {
            addHeaders(callUrl, ajaxCallBack, cachedData);
        }

        return doRequest;
    }

    private DataModel retrieveDataFromCache(String urlKey) {
        DataModel cachedData = NetworkFactory.mCache.get(urlKey);
        return cachedData;
    }

    protected <T extends DataModel> void addHeaders(String callUrl, Callback<T> cb, DataModel tf1Object) {
        // The third argument is not used; only the cookie string for the URL is sent.
        String cookie = CookieManager.getInstance().getCookie(callUrl);
        cb.header("Cookie", cookie);
    }

}
