/*
 * Receives request outcomes: results with a cache flag, stale cached data before a refresh, and
 * errors.
 */
package fr.obrerex.network;

public interface RequestListener<T extends DataModel> {

    void onSuccess(T data, boolean fromCache);

    void onCachedDataRetrieved(T data);

    void onError(Error error);

}
