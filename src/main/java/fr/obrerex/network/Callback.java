/*
 * Adapts AQuery callbacks to RequestListener. HTTP 200 with a body status of 200 is a success, and
 * HTTP 200 with any other body status, such as -200 set by GSONTransformer after a parse failure,
 * becomes an Error. A 304 replays the cached entry stored under the same url with fromCache true,
 * and any other code becomes an Error built from the transport status.
 */
package fr.obrerex.network;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

public class Callback<T extends DataModel> extends AjaxCallback<T> {

    private RequestListener<T> mTF1NetworkRequestListener;

    public Callback(RequestListener<T> tf1NetworkRequestListener) {
        mTF1NetworkRequestListener = tf1NetworkRequestListener;
    }

    @Override
    public void callback(String url, T result, AjaxStatus status) {
        // A null listener drops the response silently.
        if (mTF1NetworkRequestListener != null) {
            if (status.getCode() == 200) {
                if (result.getStatus() == 200) {
                    mTF1NetworkRequestListener.onSuccess(result, false);
                } else {
                    Error error = new Error(result.getStatus(), result.getErrorMessage());
                    mTF1NetworkRequestListener.onError(error);
                }
            } else if (status.getCode() == DataModel.STATUS_NOT_MODIFIED) {
                /*
                 * NOT MODIFIED
                 */
                ((RequestListener<DataModel>) mTF1NetworkRequestListener).onSuccess(NetworkFactory.mCache.get(url), true);
            } else {
                Error error = new Error(status.getCode(), status.getMessage());
                mTF1NetworkRequestListener.onError(error);
            }
        }
    }

}
