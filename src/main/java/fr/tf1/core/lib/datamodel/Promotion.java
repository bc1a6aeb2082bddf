/*
 * Maps one promotion element: where it shows, its texts, and repeated link children. getThumbnail
 * picks its picture out of those links.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * A promoted entry of the opespes feed. target says where it shows: "square" (home page) or
 * "list" (drawer). Its links say where a tap leads (rel video, connectprogram, category, program,
 * webpage) and carry its picture (rel "image", title "thumbnail").
 */
@XStreamAlias("promotion")
public class Promotion extends TF1Object {

	private static final long serialVersionUID = -5062717424904585113L;

	/**
	 * Plain child text, compared by callers as "square" or "list".
	 */
	private String target;

	private String title;

	private String teaser;

	@XStreamImplicit(itemFieldName = "link")
	private List<Link> links;

	public String getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public String getTeaser() {
		return teaser;
	}

	public List<Link> getLinks() {
		return links;
	}

	/**
	 * Href of the first image link titled "thumbnail", or null.
	 */
	public String getThumbnail() {
		// Needs both an image rel and the THUMBNAIL_STRING title; an image link with any other
		// title is skipped, and a null links list gives null.
		if (links != null)
			for (Link link : links)
				if (link.isImage() && THUMBNAIL_STRING.equals(link.getTitle()))
					return link.getHref();
		return null;
	}

	@Override
	public String toString() {
		return "Promotion [target=" + target + ", title=" + title + ", teaser=" + teaser + ", links=" + links + "]";
	}

}
