/*
 * Bean for one tweet with author fields, text, time and attached media, all read-only.
 * formattedText is HTML and needs an HTML-aware view, and the double timestamp in seconds must be
 * multiplied by 1000 for millisecond-based APIs, so 100.0 becomes 100000.
 */
package fr.tf1.connect.basetype.tweet_timeline;

import java.io.Serializable;
import java.util.List;

/**
 * A tweet; formattedText is HTML with its links, timestamp is in epoch seconds.
 */
public class Tweet implements Serializable {

    private static final long serialVersionUID = 1L;

    private String twitterId;
    private String name;
    private String screenName;
    private String profileImageUrl;
    private String formattedText;
    private double timestamp;
    /**
     * Null when the tweet has no mediasUrls key; each MediaUrl pairs a picture URL with the
     * original URL.
     */
    private List<MediaUrl> mediasUrls;

    public String getTwitterId() {
        return twitterId;
    }

    public String getName() {
        return name;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getFormattedText() {
        return formattedText;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public List<MediaUrl> getMediasUrls() {
        return mediasUrls;
    }

    /**
     * Static nested so Gson can build each list entry without a Tweet instance.
     */
    public static class MediaUrl implements Serializable {

        private static final long serialVersionUID = 1L;

        private String pictureUrl;
        private String originalUrl;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getOriginalUrl() {
            return originalUrl;
        }
    }

}
