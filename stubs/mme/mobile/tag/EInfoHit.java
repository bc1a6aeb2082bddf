// Stand-in for the eStat stream-tagging SDK: the hit that announces a new video.
package mme.mobile.tag;

import java.util.Map;

class EInfoHit extends EHit {

	private boolean newVideo;

	EInfoHit(Map<String, String> deviceData, EStmTagData tagData, EHttpSender httpSender, ELogger logger) {
		super(deviceData, tagData, httpSender, logger);
	}

	void ActiveNewVideo() {
		newVideo = true;
	}

	boolean isNewVideo() {
		return newVideo;
	}
}
