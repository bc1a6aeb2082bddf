/*
 * Maps <categories>, whose <category> children sit directly inside it with no wrapper.
 * getCategories returns the parsed list as is.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("categories")
public class Categories extends TF1Object {

	private static final long serialVersionUID = 6016334521784912713L;

	@XStreamImplicit(itemFieldName = "category")
	private List<Category> categories;

	public List<Category> getCategories() {
		return categories;
	}

	@Override
	public String toString() {
		return "Categories [categories=" + categories + "]";
	}

}
