/*
 * Wraps the list of ItemAppli entries for one request, and isEmpty reflects only whether that list
 * has items.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemAppli;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataApp extends Data {
	
	private ArrayList<ItemAppli> applications = new ArrayList<ItemAppli>();

	public ArrayList<ItemAppli> getApplications() {
		return applications;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show here.
	 */
	public void setApplications(ArrayList<ItemAppli> applications) {
		this.applications = applications;
	}

	@Override
	public boolean isEmpty() {
		return applications.isEmpty();
	}

}
