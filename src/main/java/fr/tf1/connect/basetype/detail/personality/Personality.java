/*
 * Personality detail bean: DetailItem fields plus one MediaInfos block.
 */
package fr.tf1.connect.basetype.detail.personality;

import fr.tf1.connect.basetype.detail.DetailItem;
import fr.tf1.connect.basetype.edito_timeline.MediaInfos;

/**
 * {..., "mediaInfos": {"biography", "teamName", "profession"}}
 */
public class Personality extends DetailItem {

    private static final long serialVersionUID = 1L;

    /**
     * Reuses the edito_timeline MediaInfos bean, so its fields this JSON lacks stay null or zero.
     */
    private MediaInfos mediaInfos;

    public MediaInfos getMediaInfos() {
        return mediaInfos;
    }

}
