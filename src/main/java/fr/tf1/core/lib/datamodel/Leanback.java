/*
 * Maps one <leanback> playlist: an id attribute, description and properties children, and repeated
 * link children. getLinkWithIdentifier scans those links by rel.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * A playlist of videos of a program, played as "playlist:&lt;id&gt;".
 */
@XStreamAlias("leanback")
public class Leanback extends TF1Object {

	private static final long serialVersionUID = 5598106287316357760L;

	/**
	 * Read from the id attribute.
	 */
	@XStreamAsAttribute
	private long id;

	private Description description;

	private Properties properties;

	@XStreamImplicit(itemFieldName = "link")
	private List<Link> links;

	public long getId() {
		return id;
	}

	public Description getDescription() {
		return description;
	}

	public Properties getProperties() {
		return properties;
	}

	public List<Link> getLinks() {
		return links;
	}

	/**
	 * The first link whose rel is the given one, or null.
	 */
	public Link getLinkWithIdentifier(String rel) {
		// A null links list gives null. rel must not be null once links exist, since equals is
		// called on it; a link whose own rel is null just does not match.
		if (links != null)
			for (Link link : links)
				if (rel.equals(link.getRel()))
					return link;
		return null;
	}

	@Override
	public String toString() {
		return "Leanback [id=" + id + ", description=" + description + ", properties=" + properties + ", links=" + links + "]";
	}

}
