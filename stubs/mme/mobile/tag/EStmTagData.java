// Stand-in for the eStat stream-tagging SDK: the data of a video stream's tag.
package mme.mobile.tag;

import java.util.LinkedHashMap;
import java.util.UUID;

public class EStmTagData extends ETagData {

	private String applicationName;
	private String applicationVersion;
	private int videoDuration;
	private final String[] uiLevels = new String[5];
	private String videoProvider;
	private String videoName;
	private String videoGender;
	private int videoVolume;
	private int videoCurrentPosition;
	private int videoOldPosition;
	private String cdmTF12014;
	private EVideoState videoCurrentState;
	private EVideoState videoLastState;
	private EStmPositionCallback stmPositionCB;
	private String videoID;
	private int hitRank;
	private EHitMode hitMode = EHitMode.EVENT;

	public EStmTagData(String serial) {
		super(serial);
	}

	void copy(EStmTagData other) {
		setHost(other.getHost());
		applicationName = other.applicationName;
		applicationVersion = other.applicationVersion;
		videoDuration = other.videoDuration;
		System.arraycopy(other.uiLevels, 0, uiLevels, 0, uiLevels.length);
		videoProvider = other.videoProvider;
		videoName = other.videoName;
		videoGender = other.videoGender;
		videoVolume = other.videoVolume;
		videoCurrentPosition = other.videoCurrentPosition;
		videoOldPosition = other.videoOldPosition;
		cdmTF12014 = other.cdmTF12014;
		videoCurrentState = other.videoCurrentState;
		videoLastState = other.videoLastState;
		stmPositionCB = other.stmPositionCB;
		videoID = other.videoID;
		hitRank = other.hitRank;
		hitMode = other.hitMode;
	}

	/** A new random video id. */
	static String generateID() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}

	public void setVideoDuration(int videoDuration) {
		this.videoDuration = videoDuration;
	}

	public void setUILevel1(String level) {
		uiLevels[0] = level;
	}

	public void setUILevel2(String level) {
		uiLevels[1] = level;
	}

	public void setUILevel3(String level) {
		uiLevels[2] = level;
	}

	public void setUILevel4(String level) {
		uiLevels[3] = level;
	}

	public void setUILevel5(String level) {
		uiLevels[4] = level;
	}

	public void setVideoProvider(String videoProvider) {
		this.videoProvider = videoProvider;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public void setVideoGender(String videoGender) {
		this.videoGender = videoGender;
	}

	public void setVideoVolume(int videoVolume) {
		this.videoVolume = videoVolume;
	}

	public void setVideoCurrentPosition(int videoCurrentPosition) {
		this.videoCurrentPosition = videoCurrentPosition;
	}

	public void setCdmTF12014(String cdmTF12014) {
		this.cdmTF12014 = cdmTF12014;
	}

	EVideoState getVideoCurrentState() {
		return videoCurrentState;
	}

	/** The state held until now becomes the last state. */
	void setVideoCurrentState(EVideoState state) {
		videoLastState = videoCurrentState;
		videoCurrentState = state;
	}

	EVideoState getVideoLastState() {
		return videoLastState;
	}

	void setStmPositionCB(EStmPositionCallback stmPositionCB) {
		this.stmPositionCB = stmPositionCB;
	}

	String getVideoID() {
		return videoID;
	}

	void setVideoID(String videoID) {
		this.videoID = videoID;
	}

	int getHitRank() {
		return hitRank;
	}

	void setHitRank(int hitRank) {
		this.hitRank = hitRank;
	}

	EHitMode getHitMode() {
		return hitMode;
	}

	void setHitMode(EHitMode hitMode) {
		this.hitMode = hitMode;
	}

	/** Keeps the position the previous hit of this stream reported. */
	void majOldPosition(EStmTagData previous) {
		videoOldPosition = previous.videoCurrentPosition;
	}

	@Override
	LinkedHashMap<String, String> getParameters() {
		// A polling hit reports where the player is now.
		if (hitMode == EHitMode.POLLING && stmPositionCB != null)
			videoCurrentPosition = stmPositionCB.getPosition();
		LinkedHashMap<String, String> params = super.getParameters();
		params.put("application_name", applicationName);
		params.put("application_version", applicationVersion);
		for (int i = 0; i < uiLevels.length; i++)
			params.put("ui_level" + (i + 1), uiLevels[i]);
		params.put("video_id", videoID);
		params.put("video_name", videoName);
		params.put("video_provider", videoProvider);
		params.put("video_gender", videoGender);
		params.put("video_duration", String.valueOf(videoDuration));
		params.put("video_volume", String.valueOf(videoVolume));
		params.put("video_state", String.valueOf(videoCurrentState));
		params.put("video_position", String.valueOf(videoCurrentPosition));
		params.put("video_old_position", String.valueOf(videoOldPosition));
		params.put("level6", cdmTF12014);
		params.put("hit_rank", String.valueOf(hitRank));
		params.put("hit_mode", String.valueOf(hitMode));
		return params;
	}
}
