/*
 * Maps an XStream-read resources element to a list of named links and a set of attributes. Each
 * get…Url method scans the links in list order. It returns the href of the first link whose rel
 * equals its tag, or null when the list is null or nothing matches. loadConfiguration copies
 * selected attributes into static fields of Configuration, so it must run after the attributes are
 * populated, and each call overwrites what an earlier one wrote.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import fr.tf1.core.lib.Configuration;

import java.util.List;

@XStreamAlias("resources")
public class Resources extends TF1Object {

	private static final long serialVersionUID = 2121374106349301083L;

	private static final String APPLICATION_TAG = "applications";

	private static final String CAROUSEL_TAG = "carousel";

	private static final String CATEGORIES_TAG = "categories";

	private static final String EITPF_TAG = "eitpf";

	private static final String OPESPE_TAG = "opespes";
	
	private static final String PROGRAMS_TAG = "programs";
	
	private static final String SPACE_CONFIDENCE_TAG = "spaceOfConfidence";

	private static final String TV_GRIDL_TAG = "tv-grid";

	private static final String VIDEOS_TAG = "videos";

	private static final String VIDEOS_TOP_TAG = "mostRequestedVideos";

	/**
	 * Filled from repeated link child elements; it stays null when none are present, which every
	 * lookup below checks before iterating.
	 */
	@XStreamImplicit(itemFieldName = "link")
	private List<Link> links;

	/**
	 * Read by loadConfiguration, where only all, no and one further value (compared ignoring case)
	 * change the two flags it drives.
	 */
	@XStreamAsAttribute
	private String key4gOfferStatus = "all";

	@XStreamAsAttribute
	private String IsSydeZaActive = "all";

	/**
	 * Copied to Configuration by loadConfiguration, which replaces any value of 10 or less with
	 * 30.
	 */
	@XStreamAsAttribute
	private int SydeZaFrequency = 30;

	@XStreamAsAttribute
	private String login_abo = "";
	
	@XStreamAsAttribute
	private String login_download = "";

	@XStreamAsAttribute
	private String login_game = "";

	@XStreamAsAttribute
	private String IsSydeZaActiveV2 = "";

	@XStreamAsAttribute
	private String login_startover = "";

	public List<Link> getLinks() {
		return links;
	}

	public void setLinks(List<Link> links) {
		this.links = links;
	}

	@Override
	public String toString() {
		return "Resources [key4gOfferStatus=" + key4gOfferStatus + ", IsSydeZaActive=" + IsSydeZaActive + ", SydeZaFrequency=" + SydeZaFrequency + ", login_abo=" + login_abo + ", login_download=" + login_download + ", login_game=" + login_game
				+ ", IsSydeZaActiveV2=" + IsSydeZaActiveV2 + ", login_startover=" + login_startover + ", links=" + links + "]";
	}

	/**
	 * Only the first match is returned, so a later link with the same rel is ignored; the other
	 * lookups follow the same pattern with their own tag.
	 */
	public String getCarouselUrl() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getRel().equals(CAROUSEL_TAG)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	public String getCatgeoriesUrl() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getRel().equals(CATEGORIES_TAG)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	public String getVideoTopUrl() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getRel().equals(VIDEOS_TOP_TAG)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	public String getProgramsUrl() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getRel().equals(PROGRAMS_TAG)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	public String getVideosUrl() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getRel().equals(VIDEOS_TAG)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	public String getEitpfUrl() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getRel().equals(EITPF_TAG)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	public String getTvGridUrl() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getRel().equals(TV_GRIDL_TAG)) {
					url = link.getHref();
					break;
				}
		return url;
	}
	
	public String getSpaceOfConfidenceUrl() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getRel().equals(SPACE_CONFIDENCE_TAG)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	public String getApplicationUrl() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getRel().equals(APPLICATION_TAG)) {
					url = link.getHref();
					break;
				}
		return url;
	}
	
	public String getOpespeUrl() {
		String url = null;
		if (links != null)
			for (Link link : links)
				if (link.getRel().equals(OPESPE_TAG)) {
					url = link.getHref();
					break;
				}
		return url;
	}

	public void loadConfiguration() {
		// An unrecognized status, for example yes, matches none of the three branches and leaves
		// both flags as they were.
		if ("all".equalsIgnoreCase(key4gOfferStatus)) {
			Configuration.isVODActive = true;
			Configuration.isBouyguesCampagneActive = false;
		} else if ("no".equalsIgnoreCase(key4gOfferStatus)) {
			Configuration.isVODActive = false;
			Configuration.isBouyguesCampagneActive = false;
		} else if ("bouygues".equalsIgnoreCase(key4gOfferStatus)) {
			Configuration.isVODActive = false;
			Configuration.isBouyguesCampagneActive = true;
		}
		// Taken from the V2 attribute and trimmed; only a null value falls back to all, so an
		// empty attribute yields an empty string.
		Configuration.IsSydeZaActive = IsSydeZaActiveV2 != null ? IsSydeZaActiveV2.trim() : "all";
		Configuration.SydeZaFrequency = SydeZaFrequency;
		// Example: 10 becomes 30 and 11 is kept; values at or below the threshold, including zero
		// and negatives, fall back to 30.
		if(Configuration.SydeZaFrequency <= 10 )
			Configuration.SydeZaFrequency = 30;
		// A null value counts as true; otherwise only YES in any case after trimming is true, so "
		// yes " gives true and the empty default gives false.
		Configuration.login_abo = login_abo != null ? "YES".equalsIgnoreCase(login_abo.trim()) : true;
		Configuration.login_download = login_download != null ? "YES".equalsIgnoreCase(login_download.trim()) : true;
	}

}
