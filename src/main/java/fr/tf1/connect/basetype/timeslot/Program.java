/*
 * Bean for a TV program, the type an expanded TimeSlot carries in _embedded: name, on-air and
 * replay flags, labels, a picture URL, an optional ActiveOperation, ad tag templates and links to
 * related feeds. It is read-only after parsing, every field filled by Gson from the same-named
 * JSON key. The nested OasTag and Links classes are static so Gson can create them without a
 * Program instance.
 */
package fr.tf1.connect.basetype.timeslot;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.Link;

import java.io.Serializable;

public class Program extends AbstractTF1DataModel {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Primitive flags such as onAir read false when their key is missing, which cannot be told
     * apart from an explicit false.
     */
    private boolean onAir;
    private boolean alternativeLive;
    private String alternativeLiveId;
    private boolean hasTweetTimeline;
    private boolean instantReplayAvailable;
    private String primaryHashtag;
    private String onAirLabel;
    private String miniGridLabel;
    /**
     * Unlike DetailItem's, pictureUrl here is a plain String, not a PictureUrl bean.
     */
    private String pictureUrl;
    /**
     * Null when the program runs no operation, so check before reading its URL.
     */
    private ActiveOperation activeOperation;
    private OasTag oasTag;
    /**
     * The field keeps its underscore to match the JSON key.
     */
    private Links _links;

    public String getName() {
        return name;
    }

    public boolean isOnAir() {
        return onAir;
    }

    public boolean isAlternativeLive() {
        return alternativeLive;
    }

    public String getAlternativeLiveId() {
        return alternativeLiveId;
    }

    public boolean isHasTweetTimeline() {
        return hasTweetTimeline;
    }

    public boolean isInstantReplayAvailable() {
        return instantReplayAvailable;
    }

    public String getPrimaryHashtag() {
        return primaryHashtag;
    }

    public String getOnAirLabel() {
        return onAirLabel;
    }

    public String getMiniGridLabel() {
        return miniGridLabel;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public ActiveOperation getActiveOperation() {
        return activeOperation;
    }

    public OasTag getOasTag() {
        return oasTag;
    }

    public Links get_links() {
        return _links;
    }

    /**
     * Ad tag templates; "--BEARER--" and "--NUMBER--" are filled in by the caller.
     */
    public static class OasTag implements Serializable {

        private static final long serialVersionUID = 1L;

        private String instantReplayLogo;
        private String instantReplayBanner;

        /**
         * Returns the template as received, with its placeholders still in the string.
         */
        public String getInstantReplayLogo() {
            return instantReplayLogo;
        }

        public String getInstantReplayBanner() {
            return instantReplayBanner;
        }
    }

    /**
     * Program's own Links, a subset of Ressources.Links without the currentTimeslot and
     * distinctTimeslots entries.
     */
    public static class Links implements Serializable {

        private static final long serialVersionUID = 1L;

        private Link self;
        private Link timeslots;
        private Link tweetsTimeline;
        private Link editoTimeline;

        public Link getSelf() {
            return self;
        }

        public Link getTimeslots() {
            return timeslots;
        }

        public Link getTweetsTimeline() {
            return tweetsTimeline;
        }

        public Link getEditoTimeline() {
            return editoTimeline;
        }
    }

}
