/*
 * Maps the present/following broadcasts: the server clock at serving time plus the timeslot
 * entries, the same shape as TvGrid.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * The present and following broadcasts (resources link rel "eitpf").
 */
@XStreamAlias("eitpf")
public class Eitpf extends TF1Object {

	private static final long serialVersionUID = -1935180411283672405L;

	/**
	 * Gives the server time the timeslots can be compared with, instead of the device clock.
	 */
	private CurrentServerTime currentServerTime;

	/**
	 * Repeated <timeslot> children with no wrapper element.
	 */
	@XStreamImplicit(itemFieldName = "timeslot")
	private List<TimeSlot> timeslots;

	public CurrentServerTime getCurrentServerTime() {
		return currentServerTime;
	}

	public List<TimeSlot> getTimeslots() {
		return timeslots;
	}

	@Override
	public String toString() {
		return "Eitpf [currentServerTime=" + currentServerTime + ", timeslots=" + timeslots + "]";
	}

}
