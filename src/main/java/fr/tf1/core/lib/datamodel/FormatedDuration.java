/*
 * Maps the display text of a duration. It is kept apart from Duration and never computed from it;
 * setValue lets a caller replace the text.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * A duration as display text: &lt;formatedDuration&gt;25 min&lt;/formatedDuration&gt;.
 */
@XStreamAlias("formatedDuration")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
public class FormatedDuration extends TF1Object {

	private static final long serialVersionUID = -8870311958153964075L;

	private String value;

	public String getValue() {
		return value;
	}

	// Overwrites the parsed text; nothing ties it back to a Duration value.
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "FormatedDuration [value=" + value + "]";
	}

}
