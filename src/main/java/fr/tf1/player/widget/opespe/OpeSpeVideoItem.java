/*
 * Tile for either a Video or an Item whose link points to a video or a leanback playlist. It shows
 * a title, a thumbnail, a duration or video count, and a now-playing overlay. setVideo and setItem
 * clear the other source, record whether the tile is a showcase item and redraw through
 * updateView. setObject dispatches to one of them by type, and setPlaying also redraws. getWatId
 * builds the ID compared with the currently playing one, prefixing playlists with "playlist:".
 * Thumbnail clicks go to the registered listener.
 */
package fr.tf1.player.widget.opespe;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fr.tf1.core.lib.datamodel.Description;
import fr.tf1.core.lib.datamodel.Item;
import fr.tf1.core.lib.datamodel.Leanback;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.player.R;

public class OpeSpeVideoItem extends LinearLayout {

    public interface OnVideoClickedListener {
        void onVideoItemClicked(OpeSpeVideoItem item);
    }

    protected LinearLayout linearLayoutVideoItem;
    protected LinearLayout linearLayoutProgressBar;
    protected TextView textViewTitle;
    protected TextView textViewShowcaseTitle;
    protected ImageView imageViewVideoThumbnail;
    protected TextView textViewDurationOverlay;
    protected TextView textViewPlaylistNumber;
    protected TextView textViewStatusOverlay;


    protected OnVideoClickedListener mListener;
    protected boolean mPlaying;

    /**
     * Set only by setItem. It selects the title view used and makes an empty tile show a progress
     * bar instead of hiding.
     */
    protected boolean mIsShowcaseItem;
    protected Video mVideo;
    protected Item mItem;

    /**
     * Only this constructor inflates and binds the views. The other two delegate here with
     * defStyle 0.
     */
    public OpeSpeVideoItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_item_opespe_video, this, true);

        linearLayoutVideoItem = (LinearLayout)findViewById(R.id.linearLayoutVideoItem);
        linearLayoutProgressBar = (LinearLayout)findViewById(R.id.linearLayoutProgressBar);
        textViewTitle = (TextView)findViewById(R.id.textViewTitle);
        textViewShowcaseTitle = (TextView)findViewById(R.id.textViewShowcaseTitle);
        imageViewVideoThumbnail = (ImageView)findViewById(R.id.imageViewVideoThumbnail);
        textViewDurationOverlay = (TextView)findViewById(R.id.textViewDurationOverlay);
        textViewStatusOverlay = (TextView)findViewById(R.id.textViewStatusOverlay);
        textViewPlaylistNumber = (TextView)findViewById(R.id.textViewPlaylistNumber);
    }

    public OpeSpeVideoItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpeSpeVideoItem(Context context) {
        this(context, null, 0);
    }

    public void setOnVideoClickedListener(OnVideoClickedListener listener) {
        mListener = listener;
        imageViewVideoThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onVideoItemClicked(OpeSpeVideoItem.this);
            }
        });
    }

    public void setVideo(Video video) {
        mIsShowcaseItem = false;
        mItem = null;
        mVideo = video;
        updateView();
    }

    public void setItem(Item item) {
        mIsShowcaseItem = true;
        mVideo = null;
        mItem = item;

        updateView();
    }

    public void setObject(Object object) {

        // A null object becomes an empty non-showcase tile, which updateView hides. Types other
        // than Video and Item throw.
        if(object == null) {
            setVideo((Video)null);
        } else if(object instanceof Video) {
            setVideo((Video)object);
        } else if (object instanceof Item) {
            setItem((Item)object);
        } else {
            throw new IllegalArgumentException("object is not an instance of Video or Item");
        }
    }

    public boolean isVideo() {
        // A direct Video always counts as a video. An Item counts only when its link rel is
        // exactly "video".
        return mVideo != null ? true : mItem != null ? mItem.getLink().getRel().compareTo("video") == 0 : false;
    }

    public boolean isLeanback() {
        return mItem != null ? mItem.getLink().getRel().compareTo("leanback") == 0 : false;
    }

    public boolean isNull() {
        return mItem == null && mVideo == null;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setPlaying(boolean playing) {
        this.mPlaying = playing;
        updateView();
    }

    /**
     * Play the item if the {@param currentPlayingId} matches our unique ID.
     *
     * @param currentPlayingId represents the unique ID of a Video or Playlist that is being played.
     */
    public void setPlayingBasedOnCurrentPlayingId(String currentPlayingId) {
        String myId = getWatId();

        // An empty or null ID never marks the tile as playing, even when currentPlayingId is also
        // "".
        if (myId != null && myId.length() > 0) {
            setPlaying(myId.equals(currentPlayingId));
        } else {
            setPlaying(false);
        }
    }

    public Video getVideo() {
        // A direct Video takes precedence. Otherwise the video is taken from the Item's link.
        return mVideo != null ? mVideo : mItem != null ? mItem.getLink().getVideo() : null;
    }

    public Leanback getLeanback() {
        return mItem != null ? mItem.getLink().getLeanback() : null;
    }

    public String getWatId() {
        // Leanback is checked first, so a playlist with ID "42" gives "playlist:42". An Item whose
        // rel is neither value gives "".
        return isLeanback() ? "playlist:" + getLeanback().getId() : isVideo() ? getVideo().getWatId() : "";
    }

    public void updateView() {
        // Both panels are reset on each redraw because the same views are reused across rebinding.
        linearLayoutVideoItem.setVisibility(View.VISIBLE);
        linearLayoutProgressBar.setVisibility(View.GONE);

        if (isNull()) {
            // An empty showcase tile stays visible with a progress bar. An empty normal tile
            // becomes INVISIBLE and keeps its space.
            if(mIsShowcaseItem) {
                linearLayoutVideoItem.setVisibility(View.GONE);
                linearLayoutProgressBar.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.INVISIBLE);
            }
        } else {
            String title = "";
            String thumbnailURL = null;

            // An Item that is neither a video nor a leanback keeps title "" and a null thumbnail.
            // The duration and count views then stay as they were.
            if (isVideo()) {
                Description desc = getVideo().getDescription();
                title = desc.getTitle();
                thumbnailURL = desc.getThumbnail();

                textViewDurationOverlay.setVisibility(View.VISIBLE);
                textViewDurationOverlay.setText(getVideo().getProperties().getFormatedDuration().getValue());
                textViewPlaylistNumber.setVisibility(View.GONE);
            } else if (isLeanback()) {
                Description desc = getLeanback().getDescription();
                title = desc.getTitle();
                thumbnailURL = desc.getThumbnail();

                textViewDurationOverlay.setVisibility(View.GONE);
                textViewPlaylistNumber.setVisibility(View.VISIBLE);
                // The video count is passed to the format string as text.
                textViewPlaylistNumber.setText(getContext().getString(R.string.playlist_number, getLeanback()
                        .getProperties().getNumberOfVideos() + ""));
            }

            // The overlay uses INVISIBLE rather than GONE, so the tile layout does not shift.
            if(mPlaying) {
                textViewStatusOverlay.setVisibility(View.VISIBLE);
                textViewStatusOverlay.setTextColor(Color.argb(255, 255, 255, 255));
                textViewStatusOverlay.setText(R.string.now_playing);
            } else {
                textViewStatusOverlay.setVisibility(View.INVISIBLE);
            }

            if (! TextUtils.isEmpty(thumbnailURL)) {
                Picasso.with(getContext()).load(thumbnailURL).error(R.drawable.waiting_cache).placeholder(R.drawable.waiting_cache).into(imageViewVideoThumbnail);
            } else {
                // With no URL, a request is still made into the view. The placeholder therefore
                // replaces any earlier thumbnail, and the error drawable shows when the load
                // fails.
                Picasso.with(getContext()).load("http://error").error(R.drawable.waiting_cache).placeholder(R.drawable.waiting_cache).into(imageViewVideoThumbnail);
            }
            // Showcase items use their own title view and hide the normal one, and other items do
            // the reverse.
            if(mIsShowcaseItem) {
                textViewTitle.setVisibility(View.GONE);
                textViewShowcaseTitle.setText(title);
                textViewShowcaseTitle.setVisibility(View.VISIBLE);
            } else {
                textViewShowcaseTitle.setVisibility(View.GONE);
                textViewTitle.setText(title);
                textViewTitle.setVisibility(View.VISIBLE);
            }
            setVisibility(View.VISIBLE);
        }
    }
}
