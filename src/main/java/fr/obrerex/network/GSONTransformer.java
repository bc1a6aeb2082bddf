/*
 * Turns raw AQuery response bytes into DataModel subclasses with Gson. Failures are marked through
 * the model's status instead of being thrown, and successful results can be stored in
 * NetworkFactory's shared cache, keyed by URL.
 */
package fr.obrerex.network;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.Transformer;
import com.google.gson.Gson;

public class GSONTransformer implements Transformer {

    /**
     * This is static, so each constructor call replaces the one parser that all instances share.
     */
    private static Gson mGson;
    private boolean mCacheactivated;

    public GSONTransformer(boolean cacheActivated) {
        initParser();
        mCacheactivated = cacheActivated;
    }

    private void initParser() {
        mGson = new Gson();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T transform(String url, Class<T> type, String encoding, byte[] data, AjaxStatus status) {
        // Decoded with the platform default charset; the encoding argument is not used.
        String datastring = new String(data);
        T result = null;
        try {
            // Codes other than 200 and 400 leave result null.
            if (status.getCode() == 200) {
                result = mGson.fromJson(datastring, type);
                manageResult(result, status, datastring);
                saveInCache(url, mCacheactivated, result);
            } else if (status.getCode() == 400) {
                result = type.newInstance();
                ((DataModel) result).setStatus(status.getCode());
                ((DataModel) result).setErrorMessage(status.getError());
            }

        } catch (Exception e) {
            // This needs a public no-argument constructor, and null is returned if that also
            // fails. Example: a malformed 200 body yields a fresh instance with status -200 and
            // the parser's message, which Callback reports through onError.
            if (result == null) {
                try {
                    result = type.newInstance();
                } catch (InstantiationException e1) {
                    e1.printStackTrace();
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                }
            }
            if (result != null) {
                ((DataModel) result).setStatus(DataModel.STATUS_FUNCTIONAL_ERROR);
                ((DataModel) result).setErrorMessage(e.getMessage());
            }
        }
        return (T) result;
    }

    public <T> void saveInCache(String url, boolean cacheActivated, T result) {
        if (cacheActivated) {
            try {
                // ConcurrentHashMap rejects null, so a null result throws here and is only logged.
                NetworkFactory.mCache.put(url, (DataModel) result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public <T> void manageResult(T result, AjaxStatus status, String datastring) {
       
    }

}
