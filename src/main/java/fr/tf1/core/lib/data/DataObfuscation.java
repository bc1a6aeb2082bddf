/*
 * Holds one list of items loaded for a request. The list starts empty, the setter stores the
 * caller's list as is, and isEmpty is true only when the list has no entries.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemObfuscation;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataObfuscation extends Data {
	
	private ArrayList<ItemObfuscation> obfuscationsList = new ArrayList<ItemObfuscation>();

	public ArrayList<ItemObfuscation> getObfuscationsList() {
		return obfuscationsList;
	}

	public void setObfuscationsList(ArrayList<ItemObfuscation> obfuscationsList) {
		this.obfuscationsList = obfuscationsList;
	}

	@Override
	public boolean isEmpty() {
		return obfuscationsList.isEmpty();
	}

}
