/*
 * Read-only pair of tag strings filled by deserialization; either getter returns null when its key
 * is absent from the JSON.
 */
package fr.tf1.connect.basetype;

import java.io.Serializable;

/**
 * Audience tag of a page: {"xtpage": "...", "xtn2": "..."}.
 */
public class XitiTag implements Serializable {

    private static final long serialVersionUID = 1L;

    private String xtpage;
    private String xtn2;

    public String getXtpage() {
        return xtpage;
    }

    public String getXtn2() {
        return xtn2;
    }

}
