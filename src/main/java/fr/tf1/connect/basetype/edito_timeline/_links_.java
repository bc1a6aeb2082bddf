/*
 * Holds the self link of an element; Elemants reaches the detail URL through getSelf().getHref().
 */
package fr.tf1.connect.basetype.edito_timeline;

import java.io.Serializable;

public class _links_ implements Serializable {

    private static final long serialVersionUID = 1L;

    private Self_ self;

    public Self_ getSelf() {
        return self;
    }

    public void setSelf(Self_ self) {
        this.self = self;
    }

}
