/*
 * Holds a bandwith value between 0.0 and 1.0; setBandwith logs any value outside that range and
 * stores 0.5 instead, so -0.2 becomes 0.5.
 */
package obrerex.lib.cache;

import obrerex.lib.utils.ObrerexLog;

public class Bandwith {

    private double bandwith;

    public Bandwith() {

        this.bandwith = 0.0;

    }

    public double getBandwith() {

        return bandwith;

    }

    public void setBandwith(double bandwith) {

        if (bandwith < 0.0 || bandwith > 1.0) {

            ObrerexLog.e("ControlError", "bandwith incorrect");

            bandwith = 0.5;

        }

        this.bandwith = bandwith;

    }

}
