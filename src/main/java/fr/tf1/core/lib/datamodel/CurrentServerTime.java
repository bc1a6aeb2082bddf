/*
 * Maps the server's clock element, keeping the time as raw text that nothing in this class parses.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * The server's clock when a grid was served, "yyyy-MM-dd HH:mm:ss":
 * &lt;currentServerTime&gt;2026-12-15 20:30:00&lt;/currentServerTime&gt;.
 */
@XStreamAlias("currentServerTime")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
public class CurrentServerTime extends TF1Object {

	private static final long serialVersionUID = -4410923315680557217L;

	// Element text, as ToAttributedValueConverter maps the value field to it.
	private String value;

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "CurrentServerTime [value=" + value + "]";
	}

}
