/*
 * Maps one availability flag: the type attribute names the use and the element text is the
 * boolean. getType and isValue read them back.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * &lt;availability type="cellularDownload"&gt;true&lt;/availability&gt;: whether the content may be
 * used in the given way (download on cellular, live on "regular" or "cellular" networks).
 */
@XStreamAlias("availability")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
public class Availability extends TF1Object {

	private static final long serialVersionUID = -3605725867019440512L;

	// Written as an attribute, because ToAttributedValueConverter maps every field except value to
	// attributes.
	private String type;

	// Filled from the element text; false when the element is absent.
	private boolean value;

	public String getType() {
		return type;
	}

	public boolean isValue() {
		return value;
	}

	@Override
	public String toString() {
		return "Availability [type=" + type + ", value=" + value + "]";
	}

}
