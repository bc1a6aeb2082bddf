/*
 * Base type for parsed responses, holding a status code, an error message and a cache expiry time.
 * Status and message are transient, so Gson skips them and they are never read from the JSON body;
 * GSONTransformer and Callback set them locally. Only the expiry time travels with the object into
 * the JSON and the cache file.
 */
package fr.obrerex.network;

import java.io.Serializable;

public class DataModel implements Serializable {

    private static final long serialVersionUID = 1375811220122002826L;
    /*
     * Status codes; GSONTransformer sets them on error responses.
     */
    public static final int STATUS_OK = 200;
    public static final int STATUS_INCORRECT_PARAMETERS = 400;
    public static final int STATUS_IDENT_ERROR = 401;
    public static final int STATUS_NOT_CONFIRMED = 402;
    public static final int STATUS_NOT_MODIFIED = 304;
    public static final int STATUS_UNSUFFICIENT_RIGHTS = 403;
    public static final int STATUS_UNKNOWN_REQUEST = 404;
    public static final int STATUS_NOT_ACCEPTABLE = 406;

    /**
     * Negative codes are local outcomes rather than HTTP statuses.
     */
    public static final int STATUS_TIMEOUT_EXCEED = -1;
    public static final int STATUS_NETWORK_ERROR = -101;
    public static final int STATUS_PARSING_ERROR = -103;
    public static final int STATUS_FUNCTIONAL_ERROR = -200;

    private transient int mStatus = STATUS_OK;
    private transient String mErrorMessage;
    /**
     * Milliseconds since the epoch, compared with System.currentTimeMillis by NetworkManager; it
     * stays zero when never set, which counts as expired.
     */
    private long mExpireTime;

    public DataModel() {

    }

    public DataModel(int status) {
        mStatus = status;
    }

    public DataModel(int status, String errorMessage) {
        mStatus = status;
        mErrorMessage = errorMessage;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }
    
    public long getExpireTime() {
        return mExpireTime;
    }
    
    public void setExpireTime(Long maxAge) {
        this.mExpireTime = maxAge;
    }

}
