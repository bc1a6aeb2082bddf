/*
 * The timestamps default to -1 so that a missing key can be told apart from a real zero.
 */
package fr.tf1.connect.basetype.video_timeline;

import java.io.Serializable;

/**
 * The video to play: a null watId means the live stream, the timestamps bound the part of it to
 * play.
 */
public class MediaInfos implements Serializable {

    private static final long serialVersionUID = 1L;

    private String watId;
    private long startTimestamp = -1;
    private long endTimestamp = -1;

    public String getWatId() {
        return watId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    /**
     * True only with a non-negative start and an end strictly after it: start 10 with end 40
     * passes, while start -1 (missing) or start 10 with end 10 fails.
     */
    public boolean hasTimeStamps() {
        return startTimestamp >= 0 && endTimestamp > startTimestamp;
    }

}
