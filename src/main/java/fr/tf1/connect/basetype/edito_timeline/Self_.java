/*
 * Holds the href that _links_.getSelf() exposes, readable and settable.
 */
package fr.tf1.connect.basetype.edito_timeline;

import java.io.Serializable;

public class Self_ implements Serializable {

    private static final long serialVersionUID = 1L;

    private String href;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

}
