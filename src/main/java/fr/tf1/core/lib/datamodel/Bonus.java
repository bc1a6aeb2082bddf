/*
 * Maps the <bonus> child of <videos>; it adds nothing to VideosLink.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("bonus")
public class Bonus extends VideosLink {

	private static final long serialVersionUID = 775326512542855608L;

}
