/*
 * Bean for one timeline element, filled by Gson from the JSON keys matching its field names.
 * Unlike most beans here it has setters for media type, title, publication time, picture, media
 * infos and links, so an element can also be built or altered in code. The detail URL is read
 * through get_links().getSelf().getHref(), and each step of that chain may be null.
 */
package fr.tf1.connect.basetype.edito_timeline;

import java.io.Serializable;

/**
 * One element of the editorial timeline; its detail is at _links.self.href.
 */
public class Elemants implements Serializable {

    private static final long serialVersionUID = 1L;

    private String _id;
    private String mediaType;
    private String title;
    private String label;
    private String description;
    private String programLogo;
    private String shareLink;
    /**
     * publishedAt has a setter but no getter, so from outside only publishedAtTimestamp can be
     * read.
     */
    private String publishedAt;
    private double publishedAtTimestamp;
    private PictureUrl pictureUrl;
    private MediaInfos mediaInfos;
    /**
     * The underscored names _id and _links match the JSON keys directly; renaming them breaks
     * parsing.
     */
    private _links_ _links;

    public String get_id() {
        return _id;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getProgramLogo() {
        return programLogo;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public double getPublishedAtTimestamp() {
        return publishedAtTimestamp;
    }

    public void setPublishedAtTimestamp(double publishedAtTimestamp) {
        this.publishedAtTimestamp = publishedAtTimestamp;
    }

    public PictureUrl getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(PictureUrl pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public MediaInfos getMediaInfos() {
        return mediaInfos;
    }

    public void setMediaInfos(MediaInfos mediaInfos) {
        this.mediaInfos = mediaInfos;
    }

    public _links_ get_links() {
        return _links;
    }

    /**
     * The parameter drops the underscore, so the this prefix is what reaches the field.
     */
    public void set_links(_links_ links) {
        this._links = links;
    }

}
