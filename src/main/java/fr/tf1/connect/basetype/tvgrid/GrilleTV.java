/*
 * Top-level bean for the grid; timeslots is the parsed list in JSON order, null when the key is
 * missing, with no setter.
 */
package fr.tf1.connect.basetype.tvgrid;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.timeslot.TimeSlot;

import java.util.List;

/**
 * The TV grid: {"timeslots": [ TimeSlot, ... ]}.
 */
public class GrilleTV extends AbstractTF1DataModel {

    private static final long serialVersionUID = 1L;

    private List<TimeSlot> timeslots;

    public List<TimeSlot> getTimeslots() {
        return timeslots;
    }

}
