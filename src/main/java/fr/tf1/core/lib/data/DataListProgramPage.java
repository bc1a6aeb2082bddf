/*
 * Holds a list of ItemProgram entries and reports empty when it has none.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemProgram;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataListProgramPage extends Data {
	
	private ArrayList<ItemProgram> listOfItemProgram = new ArrayList<ItemProgram>();

	/**
	 * The accessors say ListOfPrograms while the field is listOfItemProgram; both refer to the
	 * same list.
	 */
	public ArrayList<ItemProgram> getListOfPrograms() {
		return listOfItemProgram;
	}

	public void setListOfPrograms(ArrayList<ItemProgram> listOfPrograms) {
		this.listOfItemProgram = listOfPrograms;
	}

	@Override
	public boolean isEmpty() {
		return listOfItemProgram.isEmpty();
	}
}
