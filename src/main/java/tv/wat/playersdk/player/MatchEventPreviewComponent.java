/*
 * Shows a preview panel for a match event: a play button, time and title labels, and an image.
 * onCreateView inflates the layout and finds these views. The get_/set_ pairs act on those views,
 * so before onCreateView the setters do nothing and the getters return false or null. A click on
 * either the play button or the image calls the onPlayButtonClicked Haxe function with no
 * arguments, if one is set.
 */
package tv.wat.playersdk.player;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import haxe.lang.Function;

import tv.wat.playersdk.PlayerLifecycle;
import tv.wat.playersdk.R;
import tv.wat.playersdk.network.ImageDownloader;

public class MatchEventPreviewComponent extends PlayerLifecycle {
    private static final String LOG_TAG = MatchEventPreviewComponent.class.getSimpleName();

    private static final int LOG_LEVEL_LOCAL = 2;
    /**
     * This takes the smaller of LOG_LEVEL_LOCAL and Log.VERBOSE, which is 2. With a local level of
     * 2 the result is 2 and verbose logs appear; with a local level of 1 the result is 1, and the
     * checks below skip logging.
     */
    private static final int LOG_LEVEL = Log.VERBOSE >= LOG_LEVEL_LOCAL ? LOG_LEVEL_LOCAL : Log.VERBOSE;

    private RelativeLayout mView;
    private ImageButton mPlayButton;
    private TextView mEventTimeText;
    private TextView mEventTitleText;
    private ImageView mImageView;
    private String mEventImageURL;

    /**
     * This callback is shared by both click listeners; while it is null, clicks are ignored.
     */
    public Function onPlayButtonClicked;

    /*
     * property visible
     */
    public boolean get_visible() {
        return mView != null && (mView.getVisibility() == View.VISIBLE);
    }

    public void set_visible(Boolean visible) {
        if (mView != null)
            mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /*
     * property playButtonVisible
     */
    public boolean get_playButtonVisible() {
        return (mPlayButton != null) && (mPlayButton.getVisibility() == View.VISIBLE);
    }

    public void set_playButtonVisible(Boolean visible) {
        if (mPlayButton != null)
            mPlayButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /*
     * property eventTimeText
     */
    public String get_eventTimeText() {
        return mEventTimeText == null ? null : mEventTimeText.getText().toString();
    }

    public void set_eventTimeText(String eventTimeText) {
        if (mEventTimeText != null) {
            mEventTimeText.setText(eventTimeText);
        }
    }

    /*
     * property eventTitleText
     */
    public String get_eventTitleText() {
        return mEventTitleText == null ? null : mEventTitleText.getText().toString();
    }

    public void set_eventTitleText(String eventTitleText) {
        if (mEventTitleText != null) {
            mEventTitleText.setText(eventTitleText);
        }
    }

    /*
     * property eventImageURL
     */
    public void set_eventImageURL(String eventImageURL) {
        // The comparison uses references, so passing the same String object again skips the
        // download. Before the image view exists, the URL is not stored either.
        if (mImageView != null && mEventImageURL != eventImageURL) {
            mEventImageURL = eventImageURL;
            ImageDownloader.get(mContext).download(mEventImageURL, mImageView);
        }
    }

    public String get_eventImageURL() {
        return mEventImageURL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (LOG_LEVEL >= Log.VERBOSE)
            Log.v(LOG_TAG, "onCreateView() Creating Event Fragment");

        // With attachToRoot set to true, inflate returns the container when one is given, so the
        // cast expects that container to be a RelativeLayout.
        mView = (RelativeLayout) inflater.inflate(R.layout.wat_player_match_event_preview, container, true);
        // The view's context is kept for the image downloads made in set_eventImageURL.
        mContext = mView.getContext();

        mPlayButton = (ImageButton) mView.findViewById(R.id.wat_player_match_event_preview_play_button);
        mEventTimeText = (TextView) mView.findViewById(R.id.wat_player_match_event_preview_time);
        mEventTitleText = (TextView) mView.findViewById(R.id.wat_player_match_event_preview_title);
        mImageView = (ImageView) mView.findViewById(R.id.wat_player_match_event_preview_image);

        //Image Button listener
        mPlayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onPlayButtonClicked != null)
                {
                    if (LOG_LEVEL >= Log.VERBOSE)
                        Log.v(LOG_TAG, "onClick() Clicked on button");
                    onPlayButtonClicked.__hx_invoke0_o();
                }
            }
        });

        //ImageView picture listener
        mImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onPlayButtonClicked != null)
                {
                    if (LOG_LEVEL >= Log.VERBOSE)
                        Log.v(LOG_TAG, "onClick() Clicked on image");
                    onPlayButtonClicked.__hx_invoke0_o();
                }
            }
        });

        return mView;
    }
}
