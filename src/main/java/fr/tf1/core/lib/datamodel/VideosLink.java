/*
 * Shared base of the <videos> children. It holds their repeated <link> elements and gives the
 * first one through getLink.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Base of the children of &lt;videos&gt; (all, bonus, home, homePremium, leanback, replay): each
 * one only holds the links to its video list.
 */
public abstract class VideosLink extends TF1Object {

	private static final long serialVersionUID = 3189425014713564218L;

	@XStreamImplicit(itemFieldName = "link")
	private List<Link> links;

	/**
	 * Returns the first link, or null when links is null or empty.
	 */
	public Link getLink() {
		// For links [a, b] the result is a; both null and empty lists give null.
		return links != null && !links.isEmpty() ? links.get(0) : null;
	}

	public List<Link> getLinks() {
		return links;
	}

	@Override
	public String toString() {
		// Prints the subclass name, so a Replay shows as "Replay [links=...]".
		return getClass().getSimpleName() + " [links=" + links + "]";
	}

}
