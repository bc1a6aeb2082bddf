package tv.wat.playersdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import tv.wat.playersdk.R;
import tv.wat.playersdk.network.ImageDownloader;

/**
 * Adapter for displaying a MediaPlayer playlist.
 * It is able to display the playlist in a vertical or horizontal way.
 */
public class PlaylistPreviewAdapter extends BaseAdapter {

	/** The playlist data. */
	private ArrayList<HashMap<String, String>>	mData				= null;

	/** The layout inflater. */
	private LayoutInflater						mLayoutInflater		= null;

	/** The application context. */
	private Context								mContext			= null;

	/** The mini mode flag. */
	private boolean								mMiniMode			= false;

	/** The current media playing index */
	private int									mCurrentIndex		= 0;

	/** The custom color of the title and duration when in mini mode. */
	private String								mColor;


	/**
	 * Public constructor.
	 * @param data {@link ArrayList}. The playlist as an {@link ArrayList}
	 * @param miniMode {@link Boolean}. Choose to display in mini mode.
	 * @param color {@link String}. The color of the 'title' section when in mini mode.
	 * @param context {@link Context}. The application context from which this adapter is used. 
	 */
	public PlaylistPreviewAdapter(ArrayList<HashMap<String, String>> data, boolean miniMode, String color, Context context) {
		mData = data;
		mLayoutInflater = LayoutInflater.from(context);
		mMiniMode = miniMode;
		mContext = context;
		mColor = color;
	}

	/**
	 * Method to change the display mode.
	 * @param miniMode {@link Boolean}. Mini mode flag.
	 */
	public void setMiniMode(boolean miniMode) {
		mMiniMode = miniMode;
	}


	@Override
	public int getCount() {
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mData != null ? mData.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id.
		return 0;
	}

	/**
	 * Method to set the index of the current playing media.
	 * When specified, it will highlight it in the playlist.
	 * @param pVideoIndex {@link Integer}. The video index.
	 */
	public void setCurrentVideoIndex(int pVideoIndex) {
		mCurrentIndex = pVideoIndex;
	}

	/**
	 * Method to retrieve the index of the current playing media.
	 * Set by the {@link #setCurrentVideoIndex(int)} method
	 * @return {@link Integer}. Currently the playing media.
	 */
	public int getCurrentVideoIndex() {
		return mCurrentIndex;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView = convertView;
		if (rowView == null) {
			// The tag records which mode the row was inflated for. A recycled row from the other
			// mode has a different layout and cannot be reused.
			rowView = getView();
		} else {
			Boolean tmp = (Boolean) rowView.getTag();
			if (tmp != mMiniMode) {
				rowView = getView();
			}
		}

		// getCount() returns 0 when mData is null, so this is not reached in that case.
		HashMap<String, String> video = mData.get(position);

		TextView duration = (TextView) rowView.findViewById(R.id.wat_player_playlist_cell_duration);
		ImageView miniImageView = (ImageView) rowView.findViewById(R.id.wat_player_playlist_cell_poster);
		TextView title = (TextView) rowView.findViewById(R.id.wat_player_playlist_cell_title);
		TextView state = (TextView) rowView.findViewById(R.id.wat_player_playlist_cell_state);


		// If this media is the focused one, display the "playing" bar
		state.setVisibility(mCurrentIndex == position ? View.VISIBLE : View.GONE);

		// Set the duration
		duration.setText(getDurationString(Integer.valueOf(video.get("duration"))));

		// If the list is in mini mode, add an index before each title
		String cellTitle = video.get("title");
		if (mMiniMode) {
			// Numbering is 1-based: position 0 shows "1 - title".
			cellTitle = (position + 1) + " - " + cellTitle;
		}

		// Apply title to the cell
		title.setText(cellTitle);

		// Apply custom color when defined (mini mode only)
		if (mMiniMode && mColor != null && !mColor.equals("")) {
			// This throws IllegalArgumentException for a color string Color cannot parse.
			int customColor = Color.parseColor(mColor);
			duration.setBackgroundColor(customColor);
			title.setTextColor(customColor);
		}

		// Fill the poster from the picture url
		ColorDrawable drawable = new ColorDrawable(0xff000000);
		ImageDownloader.get(mContext).download(video.get("thumbnail"), miniImageView, drawable);

		int widthInPixels = mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_preview_cell_width);
		int heightInPixels = 0;

		if (!mMiniMode) {
			heightInPixels = mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_preview_cell_height);
			// Horizontal cells get a fixed width and height.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(widthInPixels, heightInPixels);
			rowView.setLayoutParams(lp);
		} else {
			heightInPixels = mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_preview_cell_height_mini);
			// Mini cells span the list width with a fixed, smaller height.
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, heightInPixels);
			rowView.setLayoutParams(lp);
		}

		return rowView;
	}

	/**
	 * Method using the layout inflater to retrieve the view for a horizontal or mini cell.
	 * @return {@link View}. Layout.
	 */
	private View getView() {
		View view;
		if (mMiniMode) {
			// Inflating without a parent lets getView() assign the layout params for the current
			// mode.
			view = mLayoutInflater.inflate(R.layout.wat_player_playlist_cell_vertical, null);
		} else {
			view = mLayoutInflater.inflate(R.layout.wat_player_playlist_cell_horizontal, null);
		}
		view.setTag(Boolean.valueOf(mMiniMode));
		return view;
	}

	/**
	 * Method to convert a given video length in seconds into a properly formatted String.
	 * e.g : 159 : 02:39
	 * @param pInSeconds {@link Integer}. The duration in seconds.
	 * @return {@link String}. The duration formatted as [hh:]mm:ss
	 */
	private String getDurationString(int pInSeconds) {
		// For example, 3725 gives 1 h, 2 min, 5 s, shown as "01:02:05". Under an hour the hours
		// part is dropped, so 159 gives "02:39".
		int hours = pInSeconds / 3600;
		int minutes = (pInSeconds % 3600) / 60;
		int seconds = (pInSeconds % 60);
		return (hours > 0 ? twoDigitString(hours) + ":" : "") + twoDigitString(minutes) + ":" + twoDigitString(seconds);
	}

	/**
	 * Method to generate a 2-digit string for the given number
	 * @param pNumber {@link Integer}. Value
	 * @return {@link String}. 2 digit string.
	 */
	private String twoDigitString(int pNumber) {

		if (pNumber == 0) {
			return "00";
		} else {
			// Only single digits are padded; 100 or more is returned unchanged.
			if (pNumber / 10 == 0) {
				return "0" + pNumber;
			} else {
				return String.valueOf(pNumber);
			}
		}
	}
}
