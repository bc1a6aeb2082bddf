/*
 * Maps one link element. rel, href, title and type are attributes; program, video and leanback are
 * child elements filled only when the link was expanded. isImage tests the rel against a fixed
 * "image" value.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A HATEOAS link: &lt;link rel=".." href=".." title=".." type=".."/&gt;. When the request asks to
 * expand it, the linked program, video or leanback is nested inside the element.
 */
@XStreamAlias("link")
public class Link extends TF1Object {

	private static final long serialVersionUID = -2546873245181375210L;

	/**
	 * Value compared with rel by isImage.
	 */
	private static final String IMAGE_STRING = "image";

	@XStreamAsAttribute
	private String rel;

	@XStreamAsAttribute
	private String href;

	@XStreamAsAttribute
	private String title;

	@XStreamAsAttribute
	private String type;

	/**
	 * Null unless the response nested the program inside this link; the same holds for video and
	 * leanback below.
	 */
	private Program program;

	private Video video;

	private Leanback leanback;

	public String getRel() {
		return rel;
	}

	public String getHref() {
		return href;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	/**
	 * The constant sits on the left, so a link without a rel returns false instead of throwing.
	 */
	public boolean isImage() {
		return IMAGE_STRING.equals(rel);
	}

	public Program getProgram() {
		return program;
	}

	public Video getVideo() {
		return video;
	}

	public Leanback getLeanback() {
		return leanback;
	}

	@Override
	public String toString() {
		return "Link [rel=" + rel + ", href=" + href + ", title=" + title + ", type=" + type + "]";
	}

}
