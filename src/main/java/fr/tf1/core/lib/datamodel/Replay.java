/*
 * Maps the <replay> child of <videos>; it adds nothing to VideosLink.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("replay")
public class Replay extends VideosLink {

	private static final long serialVersionUID = -723539081118518144L;

}
