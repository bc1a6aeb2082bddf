/*
 * Slideshow detail bean: DetailItem fields plus a body reached as get_embedded().getDiaporama(),
 * holding the author and the slide list.
 */
package fr.tf1.connect.basetype.detail.diaporama;

import fr.tf1.connect.basetype.detail.DetailItem;

import java.io.Serializable;
import java.util.List;

/**
 * {..., "_embedded": {"diaporama": {"author", "slides": [ Slide, ... ]}}}
 */
public class Diaporama extends DetailItem {

    private static final long serialVersionUID = 1L;

    /**
     * The field name must stay _embedded for Gson's name-based mapping; null when the key is
     * absent.
     */
    private Embedded _embedded;

    public Embedded get_embedded() {
        return _embedded;
    }

    public static class Embedded implements Serializable {

        private static final long serialVersionUID = 1L;

        private Body diaporama;

        public Body getDiaporama() {
            return diaporama;
        }
    }

    public static class Body implements Serializable {

        private static final long serialVersionUID = 1L;

        private String author;
        private List<Slide> slides;

        public String getAuthor() {
            return author;
        }

        /**
         * Returns the deserialized list as is, in JSON order, or null when the slides key is
         * missing.
         */
        public List<Slide> getSlides() {
            return slides;
        }
    }

}
