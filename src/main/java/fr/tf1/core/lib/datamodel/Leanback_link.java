/*
 * Maps the <leanback_link> child of <videos>; it adds nothing to VideosLink.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("leanback_link")
public class Leanback_link extends VideosLink {

	private static final long serialVersionUID = 726430430633360013L;

}
