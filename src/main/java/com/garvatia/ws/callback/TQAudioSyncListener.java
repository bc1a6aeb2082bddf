/*
 * Callback interface that reports audio sync results: found entities, nothing found, an error
 * code, or that recognition has started.
 */
package com.garvatia.ws.callback;

import com.garvatia.ws.datamodel.TQAudioSync;

import java.util.List;

public interface TQAudioSyncListener {
	
	void onAudioSyncFound(List<TQAudioSync> entityList);
	void onAudioSyncNotFound();
	void onAudioSyncError(int errorCode);
	void onAudioSyncStartRecognition();

}
