/*
 * Wraps a list of ItemVideo as a Data result, starting with an empty list so isEmpty reports true
 * until videos are added or a list is set.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemVideo;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataVideoPage extends Data {

	private ArrayList<ItemVideo> listOfVideos;
	
	//======================================
	//============ Constructeur ============
	//======================================
	
	public DataVideoPage() {
		listOfVideos = new ArrayList<ItemVideo>();
	}

	//======================================
	//========= Getters and setters ========
	//======================================
	
	public ArrayList<ItemVideo> getListOfVideos() {
		return listOfVideos;
	}

	public void setListOfVideos(ArrayList<ItemVideo> listOfVideos) {
		this.listOfVideos = listOfVideos;
	}

	@Override
	public boolean isEmpty() {
		// Throws NullPointerException if setListOfVideos was given null.
		return listOfVideos.isEmpty();
	}

}
