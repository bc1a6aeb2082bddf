/*
 * Holds one ad creative's media id (watId), click-through URL, impression tracking URLs, duration
 * in seconds and creation time, as filled by ItemPub. Equality and hashing cover only the
 * click-through URL, the impression list and watId, so two entries that differ just in duration,
 * urlpub or createdDate compare equal.
 */
package fr.tf1.core.lib.pub;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A business object class describing an ad video
 * */
public class PubVideo implements Serializable {
	/**
	 * Starts empty and is only added to, in the order addImpressionUrl is called; the getter
	 * returns this same list.
	 */
	private ArrayList<String> impressionUrl = new ArrayList<String>();
	private String clickThroughUrl,watId,urlpub;
	private int duration; 
	private long createdDate;

	public ArrayList<String> getImpressionUrl() {
		return impressionUrl;
	}
	public void addImpressionUrl(String impressionUrl) {
		this.impressionUrl.add(impressionUrl);
	}
	public String getClickThroughUrl() {
		return clickThroughUrl;
	}
	public void setClickThroughUrl(String clickThroughUrl) {
		this.clickThroughUrl = clickThroughUrl;
	}
	public String getWatId() {
		return watId;
	}
	public void setWatId(String watId) {
		this.watId = watId;
	}
	public String getUrlpub() {
		return urlpub;
	}
	public void setUrlpub(String urlpub) {
		this.urlpub = urlpub;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	/**
	 * Combines the three compared fields with the usual 31 multiplier so it stays consistent with
	 * equals; null fields count as 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((clickThroughUrl == null) ? 0 : clickThroughUrl.hashCode());
		result = prime * result
				+ ((impressionUrl == null) ? 0 : impressionUrl.hashCode());
		result = prime * result + ((watId == null) ? 0 : watId.hashCode());
		return result;
	}
	/**
	 * The impression lists must match in order and content, since ArrayList.equals compares
	 * element by element.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PubVideo other = (PubVideo) obj;
		if (clickThroughUrl == null) {
			if (other.clickThroughUrl != null)
				return false;
		} else if (!clickThroughUrl.equals(other.clickThroughUrl))
			return false;
		if (impressionUrl == null) {
			if (other.impressionUrl != null)
				return false;
		} else if (!impressionUrl.equals(other.impressionUrl))
			return false;
		if (watId == null) {
			if (other.watId != null)
				return false;
		} else if (!watId.equals(other.watId))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "PubVideo [impressionUrl=" + impressionUrl + ", clickThroughUrl="
				+ clickThroughUrl + ", watId=" + watId + "]";
	}
	public long getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(long createdDate) {
		this.createdDate = createdDate;
	} 
}
