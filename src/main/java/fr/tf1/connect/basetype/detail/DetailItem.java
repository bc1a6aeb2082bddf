/*
 * Abstract base of the detail beans Article, Diaporama, Infography, Personality, Recipe and
 * VideoTimeline: subclasses add only their type-specific fields, and Gson also fills these
 * inherited private fields from the same-named JSON keys. Every field is read-only, with getters
 * and no setters.
 */
package fr.tf1.connect.basetype.detail;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.XitiTag;
import fr.tf1.connect.basetype.edito_timeline.PictureUrl;

/**
 * Fields shared by the detail of every timeline element (fetched from the element's self link).
 */
public abstract class DetailItem extends AbstractTF1DataModel {

    private static final long serialVersionUID = 1L;

    private String title;
    private String description;
    private double publishedAtTimestamp;
    private String shareLink;
    /**
     * This PictureUrl is the edito_timeline class with big, small and overlay, not the nested
     * ActiveOperation.PictureUrl that has different fields.
     */
    private PictureUrl pictureUrl;
    private XitiTag xiti;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public double getPublishedAtTimestamp() {
        return publishedAtTimestamp;
    }

    public String getShareLink() {
        return shareLink;
    }

    public PictureUrl getPictureUrl() {
        return pictureUrl;
    }

    public XitiTag getXiti() {
        return xiti;
    }

}
