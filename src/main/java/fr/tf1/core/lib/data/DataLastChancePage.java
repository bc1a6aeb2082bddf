/*
 * Holds the list of ItemLastChance entries for one page. isEmpty is true exactly when that list
 * has no items, and the setter keeps the caller's list rather than a copy.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemLastChance;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataLastChancePage extends Data {
	
	private ArrayList<ItemLastChance> lastChances = new ArrayList<ItemLastChance>();

	public ArrayList<ItemLastChance> getLastChances() {
		return lastChances;
	}

	public void setLastChances(ArrayList<ItemLastChance> lastChances) {
		this.lastChances = lastChances;
	}

	@Override
	public boolean isEmpty() {
		return lastChances.isEmpty();
	}

}
