/*
 * Holds one image recognition match: title, linked URL, image URL, score, the uploaded image
 * bytes, a metadata map and an identifier. TQRequestUtil.parseResponse builds one per base entry
 * of TYPE 0, sorts the list through compareTo and puts the first entry in a Bundle under
 * PARCELABLE_NAME. Passing it that way depends on writeToParcel and the Parcel constructor sharing
 * one field order.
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
public class TQImage implements Parcelable, Comparable<TQImage> {
	
	public static final String PARCELABLE_NAME = "recoImgParcel";
	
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
	public TQImage(String uuid, String title, String associatedURL, String imageURL, int score, byte[] sourceImgData, Map<String,String> metadata) {
		this.uuid = uuid;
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
	 * Rebuilds from a parcel in writeToParcel's order: three strings, an entry count followed by
	 * that many key and value string pairs, then a byte count and the bytes.
	 */
	public TQImage(Parcel p) {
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
		// The array is sized from the stored count before readByteArray fills it, because
		// readByteArray fills an existing array and expects the two lengths to match.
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
		// The entry count goes first so the reader knows how many pairs follow; metadata and
		// sourceImageData must be non-null here, since their size and length are read directly.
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
	public int compareTo(TQImage another) {
		// Orders by ascending score, so after Collections.sort the lowest score comes first:
		// scores 40 and 70 give 40 - 70 = -30, placing 40 before 70.
		return this.score - another.score;
	}
	
public static class MyCreator implements Parcelable.Creator<TQImage> {
		
		@Override
		public TQImage createFromParcel(Parcel source) {
			return new TQImage(source);
		}

		@Override
		public TQImage[] newArray(int size) {
			return new TQImage[size];
		}
		
	}
}
