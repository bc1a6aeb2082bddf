/*
 * Produces one page of Data per call of parser; null, like an empty page, makes DataGenericManager
 * report an error.
 */
package obrerex.lib.wsaccess;

/**
 * Fetches one web-service page and builds its Data; returns null when it fails.
 */
public abstract class DataParser {

	public abstract Data parser();

}
