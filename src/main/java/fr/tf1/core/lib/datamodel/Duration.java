/*
 * Maps a duration element whose text is a count of seconds, read back through getValue.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * A duration in seconds, written as the element text: &lt;duration&gt;1520&lt;/duration&gt;.
 */
@XStreamAlias("duration")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
public class Duration extends TF1Object {

	private static final long serialVersionUID = 5720815935426785419L;

	// Seconds as a long; 1520 is 25 minutes 20 seconds.
	private long value;

	public long getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "Duration [value=" + value + "]";
	}

}
