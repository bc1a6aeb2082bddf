/*
 * Serializable vote candidate whose values are fixed by the constructor and read back through
 * getters only.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

/**
 * A candidate of a vote, with the value to send to vote for it.
 */
public class ItemVotCandidates implements Serializable {

	private int id;
	private String name;
	private String valueToSend;
	private String image;

	public ItemVotCandidates(int id, String name, String valueToSend, String image) {
		this.id = id;
		this.name = name;
		this.valueToSend = valueToSend;
		this.image = image;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * This is the value sent when voting for this candidate, separate from the id and the
	 * displayed name.
	 */
	public String getValueToSend() {
		return valueToSend;
	}

	public String getImage() {
		return image;
	}

}
