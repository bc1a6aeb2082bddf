/*
 * Serializable check-in campaign built in one constructor call; no setters exist, so an instance
 * never changes after creation. Getters expose the display fields and the order used for sorting.
 * toString prints only the title and the order.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

/**
 * A check-in campaign, shown between its start and end times (ms), sorted by order.
 */
public class CheckCampagne implements Serializable {

	private long start;
	private long end;
	private String title;
	private String text;
	private String picture;
	private String urlSite;
	private int order;
	private String libPart;

	/**
	 * start and end are times in milliseconds; order is the sort key read back through getOrder.
	 */
	public CheckCampagne(long start, long end, String title, String text, String picture, String urlSite, int order, String libPart) {
		this.start = start;
		this.end = end;
		this.title = title;
		this.text = text;
		this.picture = picture;
		this.urlSite = urlSite;
		this.order = order;
		this.libPart = libPart;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getPicture() {
		return picture;
	}

	public String getUrlSite() {
		return urlSite;
	}

	public int getOrder() {
		return order;
	}

	public String getLibPart() {
		return libPart;
	}

	@Override
	public String toString() {
		// Only title and order are printed, which is enough to check the sort order in logs.
		return "CheckCampagne [title=" + title + ", order=" + order + "]";
	}

}
