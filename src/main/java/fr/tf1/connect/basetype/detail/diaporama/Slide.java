/*
 * One slide of a Diaporama, holding its visual and caption strings exactly as they arrive in the
 * JSON.
 */
package fr.tf1.connect.basetype.detail.diaporama;

import java.io.Serializable;

public class Slide implements Serializable {

    private static final long serialVersionUID = 1L;

    private String visual;
    private String caption;

    public String getVisual() {
        return visual;
    }

    public String getCaption() {
        return caption;
    }

}
