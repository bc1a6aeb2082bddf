// Stand-in for the eStat tagging SDK: the data every tag carries (the site serial and the host hits go to).
package mme.mobile.tag;

import java.util.LinkedHashMap;

abstract class ETagData {

	private final String serial;
	private String host;

	ETagData(String serial) {
		this.serial = serial;
	}

	public String getSerial() {
		return serial;
	}

	String getHost() {
		return host;
	}

	void setHost(String host) {
		this.host = host;
	}

	/** The tag's values by name, in the order a hit lists them. */
	LinkedHashMap<String, String> getParameters() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("serial", serial);
		return params;
	}
}
