/*
 * One program entry in a replay listing, with counts of videos and live items, an id, a URL, a
 * name and a download flag. Fields default to 0 and the empty string. All fields except the
 * download flag take part in equals and hashCode.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

public class ItemReplayProgram implements Serializable{
	private int mNumberOfVideos=0;
	private int mProgramId=0;
	private int mNumberOfLive=0;
	private String mUrl="";
	private String mProgramName="";
	/**
	 * Left out of equals and hashCode, so toggling this flag leaves the object's hash unchanged
	 * while it sits in a set.
	 */
	private boolean isDownloadActive;
	public int getNumberOfLive() {
		return mNumberOfLive;
	}
	public void setNumberOfLive(int numberOfLive) {
		this.mNumberOfLive = numberOfLive;
	}
	public int getNumberOfVideos() {
		return mNumberOfVideos;
	}
	public void setNumberOfVideos(int numberOfVideos) {
		this.mNumberOfVideos = numberOfVideos;
	}
	public int getProgramId() {
		return mProgramId;
	}

	public void setProgramId(int programId) {
		this.mProgramId = programId;
	}
	
	
	public String getUrl() {
		return mUrl;
	}
	public void setUrl(String url) {
		this.mUrl = url;
	}
	public String getmProgramName() {
		return mProgramName;
	}
	public void setmProgramName(String mProgramName) {
		this.mProgramName = mProgramName;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + mNumberOfLive;
		result = prime * result + mNumberOfVideos;
		result = prime * result + mProgramId;
		result = prime * result
				+ ((mProgramName == null) ? 0 : mProgramName.hashCode());
		result = prime * result + ((mUrl == null) ? 0 : mUrl.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ItemReplayProgram other = (ItemReplayProgram) obj;
		if (mNumberOfLive != other.mNumberOfLive)
			return false;
		if (mNumberOfVideos != other.mNumberOfVideos)
			return false;
		if (mProgramId != other.mProgramId)
			return false;
		if (mProgramName == null) {
			if (other.mProgramName != null)
				return false;
		} else if (!mProgramName.equals(other.mProgramName))
			return false;
		if (mUrl == null) {
			if (other.mUrl != null)
				return false;
		} else if (!mUrl.equals(other.mUrl))
			return false;
		return true;
	}
	public boolean isDownloadActive() {
		return isDownloadActive;
	}
	public void setDownloadActive(boolean isDownloadActive) {
		this.isDownloadActive = isDownloadActive;
	}
}
