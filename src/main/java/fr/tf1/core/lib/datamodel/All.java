/*
 * Maps the <all> child of <videos>; it adds nothing to VideosLink.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("all")
public class All extends VideosLink {

	private static final long serialVersionUID = -1499021148499699663L;

}
