/*
 * Turns an AQuery ajax completion into calls on a TF1RequestListener. It picks one of four
 * outcomes: fresh data, an error reported inside the response body, the cached copy on a 304, or
 * cached data as a fallback when the HTTP request failed. The cache it reads is the static map on
 * TF1NetworkFactory, keyed by request URL.
 */
package fr.tf1.core.lib.network;

import java.net.HttpURLConnection;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.TF1ObjectInterface;

public class TF1AqAjaxCallback<T extends TF1ObjectInterface> extends AjaxCallback<T> {

	private TF1RequestListener<T> mTF1NetworkRequestListener;

	public TF1AqAjaxCallback(TF1RequestListener<T> tf1NetworkRequestListener) {
		super();
		this.mTF1NetworkRequestListener = tf1NetworkRequestListener;
	}

	@Override
	public void callback(final String url, final T result,
			final AjaxStatus status) {

		if (mTF1NetworkRequestListener != null) {

			// A 200 is not enough on its own: the parsed body carries its own status, which must
			// also be 200 for success.
			if (status.getCode() == HttpURLConnection.HTTP_OK) {

				// Le format du message d'erreur est défini dans le datamodel
				if (result.getTF1Status() == HttpURLConnection.HTTP_OK) {

					mTF1NetworkRequestListener.onSuccess(result, false);

				} else {
					TF1Error error = new TF1Error(result.getTF1Status(),
							result.getErrorMessage());
					mTF1NetworkRequestListener.onError(error);
				}

			} else if (status.getCode() == HttpURLConnection.HTTP_NOT_MODIFIED) {

				// A 304 is only likely when cacheCecking found a cached object and added
				// If-Modified-Since, so the copy stored for this URL is replayed with fromCache
				// true.
				T cachedData = (T) TF1NetworkFactory.mCache.get(url);
				mTF1NetworkRequestListener.onSuccess(cachedData, true);

			} else {

				// Any other HTTP code falls back to whatever is cached for the URL, reported with
				// fromCache false. Only when nothing is cached does the listener get the HTTP code
				// and message as an error.
				final T cachedData = (T) TF1NetworkFactory.mCache.get(url);

				if (cachedData != null) {

					mTF1NetworkRequestListener.onSuccess(cachedData, false);

				} else {
					TF1Error error = new TF1Error(status.getCode(),
							status.getMessage());
					mTF1NetworkRequestListener.onError(error);
				}
			}
		}
	}
}
