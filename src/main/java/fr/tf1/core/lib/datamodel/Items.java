/*
 * Maps <items>, whose <item> children sit directly inside it; getItems returns the parsed list as
 * is.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("items")
public class Items extends TF1Object {

	private static final long serialVersionUID = 8514287001360745193L;

	@XStreamImplicit(itemFieldName = "item")
	private List<Item> items;

	public List<Item> getItems() {
		return items;
	}

	@Override
	public String toString() {
		return "Items [items=" + items + "]";
	}

}
