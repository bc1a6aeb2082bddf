/*
 * Thin NetworkManager subclass with one generic request method: it builds a Callback for the URL
 * and bean type, parses the JSON with GSONTransformer, and sends the request only when the cache
 * check allows it.
 */
package fr.tf1.connect.network;

import android.content.Context;

import fr.obrerex.network.Callback;
import fr.obrerex.network.DataModel;
import fr.obrerex.network.GSONTransformer;
import fr.obrerex.network.NetworkManager;
import fr.obrerex.network.RequestListener;

/**
 * Loads a connect API feed (JSON) into its bean and hands it to the listener on the UI thread.
 */
public class TF1DataManager extends NetworkManager {

    public TF1DataManager(Context context) {
        super(context);
    }

    public <T extends DataModel> void getWebservicesContent(String url, Class<T> type, RequestListener<T> listener) {
        Callback<T> cb = new Callback<T>(listener);
        cb.url(url).type(type).transformer(new GSONTransformer(true));
        // cacheCecking decides whether the network request is needed; when it returns false, no
        // request is sent from here.
        if (cacheCecking(url, cb, listener)) {
            mAq.ajax(cb);
        }
    }

}
