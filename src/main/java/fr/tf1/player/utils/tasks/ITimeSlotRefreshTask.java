/*
 * Receives current and next time slots, or an error for either, from a refresh task.
 */
package fr.tf1.player.utils.tasks;

import fr.tf1.connect.basetype.timeslot.TimeSlot;

public interface ITimeSlotRefreshTask {
	public void onCurrentTimeSlotReceived(TimeSlot timeslot);

	public void onNextTimeSlotReceived(TimeSlot timeslot);

	public void onCurrentTimeSlotErrorReceived();

	public void onNextTimeSlotErrorReceived();
}
