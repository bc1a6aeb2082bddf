/*
 * Serializable holder for a posted message, its comments and a separately stored comment count.
 * hasCommentary looks at the list while getNumberOfCommentary returns the stored count, so the two
 * can disagree: a count of 12 with three loaded comments gives 12 and true, while a count of 5
 * with an empty list gives 5 and false. equals and hashCode use all three fields, the list
 * compared element by element through ArrayList.equals.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemFacebook implements Serializable {

	private FacebookDetailled messagePosted;
	private ArrayList<FacebookDetailled> listOfComments;
	private int mNumberOfCommentary;

	public ItemFacebook(FacebookDetailled messagePosted, int nbComms, ArrayList<FacebookDetailled> listOfComments) {
		super();
		this.messagePosted = messagePosted;
		this.listOfComments = listOfComments;
		this.mNumberOfCommentary = nbComms;
	}

	public FacebookDetailled getMessagePosted() {
		return messagePosted;
	}

	public void setMessagePosted(FacebookDetailled messagePosted) {
		this.messagePosted = messagePosted;
	}

	public ArrayList<FacebookDetailled> getListOfComments() {
		return listOfComments;
	}

	public void setListOfComments(ArrayList<FacebookDetailled> listOfComments) {
		this.listOfComments = listOfComments;
	}
	
	/**
	 * @return true if the message contains one or more commentaries
	 */
	public boolean hasCommentary(){
		return (listOfComments != null && !listOfComments.isEmpty()); 
	}
	
	/**
	 * @return the number of commentaries of the message
	 */
	public int getNumberOfCommentary(){
		return mNumberOfCommentary;
	}
	
	public void setNumberOfCommentary(int nombre){
		mNumberOfCommentary = nombre;
	}

	/**
	 * The count enters the hash as its raw int; with both references null and a count of 2 the
	 * steps are 31, 963 and 29853.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((listOfComments == null) ? 0 : listOfComments.hashCode());
		result = prime * result + mNumberOfCommentary;
		result = prime * result + ((messagePosted == null) ? 0 : messagePosted.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ItemFacebook other = (ItemFacebook) obj;
		if (listOfComments == null) {
			if (other.listOfComments != null)
				return false;
		} else if (!listOfComments.equals(other.listOfComments))
			return false;
		if (mNumberOfCommentary != other.mNumberOfCommentary)
			return false;
		if (messagePosted == null) {
			if (other.messagePosted != null)
				return false;
		} else if (!messagePosted.equals(other.messagePosted))
			return false;
		return true;
	}


}
