/*
 * Keeps a forest of ItemGender roots and flattens it on demand into names or ids, walking each
 * root and then its children recursively.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemGender;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataGender extends Data {
	
	private ArrayList<ItemGender> listOfGenders = new ArrayList<ItemGender>();

	public ArrayList<ItemGender> getListOfGenders() {
		return listOfGenders;
	}

	public void setListOfGenders(ArrayList<ItemGender> listOfGenders) {
		this.listOfGenders = listOfGenders;
	}
	
	/**
	 * Construit une liste de noms de genres à partir de la liste des genres et de tous leurs enfants.
	 */
	public ArrayList<String> getGenderNames() {
		ArrayList<String> listOfNames = new ArrayList<String>();
		for (ItemGender ig : listOfGenders) {
			fillListOfNames(ig, listOfNames);
		}
		return listOfNames;
	}

	/**
	 * Same walk as getGenderNames but collecting ids; a new list is built on each call.
	 */
	public ArrayList<Integer> getGenderIds() {
		ArrayList<Integer> listOfIds = new ArrayList<Integer>();
		for (ItemGender ig : listOfGenders) {
			fillListOfIds(ig, listOfIds);
		}
		return listOfIds;
	}

	/**
	 * Pre-order: a node is added before its children, which are visited in the key order of
	 * getChilds. For a root A with children B and C, the list gets A, then B and its descendants,
	 * then C.
	 */
	private void fillListOfNames(ItemGender ig, ArrayList<String> list) {
		list.add(ig.getName());
		// The count check skips the child lookup on leaves.
		if (ig.getChildsCount() > 0)
			for ( Integer i : ig.getChilds().keySet() )
				fillListOfNames(ig.getChilds().get(i), list);
	}

	private void fillListOfIds(ItemGender ig, ArrayList<Integer> list) {
		list.add(ig.getId());
		if (ig.getChildsCount() > 0)
			for ( Integer i : ig.getChilds().keySet() )
				fillListOfIds(ig.getChilds().get(i), list);
	}

	@Override
	public boolean isEmpty() {
		return listOfGenders.isEmpty();
	}

}
