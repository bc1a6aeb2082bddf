/*
 * Base of the data model, carrying a request status, an error message, a last-modified value and
 * an expiry time.
 */
package fr.tf1.core.lib.datamodel;

import java.io.Serializable;

public class TF1Object implements TF1ObjectInterface, Serializable {
	private static final long serialVersionUID = 2774968337495754116L;
	
	/**
	 * Transient, so Java serialization skips it; on deserialization no initializer runs, and the
	 * status reads 0 rather than STATUS_OK.
	 */
	private transient int mStatus = STATUS_OK;

	private transient String mErrorMessage;

	private String mLastModified;

	private long mExpireTime;

	protected static final String THUMBNAIL_STRING = "thumbnail";

	public TF1Object() {
	}

	public TF1Object(int status) {
		mStatus = status;
	}

	public TF1Object(int status, String errorMessage) {
		mStatus = status;
		mErrorMessage = errorMessage;
	}

	public int getTF1Status() {
		return mStatus;
	}

	public void setTF1Status(int status) {
		mStatus = status;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.mErrorMessage = errorMessage;
	}

	public String getLastModified() {
		return mLastModified;
	}

	public void setLastModified(String lastModified) {
		this.mLastModified = lastModified;

	}

	public long getExpireTime() {
		return mExpireTime;
	}

	/**
	 * The argument is unboxed into a long field, so it must not be null.
	 */
	public void setExpireTime(Long expireTime) {
		this.mExpireTime = expireTime;

	}

}
