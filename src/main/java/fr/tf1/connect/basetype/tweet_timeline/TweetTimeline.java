/*
 * Top-level bean for the tweet feed: the tweet list in JSON order plus one XitiTag for the page;
 * both are null when their keys are missing.
 */
package fr.tf1.connect.basetype.tweet_timeline;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.XitiTag;

import java.util.List;

/**
 * {"tweets": [ Tweet, ... ], "xiti": {"xtpage", "xtn2"}}
 */
public class TweetTimeline extends AbstractTF1DataModel {

    private static final long serialVersionUID = 1L;

    private List<Tweet> tweets;
    private XitiTag xiti;

    public List<Tweet> getTweets() {
        return tweets;
    }

    public XitiTag getXiti() {
        return xiti;
    }

}
