/*
 * Shared key and file names for the persisted response cache.
 */
package fr.obrerex.network;

public class Constants {

    /**
     * Key for the shared preferences for the last time a reset of the cache
     * has been done.
     */
    public final static String KEY_LAST_CACHE_RESET = "KEY_LAST_CACHE_RESET";
    /**
     * File inside the app cache directory where NetworkFactory serializes the cache map.
     */
    public final static String CACHE_NAME = "data.tmp";

    
}
