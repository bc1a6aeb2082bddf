/*
 * Root bean whose nested Links class holds one Link per feed; each Link gives the feed's href and
 * its refreshAfter interval, so the other feeds are reached by following these hrefs.
 */
package fr.tf1.connect.basetype.ressources;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.Link;

import java.io.Serializable;

/**
 * Root of the connect API: the links to every feed.
 * {"_links": {"self": {"href", "refreshAfter"}, "timeslots", "currentTimeslot", "tweetsTimeline",
 * "editoTimeline", "distinctTimeslots"}}
 */
public class Ressources extends AbstractTF1DataModel {

    private static final long serialVersionUID = 1L;

    /**
     * The field keeps its underscore to match the JSON key under Gson's name-based mapping; null
     * when absent.
     */
    private Links _links;

    public Links get_links() {
        return _links;
    }

    /**
     * Static nested, so Gson can create it without an enclosing Ressources instance.
     */
    public static class Links implements Serializable {

        private static final long serialVersionUID = 1L;

        private Link self;
        private Link timeslots;
        private Link currentTimeslot;
        private Link tweetsTimeline;
        private Link editoTimeline;
        /**
         * Any feed link missing from the JSON comes back null, so check it before reading href.
         */
        private Link distinctTimeslots;

        public Link getSelf() {
            return self;
        }

        public Link getTimeslots() {
            return timeslots;
        }

        public Link getCurrentTimeslot() {
            return currentTimeslot;
        }

        public Link getTweetsTimeline() {
            return tweetsTimeline;
        }

        public Link getEditoTimeline() {
            return editoTimeline;
        }

        public Link getDistinctTimeslots() {
            return distinctTimeslots;
        }
    }

}
