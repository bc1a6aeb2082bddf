/*
 * Extends ItemProgram to describe one video. It adds a duration, an expiry timestamp, several
 * strings, a bookmark id, a program name and its own PictureDetailled in pict. getPicture returns
 * pict rather than the base class picture, so the two picture fields can drift apart. Download
 * status is looked up from the VideoDownloadManager singleton by watId on every call, and nothing
 * is cached here. Equality combines the base class programId and vodCount with six of this class's
 * fields.
 */
package fr.tf1.core.lib.data.basetype;

import fr.tf1.core.lib.hlsdownload.VideoDownloadManager;
import fr.tf1.core.lib.hlsdownload.VideoDownloaderStatus;

import java.util.Calendar;

public class ItemVideo extends ItemProgram {

	private final static long serialVersionUID = 1;
	private long durationInSecond;
	private long expireDate;
	private String duree;
	private String categorie;
	private String watId;
	private String backgroundUrl;
	private PictureDetailled pict;
	private String bookmarkId;
	private String videoDescription;
	private String programName;
	
	/**
	 * The base class receives the same picture and a vodCount of 0. programName starts as an empty
	 * string, while durationInSecond, expireDate and bookmarkId keep their Java defaults.
	 */
	public ItemVideo(PictureDetailled picture, int programId, String duree,
			String categorie, String watId,String background, String videoDescription) {
		super(picture, programId, 0);
		this.duree = duree;
		this.categorie = categorie;
		this.watId = watId;
		this.backgroundUrl = background;
		this.pict = picture;
		this.videoDescription = videoDescription;
		programName="";
	}
	
	

	/**
	 * @return the durationInSecond
	 */
	public long getDurationInSecond() {
		return durationInSecond;
	}



	/**
	 * @param durationInSecond the durationInSecond to set
	 */
	public void setDurationInSecond(long durationInSecond) {
		this.durationInSecond = durationInSecond;
	}



	/**
	 * @return the expireDate
	 */
	public long getExpireDate() {
		return expireDate;
	}



	/**
	 * @param expireDate the expireDate to set
	 */
	public void setExpireDate(long expireDate) {
		this.expireDate = expireDate;
	}
	
	


	/**
	 * @return nbdays since today
	 */
	public int getNbDayValidity() {
		// Treats expireDate as milliseconds on the same clock as Calendar.getTimeInMillis.
		// Dividing by 86,400,000 truncates toward zero: expiry 36 hours ahead gives 1, 12 hours
		// ago gives 0, and 36 hours ago gives -1. With expireDate still 0, the result is a large
		// negative day count.
		Calendar cal = Calendar.getInstance();

		return (int) ((expireDate - cal.getTimeInMillis())/(24L*60*60*1000)); 
	}



	/**
	 * @return the programName
	 */
	public String getProgramName() {
		return programName;
	}



	/**
	 * @param programName the programName to set
	 */
	public void setProgramName(String programName) {
		this.programName = programName;
	}



	public String getDuree() {
		return duree;
	}
	
	/**
	 * Overrides with the narrower return type PictureDetailled and reads pict, not the base class
	 * field.
	 */
	@Override
	public PictureDetailled getPicture() {
		return pict;
	}

	/**
	 * This overloads, rather than overrides, the base setPicture(Picture). Calling the base
	 * version changes only the base field, which getPicture here never reads.
	 */
	public void setPicture(PictureDetailled pict) {
		this.pict = pict;
	}

	public void setDuree(String duree) {
		this.duree = duree;
	}
	public String getCategorie() {
		return categorie;
	}
	public void setCategorie(String categorie) {
		this.categorie = categorie;
	}
	public String getWatId() {
		return watId;
	}
	public void setWatId(String watId) {
		this.watId = watId;
	}

	public String getBackgroundUrl() {
		return backgroundUrl;
	}

	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundUrl = backgroundUrl;
	}

	public String getVideoDescription() {
		return videoDescription;
	}

	public void setVideoDescription(String videoDescription) {
		this.videoDescription = videoDescription;
	}
	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from super.hashCode so that programId and vodCount are mixed in.
		// durationInSecond, expireDate, bookmarkId and programName play no part in equals or
		// hashCode.
		int result = super.hashCode();
		result = prime * result
				+ ((backgroundUrl == null) ? 0 : backgroundUrl.hashCode());
		result = prime * result
				+ ((categorie == null) ? 0 : categorie.hashCode());
		result = prime * result + ((duree == null) ? 0 : duree.hashCode());
		result = prime * result + ((pict == null) ? 0 : pict.hashCode());
		result = prime * result
				+ ((videoDescription == null) ? 0 : videoDescription.hashCode());
		result = prime * result + ((watId == null) ? 0 : watId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// super.equals already returns false for null or a different class, and it compares
		// programId and vodCount before the cast below.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ItemVideo other = (ItemVideo) obj;
		if (backgroundUrl == null) {
			if (other.backgroundUrl != null)
				return false;
		} else if (!backgroundUrl.equals(other.backgroundUrl))
			return false;
		if (categorie == null) {
			if (other.categorie != null)
				return false;
		} else if (!categorie.equals(other.categorie))
			return false;
		if (duree == null) {
			if (other.duree != null)
				return false;
		} else if (!duree.equals(other.duree))
			return false;
		if (pict == null) {
			if (other.pict != null)
				return false;
		} else if (!pict.equals(other.pict))
			return false;
		if (videoDescription == null) {
			if (other.videoDescription != null)
				return false;
		} else if (!videoDescription.equals(other.videoDescription))
			return false;
		if (watId == null) {
			if (other.watId != null)
				return false;
		} else if (!watId.equals(other.watId))
			return false;
		return true;
	}

	
	public VideoDownloaderStatus getDonwloadStatus(){
		// Asks VideoDownloadManager for the status keyed by watId on each call, so the result
		// reflects the manager's state at that moment.
		return VideoDownloadManager.getInstance().getStatusForIdForApplication(watId);
		
		
	}
	
	public String getBookmarkId(){
		return bookmarkId;
	}
	
	public void setBookmarkId(String bookmarkId){
		this.bookmarkId = bookmarkId;
	}
	
	
	 
}
