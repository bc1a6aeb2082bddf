/*
 * Video detail bean: DetailItem fields plus the video_timeline MediaInfos, not the edito_timeline
 * class of the same name.
 */
package fr.tf1.connect.basetype.video_timeline;

import fr.tf1.connect.basetype.detail.DetailItem;

/**
 * Detail of a video element: {..., "mediaInfos": {"watId", "startTimestamp", "endTimestamp"}}.
 */
public class VideoTimeline extends DetailItem {

    private static final long serialVersionUID = 1L;

    private MediaInfos mediaInfos;

    public MediaInfos getMediaInfos() {
        return mediaInfos;
    }

}
