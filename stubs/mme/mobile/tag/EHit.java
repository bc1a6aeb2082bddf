// Stand-in for the eStat tagging SDK: one hit (device facts plus tag data), its URL and its log text.
package mme.mobile.tag;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

abstract class EHit {

	static final int LOG_INITIAL_CAPACITY = 512;

	private final Map<String, String> deviceData;
	private final ETagData tagData;
	private final EHttpSender httpSender;
	private final ELogger logger;

	EHit(Map<String, String> deviceData, ETagData tagData, EHttpSender httpSender, ELogger logger) {
		this.deviceData = deviceData;
		this.tagData = tagData;
		this.httpSender = httpSender;
		this.logger = logger;
	}

	ETagData getTagData() {
		return tagData;
	}

	EHttpSender getHttpSender() {
		return httpSender;
	}

	ELogger getLogger() {
		return logger;
	}

	/** The tag's host followed by the tag's and the device's values as a query. */
	StringBuffer toUrl() {
		StringBuffer url = new StringBuffer(String.valueOf(tagData.getHost()));
		char sep = '?';
		for (Map<String, String> params : new Map[] { tagData.getParameters(), deviceData }) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				if (param.getValue() == null)
					continue;
				url.append(sep).append(param.getKey()).append('=').append(encode(param.getValue()));
				sep = '&';
			}
		}
		return url;
	}

	/** One "name : value" line per value. */
	StringBuffer toLog() {
		StringBuffer log = new StringBuffer(LOG_INITIAL_CAPACITY);
		log.append("HIT : ").append(getClass().getSimpleName()).append('\n');
		for (Map<String, String> params : new Map[] { tagData.getParameters(), deviceData }) {
			for (Map.Entry<String, String> param : params.entrySet())
				log.append(param.getKey()).append(" : ").append(param.getValue()).append('\n');
		}
		return log;
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
