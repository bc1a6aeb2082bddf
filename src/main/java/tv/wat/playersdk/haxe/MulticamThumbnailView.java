package tv.wat.playersdk.haxe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tv.wat.playersdk.R;
import tv.wat.playersdk.network.ImageDownloader;

/**
 * This class describes a multicam thumbnail preview panel
 */
public class MulticamThumbnailView extends RelativeLayout {
	// --- Constants
	private static final String LOG_TAG = MulticamThumbnailView.class.getSimpleName();
    private static final int LOG_LEVEL = 2;
    private static final int LOG_LEVEL_LOCAL = 2;
	
	// --- Attributes
    private ImageView mLiveView, mThumbnailView;
    private int mCameraIndex;
    private boolean mIsLive;
    private TextView mTimeView, mTitleView;
    private TextView mCameraNumberView;

	// --- Initialization

    /**
     * Initialize all the pointers to there necessary components
     * Additionally, initialize components to avoid Nullpointers in case of critical ordereing
     */
    private void setup() {
    	// Children are not yet added when a constructor runs from inflation, so lookups return
    	// null there. Every setter therefore calls this again, and the lookups repeat until
    	// mThumbnailView is found.
    	if (mThumbnailView == null) {
    		mThumbnailView = (ImageView)findViewById(R.id.wat_player_multicam_thumbnail_image);
    		mLiveView = (ImageView)findViewById(R.id.wat_player_multicam_thumbnail_direct);
    		mTitleView = (TextView)findViewById(R.id.wat_player_multicam_thumbnail_title);
    		mTimeView = (TextView)findViewById(R.id.wat_player_multicam_thumbnail_time);
    		mCameraNumberView = (TextView)findViewById(R.id.wat_player_multicam_thumbnail_camera_index);
    	}
    }
    
    // --- Constructors
	
	public MulticamThumbnailView(Context context) {
		super(context);
		setup();
	}
	
    public MulticamThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public MulticamThumbnailView(Context context, AttributeSet attrs, int defStyle) { 
        super(context, attrs, defStyle);
        setup();
    }
	
    /**
     * Set all defaults
     */
	public void clear() {
		setup();
		// INVISIBLE keeps the marker's space in the layout, unlike the GONE title.
		mLiveView.setVisibility(INVISIBLE          );
		mTitleView.setVisibility(GONE          );
		mTimeView.setText("OFF");
		mTimeView.setVisibility(VISIBLE          );
		// Don't display the camera index
		mCameraNumberView.setText("") ;

		// Set the availability
		setIsOn(false);
		// Set the selection
		setCameraSelected(false);
		// Thumbnail to default (so that if pictures fail to be fetched we have default)
		mThumbnailView.setImageDrawable(null);
	}

	/**
	 * When on, the label shows index + 1; when off, it is cleared and grayed.
	 */
	private void setIsOn(boolean isOn) {
		setup();
		// Display edit button (this also signals availability)
		mCameraNumberView.setCompoundDrawablesWithIntrinsicBounds(isOn ? R.drawable.cam_vignette : R.drawable.cam_vignette_gray, 0, 0, 0);
		// Select the camera index
		mCameraNumberView.setTextColor(getResources().getColor(isOn ? R.color.wat_player_multicam_thumbnail_camera_index : R.color.wat_player_multicam_thumbnail_camera_index_off));
		// Append camera index properly
		mCameraNumberView.setText(isOn ? "" + (mCameraIndex +1 )  : "");
	}

	/**
	 * Set selected status, changes the background color of the root view
	 */
	public void setCameraSelected(Boolean selected) {
		setup();
		// A null argument fails when unboxed.
		setBackgroundColor(getResources().getColor(selected ? R.color.wat_player_multicam_thumbnail_background_selected : R.color.wat_player_multicam_thumbnail_background));
	}

	/**
	 * Set the camera index
	 * The display is as index+1
	 */
	public void setCameraIndex(int cameraIndex) {
		setup();
		mCameraIndex = cameraIndex;
		// A negative index clears the label. Otherwise it is one-based, so index 0 shows "1".
		if (cameraIndex < 0) {
			mCameraNumberView.setText("");
		} else {
			mCameraNumberView.setText("" + (cameraIndex+1));
		}
	}

	/**
	 * Set the URL for displaying the thumbnail
	 */
	public void setThumbnailImageURL(final String url) {
		setup();
		if (url == null) {
			mThumbnailView.setImageDrawable(null);
		} else {
			ImageDownloader instance = ImageDownloader.get(getContext());
			// Thumbnails are fetched with the scheme they were given
			String URL = url;
			// Look in the cache if i have the thumbnail
			Drawable placeHolder = null;
			// A cached copy is shown as the placeholder and is removed from the cache before the
			// download starts.
			Bitmap cacheImage = instance.getBitmapFromCache(URL, 0, 0);
            if (cacheImage != null) {
            	// If i have it, build the placeholder and drop it from the cache
            	placeHolder = new BitmapDrawable(getResources(), cacheImage);
            	instance.removeImageFromCache(URL);
            }
			// Download the thumbnail, showing the placeholder meanwhile
	        instance.download(URL, mThumbnailView, placeHolder);
		}
		// Whenever i set a thumbnail, then the camera is defaulted to valid
		setIsLive(mIsLive);
		setIsOn(true);
		// Clear the text you had on the teaser mode
		mTitleView.setVisibility(GONE);
		mTimeView.setVisibility(GONE);
	}

	public boolean isLive() {
		return mIsLive;
	}

	public void setIsLive(boolean isLive) {
		setup();
		mIsLive = isLive;
		mLiveView.setVisibility(isLive ? VISIBLE : INVISIBLE );
	}

	/**
	 * Set the date for the teaser view (in place of the live and on off displays)
	 */
	public void setTeaserModeWithDate(Date date) {
		setup();
		// The time is shown in 24-hour form, for example 14:05, in the default time zone.
		DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
		mTimeView.setText(format.format(date));
		mTimeView.setVisibility(VISIBLE );
		mTitleView.setVisibility(VISIBLE );
		// The camera shows as off in teaser mode, and its index label is cleared.
		setIsOn(false);
		// Clear thumbnail (so that if it fails to be set i won't see last one)
		mThumbnailView.setImageDrawable(null);
	}
}
