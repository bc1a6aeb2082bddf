/*
 * Holds the alerts parsed for one page in a list that starts empty and is never null; isEmpty is
 * true exactly while no Alert has been added.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.Alert;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataAlert extends Data {

	private ArrayList<Alert> listAlert = new ArrayList<Alert>();

	/**
	 * Returns the field itself, not a copy, so callers fill or clear it in place.
	 */
	public ArrayList<Alert> getListAlert() {
		return listAlert;
	}

	@Override
	public boolean isEmpty() {
		return listAlert.isEmpty();
	}

}
