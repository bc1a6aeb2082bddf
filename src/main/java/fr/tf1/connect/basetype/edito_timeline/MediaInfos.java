/*
 * One bean shared by every media type: each JSON carries only the keys for its type, so most
 * fields stay null or 0 for a given element. Only url has a setter; the rest are filled by
 * deserialization.
 */
package fr.tf1.connect.basetype.edito_timeline;

import java.io.Serializable;
import java.util.List;

/**
 * Media type specific fields of an element (web page, slideshow previews, recipe, personality...).
 */
public class MediaInfos implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private String target;
    private String externalUrl;
    private String externalPictureUrl;
    /**
     * The nested Alert is the way into that alert's title, times and picture.
     */
    private Alert alert;
    private String teamName;
    private String profession;
    private String biography;
    private String duration;
    private String quantities;
    private String contentText;
    /**
     * The deserialized list, null when the key is missing; photoCount is read separately and is
     * never derived from this list's size.
     */
    private List<String> previews;
    /**
     * An int, so a missing key reads as 0.
     */
    private int photoCount;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTarget() {
        return target;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getExternalPictureUrl() {
        return externalPictureUrl;
    }

    public Alert getAlert() {
        return alert;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getProfession() {
        return profession;
    }

    public String getBiography() {
        return biography;
    }

    public String getDuration() {
        return duration;
    }

    public String getQuantities() {
        return quantities;
    }

    public String getContentText() {
        return contentText;
    }

    public List<String> getPreviews() {
        return previews;
    }

    public int getPhotoCount() {
        return photoCount;
    }

}
