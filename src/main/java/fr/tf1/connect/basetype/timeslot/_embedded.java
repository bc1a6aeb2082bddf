/*
 * Wrapper matching the JSON _embedded object of a TimeSlot; program is null when the key is
 * absent.
 */
package fr.tf1.connect.basetype.timeslot;

import java.io.Serializable;

public class _embedded implements Serializable {

    private static final long serialVersionUID = 1L;

    private Program program;

    public Program getProgram() {
        return program;
    }

    public void setProgram(Program program) {
        this.program = program;
    }

}
