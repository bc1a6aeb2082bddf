/*
 * Callback reporting the current time slot and two live flags.
 */
package fr.tf1.player.smartphone;

import fr.tf1.connect.basetype.timeslot.TimeSlot;

public interface IProgramDataLoaded {

	void onDataLoaded(TimeSlot currentTimeSlot,boolean liveIsAvailable,boolean liveIsForced);

}
