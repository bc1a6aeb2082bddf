/*
 * Maps a colour element whose text is the colour value, and turns it into an Android colour int on
 * request.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * A skin colour as "#RRGGBB" text: &lt;color&gt;#0055A4&lt;/color&gt;.
 */
@XStreamAlias("color")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
public class Color extends TF1Object {

	private static final long serialVersionUID = 1468251837462231905L;

	private String value;

	public String getValue() {
		return value;
	}

	// Parsed on each call, not cached; "#0055A4" gives 0xFF0055A4 with full alpha, and text that
	// parseColor does not accept makes it throw.
	public int getIntColor() {
		return android.graphics.Color.parseColor(value);
	}

	@Override
	public String toString() {
		return "Color [value=" + value + "]";
	}

}
