/*
 * Holds the list of FacebookDetailled comments for one page and reports empty when it has none.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.FacebookDetailled;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataFacebookCommentPage extends Data {

	/**
	 * The 24 only presizes the backing array; the list still grows past 24 items.
	 */
	private ArrayList<FacebookDetailled> mListOfCommentary = new ArrayList<FacebookDetailled>(24);

	public ArrayList<FacebookDetailled> getmListOfCommentary() {
		return mListOfCommentary;
	}

	public void setmListOfCommentary(ArrayList<FacebookDetailled> mListOfCommentary) {
		this.mListOfCommentary = mListOfCommentary;
	}

	@Override
	public boolean isEmpty() {
		return mListOfCommentary.isEmpty();
	}
}
