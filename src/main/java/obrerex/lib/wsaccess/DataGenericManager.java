/*
 * Serves one page of data under a cache key, parsing it again only when the held page is missing
 * or expired. load first takes whatever the text cache holds under the key, then runs compute.
 * compute answers the listener exactly once, with either the page or an error. A newly parsed page
 * replaces both the one in memory and the one on disk.
 */
package obrerex.lib.wsaccess;

/**
 * Holds one page under a key: load reads it from the text cache first, compute serves the page in
 * memory; an expired or missing page is parsed again, stamped and serialized under the key.
 */
public class DataGenericManager {

	private String key;

	private DataParser parser;

	private long expirePeriod;

	private Data data;

	public DataGenericManager(String key, DataParser parser, long expirePeriod) {
		this.key = key;
		this.parser = parser;
		this.expirePeriod = expirePeriod;
	}

	public void load(DataResponseListener listener) {
		// Returns null when nothing is cached or the file cannot be read, which makes compute
		// parse.
		data = (Data) SerializationDataUtils.deserialiser(key);
		compute(listener);
	}

	public void compute(DataResponseListener listener) {
		if (data == null || data.isExpired()) {
			Data newdata = parser.parser();
			// On error the page held before, even an expired one, is kept but not delivered.
			if (newdata == null || newdata.isEmpty()) {
				listener.onDataError();
				return;
			}
			if (newdata.expireTime == 0) {
				// Example: an expirePeriod of 60000 makes the page expire one minute after
				// parsing; a page that set its own time keeps it.
				newdata.setExpireTime(System.currentTimeMillis() + expirePeriod);
			}
			data = newdata;
			// Written before the listener is called, so the next load finds this page.
			SerializationDataUtils.serialiser(data, key);
		}
		listener.onDataReceived(data);
	}

}
