/*
 * Holds a programme description as XStream maps it: ids, validity and diffusion dates kept as
 * strings, a CSA rating, several text fields, remaining time in raw and formatted form, and
 * repeated link children. Some getters shape what they return instead of handing back the raw
 * field. So the stored value and the getter result can differ, and setters and getters do not
 * always pair up.
 */
package fr.tf1.core.lib.datamodel;

import android.text.TextUtils;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("description")
public class Description extends TF1Object {

	private static final long	serialVersionUID	= -5399590278064733379L;
	private long				idEm;
	private String				uniqueId;
	private String				startValidityDate;
	private String				endValidityDate;
	private int					csa;
	private String				title;
	private String				stamp;
	private String				teaser;
	private String				episodeTitle;
	private String				body;
	private String				diffusionDate;
	private Duration			leftTime;
	private FormatedDuration	formatedLeftTime;
	@XStreamImplicit(itemFieldName = "link")
	private List<Link>			links;

	public long getIdEm() {
		return idEm;
	}

	public void setIdEm(long idEm) {
		this.idEm = idEm;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getEndValidityDate() {
		return endValidityDate;
	}

	public void setEndValidityDate(String endValidityDate) {
		this.endValidityDate = endValidityDate;
	}

	public int getCsa() {
		return csa;
	}

	public void setCsa(int csa) {
		this.csa = csa;
	}

	/**
	 * Returns the teaser, not the title field. Use getRealTitle for the value set by setTitle.
	 */
	public String getTitle() {
		return teaser;
	}

	public String getRealTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStamp() {
		// Wraps the stamp in bold tags for HTML display. A null stamp yields the text null between
		// the tags.
		return "<b>" + stamp + "</b>";
	}

	public void setStamp(String stamp) {
		this.stamp = stamp;
	}

	public String getTeaser() {
		return teaser;
	}

	public void setTeaser(String teaser) {
		this.teaser = teaser;
	}

	public String getEpisodeTitle() {
		// Falls back to the title when the episode title is null or empty. For example, with an
		// empty episode title and a title of News, this returns News.
		return episodeTitle != null && !TextUtils.isEmpty(episodeTitle) ? episodeTitle : title;
	}

	public void setEpisodeTitle(String episodeTitle) {
		this.episodeTitle = episodeTitle;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getDiffusionDate() {
		return diffusionDate;
	}

	public void setDiffusionDate(String diffusionDate) {
		this.diffusionDate = diffusionDate;
	}

	public String getStartValidityDate() {
		return startValidityDate;
	}

	public void setStartValidityDate(String startValidityDate) {
		this.startValidityDate = startValidityDate;
	}

	public Duration getLeftTime() {
		return leftTime;
	}

	public void setLeftTime(Duration leftTime) {
		this.leftTime = leftTime;
	}

	public FormatedDuration getFormatedLeftTime() {
		return formatedLeftTime;
	}

	public void setFormatedLeftTime(FormatedDuration formatedLeftTime) {
		this.formatedLeftTime = formatedLeftTime;
	}

	public List<Link> getLinks() {
		return links;
	}

	public void setLinks(List<Link> links) {
		this.links = links;
	}

	@Override
	public String toString() {
		return "Description [idEm=" + idEm + ", uniqueId=" + uniqueId + ", csa=" + csa + ", title=" + title + ", stamp=" + stamp + ", teaser=" + teaser
				+ ", episodeTitle=" + episodeTitle + ", body=" + body + ", diffusionDate=" + diffusionDate + ", startValidityDate=" + startValidityDate
				+ ", leftTime=" + leftTime + ", formatedLeftTime=" + formatedLeftTime + ", links=" + links + "]";
	}

	/**
	 * Matches on title only and ignores rel. The constant is the receiver of equals, so links
	 * without a title are skipped, and the first thumbnail link found wins.
	 */
	public String getThumbnail() {
		if (links != null) {
			for (Link link : links) {
				if ("thumbnail".equals(link.getTitle())) {
					return link.getHref();
				}
			}
		}
		return null;
	}

}
