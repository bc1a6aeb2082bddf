/*
 * Three image URL strings for one picture, big, small and overlay; any may be null when its key is
 * missing.
 */
package fr.tf1.connect.basetype.edito_timeline;

import java.io.Serializable;

public class PictureUrl implements Serializable {

    private static final long serialVersionUID = 1L;

    private String big;
    private String small;
    private String overlay;

    public String getBig() {
        return big;
    }

    public String getSmall() {
        return small;
    }

    public String getOverlay() {
        return overlay;
    }

}
