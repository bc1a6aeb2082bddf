/*
 * Carries the outcome of an audio synchronization request: a stream identifier and an offset,
 * which TQRequestUtil.requestAudioSync fills from the ID and OFFSET fields of the server reply. As
 * a Parcelable it can travel in a Bundle, writing and reading its two values in one fixed order.
 */
package com.garvatia.ws.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Objet retourné par TQRequestUtil.getInstance().requestAudioSync
 */
public class TQAudioSync implements Parcelable {
	public static final String PARCELABLE_NAME = "audioSyncParcel";
	public static final MyCreator CREATOR = new MyCreator();
	
	String streamID;
	long offset;
	MyCreator creator = new MyCreator();
	
	public TQAudioSync(String mStreamID, long mOffset){
		this.streamID = mStreamID;
		this.offset = mOffset;
	}
	public String getStreamID() {
		return streamID;
	}
	public void setStreamID(String streamID) {
		this.streamID = streamID;
	}
	public long getOffset() {
		return offset;
	}
	public void setOffset(long offset) {
		this.offset = offset;
	}
	/**
	 * Reads in the order writeToParcel writes: the string first, then the long.
	 */
	public TQAudioSync(Parcel p) {
		this.streamID = p.readString();
		this.offset = p.readLong();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel p, int arg1) {
		// The order must match the Parcel constructor; swapping these two writes would make the
		// reader misinterpret the data.
		p.writeString(this.streamID);
		p.writeLong(this.offset);
	}
	/**
	 * Nested class: CREATOR and each TQAudioSync instance's creator rebuild the object from a parcel.
	 */
	public static class MyCreator implements Parcelable.Creator<TQAudioSync> {
		
		@Override
		public TQAudioSync createFromParcel(Parcel source) {
			return new TQAudioSync(source);
		}

		@Override
		public TQAudioSync[] newArray(int size) {
			return new TQAudioSync[size];
		}
		
	}
}
