package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

/**
 * A Facebook message or comment of a program page. The pages never fill one.
 */
public class FacebookDetailled implements Serializable {

}
