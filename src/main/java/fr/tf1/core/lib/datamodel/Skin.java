/*
 * Describes a skin as a colour plus image links read by XStream. Its four getters find a link by
 * its title rather than its rel. Each returns the href of the first link whose title matches the
 * getter's constant, or null when the list is null or has no such link.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("skin")
public class Skin extends TF1Object {
	private static final long serialVersionUID = 7461113831260681317L;

	private static final String ADDITIONAL_ARTWORK_STRING = "additionalArtwork";

	private static final String BACKGROUND_STRING = "background";

	private static final String TETIERE_STRING = "header";

	private static final String THUMBNAIL_STRING = "thumbnail";

	/**
	 * Package-private, unlike the other fields, so same-package code can reach it directly; filled
	 * from repeated link elements.
	 */
	@XStreamImplicit(itemFieldName = "link")
	List<Link> links;

	private Color color;

	public List<Link> getLinks() {
		return links;
	}

	public void setLinks(List<Link> links) {
		this.links = links;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public String toString() {
		return "Skin [links=" + links + ", color=" + color + "]";
	}

	public String getThumbnail() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getTitle().equals(THUMBNAIL_STRING)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	public String getBackground() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getTitle().equals(BACKGROUND_STRING)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	public String getAdditionalArtWork() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getTitle().equals(ADDITIONAL_ARTWORK_STRING)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	/**
	 * Looks up the link whose title is header.
	 */
	public String getTetiere() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getTitle().equals(TETIERE_STRING)) {
					url = link.getHref();
					break;
				}
		return url;
	}
}
