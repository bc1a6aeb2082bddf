/*
 * Holds the two fields a link carries, with no setters, so they are filled by deserialization.
 */
package fr.tf1.connect.basetype;

import java.io.Serializable;

/**
 * A HAL link: {"href": "...", "refreshAfter": 30}; refreshAfter is in seconds.
 */
public class Link implements Serializable {

    private static final long serialVersionUID = 1L;

    private String href;
    /**
     * A double, so fractional values parse; a missing key leaves it at 0.
     */
    private double refreshAfter;

    public String getHref() {
        return href;
    }

    public double getRefreshAfter() {
        return refreshAfter;
    }

}
