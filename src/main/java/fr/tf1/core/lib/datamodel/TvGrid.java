/*
 * Maps one day's TV grid: the server clock at serving time plus that day's timeslot entries in
 * document order. Eitpf has the same shape.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * The TV grid of one day (resources link rel "tv-grid", parameter day=yyyy-MM-dd).
 */
@XStreamAlias("tvGrid")
public class TvGrid extends TF1Object {

	private static final long serialVersionUID = 2361794873529045510L;

	/**
	 * Server time that comes with the grid, so the current slot can be found without the device
	 * clock.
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
		return "TvGrid [currentServerTime=" + currentServerTime + ", timeslots=" + timeslots + "]";
	}

}
