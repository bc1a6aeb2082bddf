package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

/**
 * A photo of a program's photo page. The pages never fill one.
 */
public class ItemPhoto implements Serializable {

}
