/*
 * Maps the <homePremium> child of <videos>; it adds nothing to VideosLink.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("homePremium")
public class HomePremium extends VideosLink {

	private static final long serialVersionUID = 788040171347105733L;

}
