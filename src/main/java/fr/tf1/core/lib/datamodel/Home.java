/*
 * Maps the <home> child of <videos>; it adds nothing to VideosLink.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("home")
public class Home extends VideosLink {

	private static final long serialVersionUID = -95585672681063563L;

}
