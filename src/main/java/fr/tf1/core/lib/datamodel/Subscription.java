/*
 * Maps one <subscription> element: its id is an attribute and its long title a child element.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * One alert a user can subscribe to for a program, shown with its long title.
 */
@XStreamAlias("subscription")
public class Subscription extends TF1Object {

	private static final long serialVersionUID = 1172618449006208547L;

	/**
	 * Read from the id attribute.
	 */
	@XStreamAsAttribute
	private String id;

	private String longTitle;

	public String getId() {
		return id;
	}

	public String getLongTitle() {
		return longTitle;
	}

	@Override
	public String toString() {
		return "Subscription [id=" + id + ", longTitle=" + longTitle + "]";
	}

}
