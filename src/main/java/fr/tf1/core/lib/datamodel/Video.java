/*
 * Models one video read by XStream: id, description, properties, availability flags and links,
 * plus a program name set in code. Several accessors derive values from these parts: link lookups
 * by rel, a replay test on the description stamp, download status from the download manager keyed
 * by getWatId, and an expiry timestamp parsed from the description. Two of them swallow exceptions
 * and return 0 instead.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import fr.tf1.core.lib.hlsdownload.VideoDownloadManager;
import fr.tf1.core.lib.hlsdownload.VideoDownloaderStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@XStreamAlias("video")
public class Video extends TF1Object {
	private static final long serialVersionUID = 4706207453120861456L;

	private static final String DELEGATE_DATE_WITH_HOUR = "yyyy-MM-dd HH:mm:ss";

	private static final String IS4G_AVAILABLE_STRING = "cellularDownload";

	/**
	 * Declared as Object, but equals on a String rel still compares by content.
	 */
	private static final Object PROGRAM_STRING = "program";

	private static final Object SHARE_STRING = "share";

	private static final String REPLAY_STRING = "replay";

	public static final String CUSTOMER_KEY = "CUSTOMER_KEY";

	@XStreamAsAttribute
	private long id;

	private Description description;

	private Properties properties;

	@XStreamImplicit(itemFieldName = "availability")
	private List<Availability> availabilities;

	private List<Link> related;

	private String xitiTag;

	private String preRoll;

	@XStreamImplicit(itemFieldName = "link")
	private List<Link> links;

	/**
	 * Set only through setProgramName; when it is null, getProgramName falls back to the
	 * description title.
	 */
	private String mProgname;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Description getDescription() {
		return description;
	}

	public void setDescription(Description description) {
		this.description = description;
	}

	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	public List<Availability> getAvailabilities() {
		return availabilities;
	}

	public void setAvailabilities(List<Availability> availabilities) {
		this.availabilities = availabilities;
	}

	public List<Link> getRelated() {
		return related;
	}

	public void setRelated(List<Link> related) {
		this.related = related;
	}

	public String getXitiTag() {
		return xitiTag;
	}

	public void setXitiTag(String xitiTag) {
		this.xitiTag = xitiTag;
	}

	public String getPreRoll() {
		return preRoll;
	}

	public void setPreRoll(String preRoll) {
		this.preRoll = preRoll;
	}

	public List<Link> getLinks() {
		return links;
	}

	public void setLinks(List<Link> links) {
		this.links = links;
	}

	@Override
	public String toString() {
		return "Video [id=" + id + ", description=" + description + ", properties=" + properties + ", availabilities=" + availabilities + ", related=" + related
				+ ", xitiTag=" + xitiTag + ", links=" + links + "]";
	}

	/**
	 * True when the description stamp contains replay in any case, for example a stamp of Replay;
	 * false when the description or stamp is null.
	 */
	public boolean isReplay() {
		return getDescription() != null && getDescription().getStamp() != null && getDescription().getStamp().toLowerCase().contains(REPLAY_STRING);
	}

	public Link getProgramLink() {
		if (links != null && !links.isEmpty())
			for (Link link : links)
				if (link.getRel().equals(PROGRAM_STRING))
					return link;
		return null;
	}

	/**
	 * Returns an empty string rather than null when there are no links or no share link.
	 */
	public String getShareLink() {
		if (links != null && !links.isEmpty())
			for (Link link : links)
				if (link.getRel().equals(SHARE_STRING))
					return link.getHref();
		return "";
	}
	
	/**
	 * Keys the lookup by getWatId, which is the empty string when properties is null.
	 */
	public VideoDownloaderStatus getDonwloadStatus() {
		return VideoDownloadManager.getInstance().getStatusForIdForApplication(""+getWatId());
	}

	/**
	 * Any exception, such as null properties or a null duration, is swallowed and yields 0.
	 */
	public long getDurationInSecond() {
		long asSecond = 0;
		try {
			asSecond = properties.getDuration().getValue();
		} catch (Exception e) {
		}
		return asSecond;
	}

	public String getWatId() {
		// String concatenation turns the title into text, so a null title yields the text "null"
		// rather than null.
		return properties != null ? ""+properties.getFaiTitle() : "";
	}
	
	public void setWatId(String watid) {
		if ( properties != null )
			properties.setFaiTitle(watid);
	}

	public void setProgramName(String programName) {
		mProgname = programName;

	}

	/**
	 * Parses the end validity date as year-month-day hours:minutes:seconds in the default time
	 * zone and returns epoch milliseconds. A null description, a missing date or unparsable text
	 * yields 0.
	 */
	public long getExpireDate() {
		long expire = 0;
		try {			
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DELEGATE_DATE_WITH_HOUR);
			Date d = simpleDateFormat.parse(getDescription().getEndValidityDate());
			expire = d.getTime();
		} catch (Exception e) {
		}
		return expire;
	}

	public String getProgramName() {
		return mProgname != null ? mProgname : getDescription().getTitle();
	}

	public String getBookmarkId() {
		return null;
	}
	
	public void setBookmarkId(String bid) {
	}

	/**
	 * Uses the first availability whose type matches the cellular-download constant, ignoring
	 * case; false when none matches or the list is null.
	 */
	public boolean is4GAvailable() {
		boolean is4GAvailable = false;
		if (availabilities != null)
			for (Availability availability : availabilities)
				if (IS4G_AVAILABLE_STRING.equalsIgnoreCase(availability.getType())) {
					is4GAvailable = availability.isValue();
					break;
				}
		return is4GAvailable;
	}

	
	/**
	 * Unlike the rel-based lookups, matches image links by type against the thumbnail constant
	 * inherited from TF1Object.
	 */
	public String getThumbnail() {
		for (Link link : links) {
			if (link.isImage() && link.getType().equals(THUMBNAIL_STRING)) {
				return link.getHref();
			}
		}
		return null;
	}

}
