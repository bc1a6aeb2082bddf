package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

/**
 * Both fields start as empty strings, so the getters return "" rather than null until a setter
 * stores something else.
 */
public class RenvoiDetail implements Serializable {

    private String videoTime = "";

    private String nbPhotos = "";

    /**
     * Gets the video time.
     * @return the video time
     */
    public String getVideoTime() {
        return videoTime;
    }

    /**
     * Sets the video time.
     * @param videoTime the new video time
     */
    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    /**
     * Gets the nb photos.
     * @return the nb photos
     */
    public String getNbPhotos() {
        return nbPhotos;
    }

    /**
     * Sets the nb photos.
     * @param nbPhotos the new nb photos
     */
    public void setNbPhotos(String nbPhotos) {
        this.nbPhotos = nbPhotos;
    }


}
