/*
 * A unit of parsed web-service content that can say whether it is empty and whether it has
 * expired. Being Serializable, it is written to the text cache with its expire time, so expiry
 * still holds after it is read back.
 */
package obrerex.lib.wsaccess;

import java.io.Serializable;

/**
 * A page of data read from a web service, kept in memory and serialized in the text cache until
 * its expire time (a date in milliseconds) has passed.
 */
public abstract class Data implements Serializable {

	/**
	 * 0 while unset, in which case DataGenericManager gives it its own period; -1 expires at once.
	 */
	long expireTime;

	public abstract boolean isEmpty();

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public boolean isExpired() {
		// Example: expireTime 0 or -1 is always in the past, so such a page always counts as
		// expired.
		return System.currentTimeMillis() > expireTime;
	}

}
