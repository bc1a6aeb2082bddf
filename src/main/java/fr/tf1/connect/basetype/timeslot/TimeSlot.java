/*
 * Schedule slot bean; GrilleTV holds a list of these. Start and end are doubles in seconds, so
 * multiply by 1000 and cast to long for millisecond-based APIs, turning 100.0 into 100000. Its
 * program comes through get_embedded().getProgram(), null when the response carries no _embedded
 * block, and set_embedded lets code attach one afterwards.
 */
package fr.tf1.connect.basetype.timeslot;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.Link;
import fr.tf1.connect.basetype.XitiTag;

import java.io.Serializable;

/**
 * A slot of the TV schedule; timestamps are epoch seconds. With "?expand=program" the program comes
 * in "_embedded".
 */
public class TimeSlot extends AbstractTF1DataModel {

    private static final long serialVersionUID = 1L;

    private String name;
    private double startTimestamp;
    /**
     * Nothing ties endTimestamp to startTimestamp, and a missing key reads 0.
     */
    private double endTimestamp;
    private String producer;
    private String credits;
    /**
     * Xiti groups tags by screen: home has onLoad and newProgram, instantReplay has create.
     */
    private Xiti xiti;
    private Links _links;
    /**
     * The field shares its name with its type _embedded; Java resolves the simple name to the
     * field in expressions and to the class in declarations.
     */
    private _embedded _embedded;

    public TimeSlot() {
        super();
    }

    public String getName() {
        return name;
    }

    public double getStartTimestamp() {
        return startTimestamp;
    }

    public double getEndTimestamp() {
        return endTimestamp;
    }

    public String getProducer() {
        return producer;
    }

    public String getCredits() {
        return credits;
    }

    public Xiti getXiti() {
        return xiti;
    }

    public Links get_links() {
        return _links;
    }

    public _embedded get_embedded() {
        return _embedded;
    }

    public void set_embedded(_embedded embedded) {
        this._embedded = embedded;
    }

    /**
     * Holds self and next links, unlike Program.Links; either is null when its key is missing.
     */
    public static class Links implements Serializable {

        private static final long serialVersionUID = 1L;

        private Link self;
        private Link next;

        public Link getSelf() {
            return self;
        }

        public Link getNext() {
            return next;
        }
    }

    public static class Xiti implements Serializable {

        private static final long serialVersionUID = 1L;

        private Home home;
        private InstantReplay instantReplay;

        public Home getHome() {
            return home;
        }

        public InstantReplay getInstantReplay() {
            return instantReplay;
        }
    }

    public static class Home implements Serializable {

        private static final long serialVersionUID = 1L;

        private XitiTag onLoad;
        private XitiTag newProgram;

        public XitiTag getOnLoad() {
            return onLoad;
        }

        public XitiTag getNewProgram() {
            return newProgram;
        }
    }

    public static class InstantReplay implements Serializable {

        private static final long serialVersionUID = 1L;

        private XitiTag create;

        public XitiTag getCreate() {
            return create;
        }
    }

}
