/*
 * Holds a titled group of items and links read by XStream and exposes it as a tab. The tab name
 * comes from the title, and the background and video list URL come from links chosen by rel.
 * getVideos converts the items to their videos once and caches the result until setItems replaces
 * the items.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("showcase")
public class Showcase extends TF1Object implements TabItem {
	private static final long serialVersionUID = -4234450037320319376L;

	private static final String THUMBNAIL_STRING = "thumbnail";

	private static final String VIDEOS_STRING = "items";

	@XStreamAsAttribute
	private long id;

	@XStreamAsAttribute
	private String title;

	private List<Item> items;

	@XStreamImplicit(itemFieldName = "link")
	private List<Link> links;

	/**
	 * Cache used by getVideos; setItems clears it so the next getVideos rebuilds it from the new
	 * items.
	 */
	private List<Video> videosCache;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<Link> getLinks() {
		return links;
	}

	public void setLinks(List<Link> links) {
		this.links = links;
	}

	@Override
	public String toString() {
		return "Showcase [id=" + id + ", title=" + title + ", links=" + links + "]";
	}

	@Override
	public String getTabName() {
		return getTitle();
	}

	@Override
	public String getTabBackground() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getRel().equals(THUMBNAIL_STRING)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	@Override
	public String getTabVideosUrl() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getRel().equals(VIDEOS_STRING)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	/**
	 * Returns null when items is null; otherwise every call returns the same cached list instance,
	 * so changes one caller makes to it are seen by later callers.
	 */
	public List<Video> getVideos() {
		List<Video> videos = null;
		if (items != null) {
			if (videosCache == null)
				videosCache = getVideosFromItems(items);
			videos = videosCache;
		}
		return videos;
	}

	/**
	 * Builds a new list with one video per item, in item order, taken from each item's link.
	 */
	public List<Video> getVideosFromItems(List<Item> items) {
		List<Video> videos = new ArrayList<Video>();
		for (Item item : items)
			videos.add(item.getLink().getVideo());
		return videos;
	}

	/**
	 * Set a list of {@link Item} objects representing {@link Video}
	 * objects.
	 */
	public void setItems(List<Item> items) {
		videosCache = null;
		this.items = items;
	}

	public List<Item> getItems() {
		return items;
	}
}
