/*
 * Common superclass so every connect bean is a DataModel; it adds only a serialVersionUID and a
 * no-argument constructor.
 */
package fr.tf1.connect;

import fr.obrerex.network.DataModel;

/**
 * Base of the connect API's JSON beans, parsed with fr.obrerex.network.GSONTransformer.
 */
public abstract class AbstractTF1DataModel extends DataModel {

    private static final long serialVersionUID = 1L;

    public AbstractTF1DataModel() {
        super();
    }

}
