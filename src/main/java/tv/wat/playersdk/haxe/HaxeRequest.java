package tv.wat.playersdk.haxe;

import android.util.Log;

import haxe.lang.Function;

import java.util.HashSet;
import java.util.Set;

import org.apache.http.NameValuePair;

import tv.wat.playersdk.async.NoProgressDelegateTask;
import tv.wat.playersdk.async.NoProgressTaskDelegate;
import tv.wat.playersdk.network.BaseRequest;

/**
 * This class wraps a common requestable resource so
 * that it can be fetched asynchronously from haxe
 */
public class HaxeRequest implements NoProgressTaskDelegate<BaseRequest, String> {
    // --- Constants
    private static final String LOG_TAG = HaxeRequest.class.getSimpleName();
    private static final int LOG_LEVEL_LOCAL = 5;
    private static final int LOG_LEVEL = 5;

    // --- Attributes
    // Holds registered requests so that they are not garbage collected before they have their callbacks fired
    private static Set<HaxeRequest> sRequests = new HashSet<>();

    // Default error message, replaced by the exception message on failure
    private String mErrorMessage = "An error has occured while processing the request";    // Parameters of the request, accessible from Haxe for setting
    private BaseRequest.Parameters mParameters;
    private String mPostData;
    // Callbacks
    private Function mOnData, mOnError, mOnStatus;
    // Request
    private BaseRequest mRequest;
    private NoProgressDelegateTask<NoProgressTaskDelegate<BaseRequest, String>, BaseRequest, String> mTask;

    // ---- Constructor
    public HaxeRequest(String url) {
        super();
        mParameters = new BaseRequest.Parameters(url);
    }

    // --- Accessors
    public String getURL() {
        return mParameters.url;
    }

    public void setHeader(String key, String value) {
        mParameters.add(key, value);
    }

    public void setPostData(String post) {
        mPostData = post;
    }

    public Function getOnData() {
        return mOnData;
    }

    public void setOnData(Function onData) {
        mOnData = onData;
    }

    public Function getOnError() {
        return mOnError;
    }

    public void setOnError(Function onError) {
        mOnError = onError;
    }

    public Function getOnStatus() {
        return mOnStatus;
    }

    public void setOnStatus(Function onStatus) {
        mOnStatus = onStatus;
    }

    // --- Operations

    public void request(boolean post) {

        // A repeated call cancels the running task without interrupting it. The instance stays in
        // sRequests only once, since it is a set.
        if (mTask != null) {
            mTask.cancel(false);
        }

        // A new BaseRequest is built on every call, so headers, post data and the URL set since
        // the previous call take effect.
        mRequest = new BaseRequest(mParameters.url, null, post, false);
        if (mParameters.postParameters != null) {
            for (NameValuePair pair : mParameters.postParameters) {
                // Values given to setHeader are read back from postParameters and sent as headers,
                // not as a form body.
                mRequest.addHeader(pair.getName(), pair.getValue());
            }
        }
        if (mPostData != null) {
            mRequest.setPostData(mPostData);
        }
        mTask = new NoProgressDelegateTask<>(this);
        // An asynchronous request will not prevent the allocation context from being garbage collected, so we specifically hold on to it until
        // it completes
        sRequests.add(this);
        mTask.execute(mRequest);
    }

    @Override
    public void onPreExecute() {
    }

    // Store a copy of the request response when done
    @Override
    public String doInBackground(BaseRequest... argRequests) {
        String result;
        try {
            result = argRequests[0].getStringContent();
        } catch (Exception e) {
            Log.e(LOG_TAG, "doInBackground() Error while retrieving content", e);
            // This replaces the default message, so onError gets the exception text, which may be
            // null.
            mErrorMessage = e.getMessage();
            return null;
        } finally {
            // We now can free the request resources
            argRequests[0].cleanup();
        }

        return result;
    }

    @Override
    public void onPostExecute(String result) {
        try {
            // Get the status code
            long status = mRequest.getStatusCode();
            // The status is reported before data or error, and only for non-negative codes.
            if (mRequest.getStatusCode() >= 0 && mOnStatus != null) {
                mOnStatus.__hx_invoke1_o(0,status);
            }
            // A null result means doInBackground failed. mOnError and mOnData are called without a
            // null check; a missing one throws and is only logged below.
            if (result == null) {
                mOnError.__hx_invoke1_o(0,mErrorMessage);
            } else {
                mOnData.__hx_invoke1_f(0,result);
            }
            mTask = null;
            mRequest = null;
        } catch (Throwable t) {
            Log.e(LOG_TAG, "doInBackground() Error while processing callback", t);
        } finally {
            // The instance is unregistered even when a callback throws, so it can be collected
            // once the request ends.
            sRequests.remove(this);
        }
    }

    @Override
    public void onCancelled() {
        // A newer task started by request() is still running and owns the fields
        if (mTask != null && !mTask.isCancelled()) {
            return;
        }
        mTask = null;
        mRequest = null;
        // Note: this won't be triggered if I never run the task
        sRequests.remove(this);
    }
}
