/*
 * Defines the status codes and accessors shared by every data-model object. Positive codes match
 * HTTP status codes, such as 200 for success and 304 for not modified. Negative codes stand for
 * local failures (network, parsing, timeout, functional) and lie outside the HTTP range, so the
 * two kinds cannot collide.
 */
package fr.tf1.core.lib.datamodel;

public interface TF1ObjectInterface {
	public static final String STATUS_TIMEOUT_EXCEED_MSG = "Timeout exceed";

	public static final int STATUS_FUNCTIONAL_ERROR = -200;

	public static final int STATUS_PARSING_ERROR = -103;

	public static final int STATUS_NETWORK_ERROR = -101;

	public static final int STATUS_TIMEOUT_EXCEED = -1;

	public static final int STATUS_OK = 200;

	public static final int STATUS_NOT_MODIFIED = 304;

	public static final int STATUS_INCORRECT_PARAMETERS = 400;

	public static final int STATUS_IDENT_ERROR = 401;

	public static final int STATUS_NOT_CONFIRMED = 402;

	public static final int STATUS_UNSUFFICIENT_RIGHTS = 403;

	public static final int STATUS_UNKNOWN_REQUEST = 404;

	public static final int STATUS_NOT_ACCEPTABLE = 406;

	public abstract int getTF1Status();

	public abstract void setTF1Status(int status);

	public abstract String getErrorMessage();

	public abstract void setErrorMessage(String errorMessage);

	public abstract String getLastModified();

	public abstract void setLastModified(String lastModified);

	public abstract long getExpireTime();

	public abstract void setExpireTime(Long expireTime);

}
