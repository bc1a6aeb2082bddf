/*
 * Nested bean read from MediaInfos.getAlert(); it carries the publication time twice, as the
 * publishedAt string and as the numeric publishedAtTimestamp, which this class never compares or
 * converts.
 */
package fr.tf1.connect.basetype.edito_timeline;

import java.io.Serializable;

/**
 * What a "syncAd" element shows once its time has come.
 */
public class Alert implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String publishedAt;
    private double publishedAtTimestamp;
    /**
     * Resolves to the same-package edito_timeline PictureUrl.
     */
    private PictureUrl pictureUrl;

    public String getTitle() {
        return title;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public double getPublishedAtTimestamp() {
        return publishedAtTimestamp;
    }

    public PictureUrl getPictureUrl() {
        return pictureUrl;
    }

}
