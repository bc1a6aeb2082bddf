/*
 * Maps one <category> element. Its id is an attribute, its title and videos are child elements,
 * and its programs and links are repeated children read as implicit lists.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * A genre of programs. Its programs are listed when the categories are requested with
 * expand=programs; its videos element links to the genre's video lists.
 */
@XStreamAlias("category")
public class Category extends TF1Object {

	private static final long serialVersionUID = -3024876630143329154L;

	/**
	 * Read from the id attribute, not from a child element.
	 */
	@XStreamAsAttribute
	private long id;

	private String title;

	private Videos videos;

	/**
	 * Implicit list of <program> children; it gets entries only when the request expanded the
	 * programs.
	 */
	@XStreamImplicit(itemFieldName = "program")
	private List<Program> programs;

	/**
	 * Repeated <link> children, read without a wrapper element.
	 */
	@XStreamImplicit(itemFieldName = "link")
	private List<Link> links;

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Videos getVideos() {
		return videos;
	}

	public void setVideos(Videos videos) {
		this.videos = videos;
	}

	public List<Program> getPrograms() {
		return programs;
	}

	public List<Link> getLinks() {
		return links;
	}

	@Override
	public String toString() {
		return "Category [id=" + id + ", title=" + title + ", videos=" + videos + ", programs=" + programs + ", links=" + links + "]";
	}

}
