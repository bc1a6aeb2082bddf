/*
 * Holds one carousel or list item as XStream maps it: teaser, stamp, CSA rating and type as text,
 * plus repeated link children. The image getters scan links in order and return the href of the
 * first link whose title equals a fixed name, or null. Links with a null title are skipped.
 * isExclusive reads the type field, and Carousel uses it to drop exclusive items.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("item")
public class Item extends TF1Object {

	private static final long	serialVersionUID	= 3906974175159201906L;

	private static final String	BACK_STRING			= "background";
	private static final String	LOGO_STRING			= "logo";
	private static final String	HEADER_STRING		= "header";
	private static final String	PROGRAM_STRING		= "program";
	private static final String	SKIN_STRING			= "carrouselBackGround";
	private static final String	ARTWORK_STRING		= "artwork";
	private static final String	EXCLUSIVE_STRING	= "exclusive";

	private String				teaser;
	private String				stamp;
	private String				csa;
	private String				type;
	@XStreamImplicit(itemFieldName = "link")
	private List<Link>			links;

	public String getTeaser() {
		return teaser;
	}

	public void setTeaser(String teaser) {
		this.teaser = teaser;
	}

	public String getStamp() {
		return stamp;
	}

	public void setStamp(String stamp) {
		this.stamp = stamp;
	}

	public String getCsa() {
		return csa;
	}

	public void setCsa(String csa) {
		this.csa = csa;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Treats the first link as the main one, and returns null when links is null or empty.
	 */
	public Link getLink() {
		return links != null && !links.isEmpty() ? links.get(0) : null;
	}

	public List<Link> getLinks() {
		return links;
	}

	public void setLinks(List<Link> links) {
		this.links = links;
	}

	@Override
	public String toString() {
		return "Item [teaser=" + teaser + ", stamp=" + stamp + ", csa=" + csa + ", type=" + type + ", links=" + links + "]";
	}

	public String getBackground() {
		if (links != null) {
			for (Link link : links) {
				if (link.getTitle() != null && link.getTitle().equals(BACK_STRING)) {
					return link.getHref();
				}
			}
		}
		return null;
	}

	public String getLogo() {
		if (links != null) {
			for (Link link : links) {
				if (link.getTitle() != null && link.getTitle().equals(LOGO_STRING)) {
					return link.getHref();
				}
			}
		}
		return null;
	}

	public String getHeader() {
		if (links != null) {
			for (Link link : links) {
				if (link.getTitle() != null && link.getTitle().equals(HEADER_STRING)) {
					return link.getHref();
				}
			}
		}
		return null;
	}

	/**
	 * Unlike the other lookups, this one matches rel program rather than the title. It still skips
	 * links with a null title, and it returns the attached Program instead of an href.
	 */
	public Program getProgram() {
		if (links != null) {
			for (Link link : links) {
				if (link.getTitle() != null && PROGRAM_STRING.equals(link.getRel())) {
					return link.getProgram();
				}
			}
		}
		return null;
	}

	public String getSkin() {
		if (links != null) {
			for (Link link : links) {
				if (link.getTitle() != null && link.getTitle().equals(SKIN_STRING)) {
					return link.getHref();
				}
			}
		}
		return null;
	}

	public String getArtWork() {
		if (links != null) {
			for (Link link : links) {
				if (link.getTitle() != null && link.getTitle().equals(ARTWORK_STRING)) {
					return link.getHref();
				}
			}
		}
		return null;
	}

	/**
	 * Case-insensitive, so a type of Exclusive or EXCLUSIVE also counts, while a null type is
	 * never exclusive.
	 */
	public boolean isExclusive() {
		return type != null && type.equalsIgnoreCase(EXCLUSIVE_STRING);
	}

}
