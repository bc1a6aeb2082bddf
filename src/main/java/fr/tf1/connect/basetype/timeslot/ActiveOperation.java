/*
 * Bean for a program's operation: two URLs, a label, two flags and its own picture set. Its nested
 * PictureUrl differs from edito_timeline.PictureUrl, having preview and title instead of small and
 * overlay, so the two must not be confused when importing.
 */
package fr.tf1.connect.basetype.timeslot;

import java.io.Serializable;

/**
 * The special operation a program runs, shown as a web page.
 */
public class ActiveOperation implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private String urlPartner;
    private String label;
    /**
     * Primitive booleans read false when the key is missing, the same as an explicit false.
     */
    private boolean needsLogin;
    private boolean expandedByDefault;
    private PictureUrl pictureUrl;

    public String getUrl() {
        return url;
    }

    public String getUrlPartner() {
        return urlPartner;
    }

    public String getLabel() {
        return label;
    }

    public boolean isNeedsLogin() {
        return needsLogin;
    }

    public boolean isExpandedByDefault() {
        return expandedByDefault;
    }

    public PictureUrl getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Static nested so Gson can create it on its own.
     */
    public static class PictureUrl implements Serializable {

        private static final long serialVersionUID = 1L;

        private String big;
        private String preview;
        private String title;

        public String getBig() {
            return big;
        }

        public String getPreview() {
            return preview;
        }

        public String getTitle() {
            return title;
        }
    }

}
