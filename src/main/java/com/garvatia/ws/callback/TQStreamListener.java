/*
 * Callback interface for stream recognition, which reports recognized videos and images,
 * inactivity, errors and network quality, and shares the integer constants for those reports.
 */
package com.garvatia.ws.callback;

import com.garvatia.ws.datamodel.TQImage;
import com.garvatia.ws.datamodel.TQVideo;

public interface TQStreamListener {

    /**
     * The negative constants form one group of error conditions, kept apart from the quality scale
     * below.
     */
    public static final int STREAM_ERROR = -1;
    public static final int STREAM_NO_NETWORK = -2;
    public static final int STREAM_HANG_UP = -3;
    public static final int STREAM_SERVER_NOT_AVAILABLE = -4;
    
    /**
     * Quality levels rise by one per step, from 0 for very poor to 5 for very high, so they can be
     * compared numerically.
     */
    public static final int STREAM_VERY_POOR_QUALITY = 0;
    public static final int STREAM_POOR_QUALITY = 1;
    public static final int STREAM_MEDIUM_QUALITY = 2;
    public static final int STREAM_GOOD_QUALITY = 3;
    public static final int STREAM_HIGH_QUALITY = 4;
    public static final int STREAM_VERY_HIGH_QUALITY = 5;

    void onVideoRecognition(TQVideo video);
	void onImageRecognition(TQImage image);
    void onStreamRecognitionInactivityDetected();
    void onStreamRecognitionError(int error);
    void onStreamRecognitionNetworkQuality(int quality);
}
