/*
 * Callback interface that delivers recognized video and audio results through separate methods.
 */
package com.garvatia.ws.callback;

import com.garvatia.ws.datamodel.TQAudio;
import com.garvatia.ws.datamodel.TQVideo;

public interface TQRecognitionListener {

	void onVideoRecognition(TQVideo video);
	void onAudioRecognition(TQAudio audio);
}
