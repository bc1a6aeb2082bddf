/*
 * Holds one video recognition match with the same fields, parcel layout and ordering rule as
 * TQImage, plus the outcome codes TQRequestUtil writes into Message.arg1. parseResponse builds one
 * for each base entry of TYPE 3. Only when no image match exists does it sort these and send the
 * first in a Bundle under PARCELABLE_NAME.
 */
package com.garvatia.ws.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Objet retourné par TQRequestUtil.getInstance().requestStreamImage
 */
public class TQVideo implements Parcelable, Comparable<TQVideo> {
	
	/**
	 * Outcome codes placed in Message.arg1 by TQRequestUtil: zero marks a match and each negative
	 * value names a kind of failure.
	 */
	public static final int RECOGNITION_OK = 0;
	public static final int NO_RECOGNITION = -1;
	public static final int ERROR_SERVER   = -2;
	public static final int TIME_OUT_DEVICE= -3;
	public static final int TIME_OUT_SERVER= -4;
	
	public static final String PARCELABLE_NAME = "recoVidParcel";
	
	private int score;
	private String title;
	private String associatedURL;
	private String imageURL;
	private byte[] sourceImageData;
	private Map<String,String> metadata;
	
	private String uuid;
	
	public String getUUID() {
		return uuid;
	}

	public void setUUID(String uuid) {
		this.uuid = uuid;
	}

	MyCreator creator = new MyCreator();
	
	public static final MyCreator CREATOR = new MyCreator();
	
	/**
	 * @param uuid
	 * @param title
	 * @param associatedURL
	 * @param imageURL
	 * @param score
	 * @param sourceImgData
	 * @param metadata
	 */
	public TQVideo(String uuid, String title, String associatedURL, String imageURL, int score, byte[] sourceImgData, Map<String,String> metadata) {
		this.setUUID(uuid);
		this.title = title;
		this.associatedURL = associatedURL;
		this.imageURL = imageURL;
		this.score = score;
		this.sourceImageData = sourceImgData;
		this.metadata = metadata;
	}

	/**
	 * @return the score
	 */
	public int getScore() {
		return score;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the associatedURL
	 */
	public String getAssociatedURL() {
		return associatedURL;
	}

	/**
	 * @return the imageURL
	 */
	public String getImageURL() {
		return imageURL;
	}

	/**
	 * Must read exactly what writeToParcel writes, in the same order: three strings, a pair count
	 * with that many key and value strings, then a length and the bytes.
	 */
	public TQVideo(Parcel p) {
		this.metadata = new HashMap<String, String>();
		this.title = p.readString();
		this.associatedURL = p.readString();
		this.imageURL = p.readString();
		int mapSize = p.readInt();
		for(int i = 0; i< mapSize; i++) {
			String key = p.readString();
			String val = p.readString();
			this.metadata.put(key, val);
		}
		// The array gets its stored length first because readByteArray fills an existing array and
		// expects the sizes to match.
		this.sourceImageData = new byte[p.readInt()];
		p.readByteArray(this.sourceImageData);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int arg1) {
		p.writeString(this.title);
		p.writeString(this.associatedURL);
		p.writeString(this.imageURL);
		// metadata and sourceImageData must be non-null here; parseResponse passes a freshly built
		// map and the uploaded bytes.
		p.writeInt(this.metadata.size());
		Set<String> keys = this.metadata.keySet();
		for(String key : keys) {
			p.writeString(key);
			p.writeString(this.metadata.get(key));
		}
		p.writeInt(this.sourceImageData.length);
		p.writeByteArray(this.sourceImageData);
	}

	public byte[] getSourceImageData() {
		return sourceImageData;
	}

	public Map<String, String> getMetadata() {
		return metadata;
	}

	public void setMetadata(Map<String,String> metadata) {
		this.metadata = metadata;
	}
	
	@Override
	public int compareTo(TQVideo another) {
		// Ascending score order: scores 80 and 55 give 25, so 55 sorts first and becomes
		// bdd_V_results.get(0) in parseResponse.
		return this.score - another.score;
	}
	
public static class MyCreator implements Parcelable.Creator<TQVideo> {
		
		@Override
		public TQVideo createFromParcel(Parcel source) {
			return new TQVideo(source);
		}

		@Override
		public TQVideo[] newArray(int size) {
			return new TQVideo[size];
		}
		
	}
}
