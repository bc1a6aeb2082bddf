/*
 * Fills a tweet list from a TweetTimeline. On phones, row 0 is a TwitterHeaderWidget whose
 * callbacks (the ITwitterHeaderWidget methods) switch between the feeds and the user's own
 * timeline, and the data for each comes from the singleton refresh tasks. When no tweets are
 * loaded, the last row is a status row: a loading row if an account is known, otherwise a
 * connection row whose buttons open WebviewActivity. mCurrentItemType is shared by the callbacks
 * and setContentToDisplay, so only data for the selected tab reaches the list. The isTablet
 * resource changes the row count and the offset from row position to tweet index.
 */
package fr.tf1.player.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.tf1.connect.basetype.tweet_timeline.Tweet;
import fr.tf1.connect.basetype.tweet_timeline.TweetTimeline;
import fr.tf1.player.Constants;
import fr.tf1.player.R;
import fr.tf1.player.WebviewActivity;
import fr.tf1.player.fragments.smartphone.QuickReturnFragment;
import fr.tf1.player.utils.tasks.TwitterFeedsRefreshTask;
import fr.tf1.player.utils.tasks.TwitterMyTwitterRefreshTask;
import fr.tf1.player.views.utils.images.ImageId;
import fr.tf1.player.views.utils.images.ImageViewSync;
import fr.tf1.player.widget.ITwitterHeaderWidget;
import fr.tf1.player.widget.TwitterHeaderWidget;

import java.util.Calendar;

/**
 * Adapter filling the TwitterFeedListView
 */
public class TwitterFeedAdapter extends BaseAdapter implements ITwitterHeaderWidget {

    /**
     * Row view type ids; ListView needs them to stay in the range 0 to getViewTypeCount() - 1.
     */
    private static final int TWITTER_HEADER_ITEM = 0;
    private static final int TWITTER_CONTENT_ITEM = 1;
    private static final int TWITTER_CONTENT_ITEM_LOADING = 2;
    private static final int TWITTER_CONTENT_ITEM_CONNECTION = 3;

    private Context mContext;
    private QuickReturnFragment mListView;
    private TweetTimeline mCurrentObject;
    private boolean mHasTwitterAccount;
    /**
     * Tab currently selected; setContentToDisplay drops timelines meant for the other tab.
     */
    private TwitterItem mCurrentItemType;
    /**
     * Set by notifyResume and cleared by the next header bind, so the account check runs once per
     * resume.
     */
    private boolean needtocheck;

    /**
     * Twitter content (feeds or user timeline)
     */
    public enum TwitterItem {
        FEEDS, MYTWITTER
    }

    /**
     * @param ctx  context
     * @param list listview filled with the adapter
     */
    public TwitterFeedAdapter(final Context ctx, final QuickReturnFragment list) {
        mContext = ctx;
        mListView = list;
        mCurrentItemType = TwitterItem.FEEDS;
        mHasTwitterAccount = false;
    }

    /**
     * Display new content
     *
     * @param object item to display
     * @param item   twitter item (feeds ou mytwitter)
     */
    public void setContentToDisplay(final TweetTimeline object, final TwitterItem item) {
        // A late feeds refresh that arrives while MYTWITTER is selected is ignored here, so it
        // cannot replace the visible content.
        if (item == mCurrentItemType) {
            mCurrentObject = object;
            notifyDataSetChanged();
            if (null != mListView) {
                // Resets the hosting list fragment after the adapter change.
                mListView.reinitList();
            }
        }
    }

    /**
     * Notify that data has changed!
     */
    public void notifyResume() {
        needtocheck = true;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // add one because there is an header
        if (mCurrentObject != null && mCurrentObject.getTweets() != null) {
            // With n tweets a tablet shows n rows and a phone n + 1, because the phone adds the
            // header. Without tweets a tablet shows 1 status row and a phone 2 (header plus
            // status).
            if (mContext.getResources().getBoolean(R.bool.isTablet)) {
                return mCurrentObject.getTweets().size();
            } else {
                return mCurrentObject.getTweets().size() + 1;
            }
        } else {
            if (mContext.getResources().getBoolean(R.bool.isTablet)) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    @Override
    public Tweet getItem(final int position) {
        if (mCurrentObject != null && mCurrentObject.getTweets() != null) {
            // Takes a tweet index, not a row position; getView subtracts the header on phones.
            // Returns null while no timeline is loaded.
            return mCurrentObject.getTweets().get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // The status row exists only when no tweets are loaded and is always the last row, for
        // example position 1 of 2 on a phone or position 0 on a tablet.
        if ((mCurrentObject == null || mCurrentObject.getTweets() == null) && position == getCount() - 1) {
            if (mHasTwitterAccount) {
                return TWITTER_CONTENT_ITEM_LOADING;
            } else {
                // here display the connection button
                return TWITTER_CONTENT_ITEM_CONNECTION;
            }
        } else {
            if (!mContext.getResources().getBoolean(R.bool.isTablet)) {
                if (position == 0) {
                    // first go to the change/connect view
                    return TWITTER_HEADER_ITEM;
                }
            }
            return TWITTER_CONTENT_ITEM;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Four types: header, content, loading and connection.
        return 4;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Is the view previously created?
        View view = convertView;
        // holder pattern
        ViewHolderItem viewHolder = null;

        // A new view is built according to the row type; only content rows get a ViewHolderItem
        // tag, so only they read the tag back on reuse.
        if (null == view) {

            if (getItemViewType(position) == TWITTER_HEADER_ITEM) {
                view = new TwitterHeaderWidget(mContext);
                ((TwitterHeaderWidget) view).buildView(this);
            } else if (getItemViewType(position) == TWITTER_CONTENT_ITEM_LOADING) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_loading, null);
            } else if (getItemViewType(position) == TWITTER_CONTENT_ITEM_CONNECTION) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_twitter_connection, null);
            } else {
                // Create a new view
                view = LayoutInflater.from(mContext).inflate(R.layout.item_twitter_feed, null);
                // create a holder
                viewHolder = new ViewHolderItem();
                viewHolder.user_picture = (ImageViewSync) view.findViewById(R.id.user_picture);
                viewHolder.username = (TextView) view.findViewById(R.id.user_name);
                viewHolder.user_twitter_id = (TextView) view.findViewById(R.id.user_twitter_id);
                viewHolder.tweet_last_post = (TextView) view.findViewById(R.id.tweet_last_post);
                viewHolder.tweet_msg = (TextView) view.findViewById(R.id.tweet_msg);
                viewHolder.tweet_retweet = (TextView) view.findViewById(R.id.tweet_retweet);
                viewHolder.tweet_open = (TextView) view.findViewById(R.id.tweet_open);
                viewHolder.tweet_photo_container = (LinearLayout) view.findViewById(R.id.tweet_photo_container);
                viewHolder.tweet_reply_button = view.findViewById(R.id.reply_twitter_button);
                viewHolder.tweet_favoris_button = view.findViewById(R.id.fav_twitter_button);
                viewHolder.tweet_retweet_button = view.findViewById(R.id.retweet_twitter_button);
                // link the cache to the view
                view.setTag(viewHolder);
            }

        } else {
            // View created

            if (getItemViewType(position) != TWITTER_HEADER_ITEM) {
                // get the holder
                viewHolder = (ViewHolderItem) view.getTag();
            }

        }

        // The header refreshes its state on every bind and runs the one-shot account check when
        // notifyResume has armed it.
        if (getItemViewType(position) == TWITTER_HEADER_ITEM) {
            ((TwitterHeaderWidget) view).updateView();
            if (needtocheck) {
                needtocheck = false;
                ((TwitterHeaderWidget) view).checkMyTwitterAccount();
            }
        } else if (getItemViewType(position) == TWITTER_CONTENT_ITEM_CONNECTION) {
            // Click listeners are set again on each bind; the null checks skip a layout that lacks
            // either button.
            if ((null != view) && (null != view.findViewById(R.id.twitterConnection)) && (null != view.findViewById(R.id.createAccount))) {
                view.findViewById(R.id.twitterConnection).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        launchTwitterConnectionView();
                    }
                });
                view.findViewById(R.id.createAccount).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        launchTwitterCreateAccount();
                    }
                });
            }
        } else if (getItemViewType(position) == TWITTER_CONTENT_ITEM) {

            // get the related tweet
            final Tweet tweet = getItem(((mContext.getResources().getBoolean(R.bool.isTablet)) ? 0 : -1) + position);
            // The tweet index is position - 1 on phones (row 3 shows tweet 2) and position on
            // tablets.
            if (null != tweet) {

                // The listeners are recreated on every bind so that a recycled row captures its
                // current tweet, not the one it showed before.
                viewHolder.username.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        // open a new tab on the website
                        try {
                            // Opens the author's profile page; any exception, such as no activity
                            // handling the VIEW intent, is swallowed and the click does nothing.
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + tweet.getScreenName())));
                        } catch (Exception e) {
                        }
                    }
                });
                viewHolder.user_twitter_id.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        // open a new tab on the website
                        try {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + tweet.getScreenName())));
                        } catch (Exception e) {
                        }
                    }
                });

                viewHolder.tweet_reply_button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        // open a new tab on the website
                        try {
                            // The reply, retweet and favorite buttons open intent URLs keyed by
                            // the tweet's id, not by its screen name.
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?in_reply_to=" + tweet.getTwitterId())));
                        } catch (Exception e) {
                        }
                    }
                });

                viewHolder.tweet_retweet_button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        // open a new tab on the website
                        try {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/retweet?tweet_id=" + tweet.getTwitterId())));
                        } catch (Exception e) {
                        }
                    }
                });

                viewHolder.tweet_favoris_button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        // open a new tab on the website
                        try {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/favorite?tweet_id=" + tweet.getTwitterId())));
                        } catch (Exception e) {
                        }
                    }
                });

                // set the picture
                viewHolder.user_picture.setImageId(new ImageId(tweet.getProfileImageUrl()), R.drawable.waiting_cache);

                // Fields are cleared explicitly when empty because a recycled row would otherwise
                // keep the previous tweet's text.
                if (!TextUtils.isEmpty(tweet.getName())) {
                    viewHolder.username.setText(tweet.getName());
                } else {
                    viewHolder.username.setText("");
                }
                if (!TextUtils.isEmpty(tweet.getScreenName())) {
                    viewHolder.user_twitter_id.setText("@" + tweet.getScreenName());
                } else {
                    viewHolder.user_twitter_id.setText("");
                }
                if (mContext.getResources().getBoolean(R.bool.isTablet)) {
                    // The timestamp is in seconds, possibly fractional, and is multiplied by 1000
                    // to get milliseconds; the relative span is resolved to the minute.
                    viewHolder.tweet_last_post.setText(DateUtils.getRelativeTimeSpanString((long) (tweet.getTimestamp() * 1000.0), Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS));
                } else {
                    // Compact age with truncating division: diff <= 0 gives "0m"; 90 minutes
                    // (5,400,000 ms) gives "1h"; 30 hours gives "Hier"; 50 hours gives "2j".
                    final long diff = Calendar.getInstance().getTimeInMillis() - (long) (tweet.getTimestamp() * 1000.0);
                    String last_post;
                    if (diff <= 0) {
                        last_post = "0m";
                    } else if (diff < DateUtils.HOUR_IN_MILLIS) {
                        last_post = diff / DateUtils.MINUTE_IN_MILLIS + "m";
                    } else if (diff < DateUtils.DAY_IN_MILLIS) {
                        last_post = diff / DateUtils.HOUR_IN_MILLIS + "h";
                    } else if (diff < DateUtils.DAY_IN_MILLIS * 2) {
                        last_post = "Hier";
                    } else {
                        last_post = diff / DateUtils.DAY_IN_MILLIS + "j";
                    }
                    viewHolder.tweet_last_post.setText(last_post);
                }
                if (!TextUtils.isEmpty(tweet.getFormattedText())) {
                    // The formatted text is parsed as HTML, and LinkMovementMethod lets its
                    // anchors respond to taps.
                    viewHolder.tweet_msg.setText(Html.fromHtml(tweet.getFormattedText()));
                    viewHolder.tweet_msg.setLinksClickable(true);
                    viewHolder.tweet_msg.setMovementMethod(new LinkMovementMethod());
                } else {
                    viewHolder.tweet_msg.setText("");
                }

                // hide the open link and the retweet count
                viewHolder.tweet_open.setVisibility(View.GONE);
                // The open link and the retweet count are hidden for every tweet.
                viewHolder.tweet_retweet.setVisibility(View.GONE);

                // intially set not visible
                if (null != viewHolder.tweet_photo_container) {
                    // Hidden first because the row may be recycled from a tweet that showed
                    // photos.
                    viewHolder.tweet_photo_container.setVisibility(View.GONE);
                }

                // medias pictures (to display the available pictures)
                if (tweet.getMediasUrls() != null && !tweet.getMediasUrls().isEmpty()) {
                    // Only the first media entry is examined.
                    if (!TextUtils.isEmpty(tweet.getMediasUrls().get(0).getPictureUrl())) {

                        if (null != viewHolder.tweet_photo_container) {

                        }

                    } else {
                        if (null != viewHolder.tweet_photo_container) {
                            viewHolder.tweet_photo_container.setVisibility(View.GONE);
                        }

                        // check if url provided
                        if (TextUtils.isEmpty(tweet.getMediasUrls().get(0).getOriginalUrl())) {
                            viewHolder.tweet_open.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        return view;
    }

    /**
     * Opens any URL with a VIEW intent; failures are ignored.
     */
    private void displayTweet(final String url) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    private void displayPicture(final String url) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "image/*");
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * ViewHolderItem class
     */
    static class ViewHolderItem {
        /**
         * Caches the view lookups of a tweet row so that rebinding avoids repeated findViewById
         * calls.
         */
        ImageViewSync user_picture;
        TextView username;
        TextView user_twitter_id;
        TextView tweet_msg;
        TextView tweet_last_post;
        TextView tweet_retweet;
        TextView tweet_open;
        LinearLayout tweet_photo_container;
        View tweet_reply_button;
        View tweet_favoris_button;
        View tweet_retweet_button;
    }

    @Override
    public void onTwitterFeedsClicked() {
        // The tab must be set before setContentToDisplay, which compares its argument with
        // mCurrentItemType; in the reverse order the data would be dropped.
        mCurrentItemType = TwitterItem.FEEDS;
        // display the feeds !
        setContentToDisplay(TwitterFeedsRefreshTask.getInstance().getCurrentData(), mCurrentItemType);
    }

    @Override
    public void onMyTwitterClicked() {
        mCurrentItemType = TwitterItem.MYTWITTER;
        // display the mytwitter content !
        setContentToDisplay(TwitterMyTwitterRefreshTask.getInstance().getCurrentData(), mCurrentItemType);
    }

    /**
     * Clears the content only if MYTWITTER is selected; with no tweets and no account, the last
     * row becomes the connection row.
     */
    @Override
    public void onNoTwitterAccountFound() {
        // set the flag to false
        mHasTwitterAccount = false;
        // display no data for the moment
        setContentToDisplay(null, TwitterItem.MYTWITTER);
    }

    /**
     * Launch twitter feeds view
     */
    private void launchTwitterConnectionView() {
        final Intent intent = new Intent(mContext, WebviewActivity.class);
        // The page URL is the Constants host plus the connection path, passed under the
        // "EXTRA_URL" key that WebviewActivity receives.
        intent.putExtra("EXTRA_URL", Constants.CONNECT_HOST + Constants.TWITTER_CONNECTION);
        mContext.startActivity(intent);
    }

    /**
     * Launch twitter create view
     */
    private void launchTwitterCreateAccount() {
        final Intent intent = new Intent(mContext, WebviewActivity.class);
        intent.putExtra("EXTRA_URL", "https://twitter.com/");
        mContext.startActivity(intent);
    }

    /**
     * With the flag true, the empty status row becomes the loading row until the MYTWITTER
     * timeline arrives.
     */
    @Override
    public void onTwitterAccountFound() {
        // set the flag to true
        mHasTwitterAccount = true;
        // display no data for the moment
        setContentToDisplay(null, TwitterItem.MYTWITTER);
    }

}
