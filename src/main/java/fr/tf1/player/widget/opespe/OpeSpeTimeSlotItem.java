/*
 * Shows a time slot tile in one of three states. It is hidden when no slot is bound. It is an
 * announcement of the next broadcast when the slot is emphasized and nothing is on air. Otherwise
 * it is a standard tile with the current program's label and picture. setTimeSlot and setPlaying
 * store their state and then call updateView, which picks the state again each time. The standard
 * tile reads the program from CurrentTimeSlotRefreshTask's current slot, while the announcement
 * uses mTimeslot's own name and start time.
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

import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.player.R;
import fr.tf1.player.fragments.TVGridFragment;
import fr.tf1.player.utils.tasks.CurrentTimeSlotRefreshTask;

import java.util.Calendar;

public class OpeSpeTimeSlotItem extends LinearLayout {

    public interface OnTimeSlotItemClickedListener {
        void onTimeSlotItemClicked(OpeSpeTimeSlotItem item);
    }

    ImageView mImageViewThumbnail;
    TextView mTextViewTitle;

    LinearLayout linearLayoutStandardTimeSlot;
    LinearLayout linearLayoutAnnouncementTimeSlot;

    TextView textViewAnnouncementPrefix;
    TextView textViewAnnouncementTitle;
    TextView textViewAnnouncementHourPrefix;
    TextView textViewAnnouncementHour;
    TextView textViewStatusOverlay;

    /**
     * The bound slot. When it is null, updateView shows the empty state.
     */
    TimeSlot mTimeslot;
    /**
     * Emphasized slots use red title colours and switch to the announcement panel while nothing is
     * on air.
     */
    boolean mIsEmphasized;
    OnTimeSlotItemClickedListener mListener;
    protected boolean mPlaying;

    /**
     * mListener is read when the thumbnail is clicked, so the latest registered listener receives
     * the event.
     */
    public void setOnTimeSlotItemClickedListener(OnTimeSlotItemClickedListener listener) {
        mListener = listener;
        mImageViewThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onTimeSlotItemClicked(OpeSpeTimeSlotItem.this);
            }
        });
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setPlaying(boolean playing) {
        this.mPlaying = playing;
        updateView();
    }

    /**
     * Marks the item as playing if {@code currentPlayingId} is the live channel ID "L_TF1".
     *
     * @param currentPlayingId represents the unique ID of a Video or Playlist that is being played.
     */
    public void setPlayingBasedOnCurrentPlayingId(String currentPlayingId) {
        // Only the exact ID "L_TF1" marks the tile as playing. String.compareTo throws on a null
        // currentPlayingId.
        setPlaying(("L_TF1".compareTo(currentPlayingId) == 0));
    }

    protected String extractHHMM(String formattedDate)
    {
        // Takes the five characters after the first "T", so "xxxxT14:30:00" gives "14:30". Without
        // a "T", indexOf returns -1, timePos becomes 0, and the first five characters are
        // returned.
        int timePos = formattedDate.indexOf("T") + 1;
        return formattedDate.substring(timePos, timePos + 5);
    }

    public OpeSpeTimeSlotItem(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor inflates and binds the views, so the update methods can use them
        // immediately.
        initialize();
    }

    public OpeSpeTimeSlotItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public OpeSpeTimeSlotItem(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        LayoutInflater inflater =  LayoutInflater.from(getContext());
        // The layout is attached to this view, which is why the findViewById calls below find its
        // children.
        inflater.inflate(R.layout.widget_item_opespe_timeslot, this, true);

        linearLayoutStandardTimeSlot = (LinearLayout)findViewById(R.id.linearLayoutStandardTimeSlot);
        linearLayoutAnnouncementTimeSlot = (LinearLayout)findViewById(R.id.linearLayoutAnnouncementTimeSlot);
        mImageViewThumbnail = (ImageView)findViewById(R.id.imageViewThumbnail);
        mTextViewTitle = (TextView)findViewById(R.id.textViewTitle);
        textViewAnnouncementPrefix = (TextView)findViewById(R.id.textViewAnnouncementPrefix);
        textViewAnnouncementTitle = (TextView)findViewById(R.id.textViewAnnouncementTitle);
        textViewAnnouncementHourPrefix = (TextView)findViewById(R.id.textViewAnnouncementHourPrefix);
        textViewAnnouncementHour = (TextView)findViewById(R.id.textViewAnnouncementHour);
        textViewStatusOverlay = (TextView)findViewById(R.id.textViewStatusOverlay);
    }

    public void updateStandardView() {
        // The shared current slot is used here rather than mTimeslot, so the tile shows whatever
        // is airing now.
        TimeSlot timeslot = CurrentTimeSlotRefreshTask.getInstance().getCurrentTimeSlot();

        String displayText = "";
        if (isOnAir()) {
            displayText += "VOIR LE DIRECT\n";
        }
        // With no current slot the label is empty, and the "VOIR LE DIRECT" line cannot appear
        // either because isOnAir is then false.
        displayText += timeslot != null ? timeslot.get_embedded().getProgram().getOnAirLabel() : "";

        String thumbnailURL = timeslot != null ? timeslot.get_embedded().getProgram().getPictureUrl() : "";

        if (! TextUtils.isEmpty(thumbnailURL)) {
            Picasso.with(getContext()).load(thumbnailURL).error(R.drawable.waiting_cache).placeholder(R.drawable.waiting_cache).into(mImageViewThumbnail);
        } else {
            // With no URL, a request is still made into the view. The placeholder therefore
            // replaces any earlier thumbnail, and the error drawable shows when the load fails.
            Picasso.with(getContext()).load("http://error").error(R.drawable.waiting_cache).placeholder(R.drawable.waiting_cache).into(mImageViewThumbnail);
        }

        if (mIsEmphasized) {
            mTextViewTitle.setBackgroundColor(getResources().getColor(R.color.timeslot_emphasized_red));
            mTextViewTitle.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            mTextViewTitle.setBackgroundColor(getResources().getColor(android.R.color.white));
            mTextViewTitle.setTextColor(getResources().getColor(android.R.color.black));
        }

        mTextViewTitle.setText(displayText);

        // The overlay is made INVISIBLE rather than GONE so the tile layout does not shift.
        if(mPlaying) {
            textViewStatusOverlay.setVisibility(View.VISIBLE);
            textViewStatusOverlay.setTextColor(Color.argb(255, 255, 255, 255));
            textViewStatusOverlay.setText(R.string.now_playing);
        } else {
            textViewStatusOverlay.setVisibility(View.INVISIBLE);
        }

        linearLayoutAnnouncementTimeSlot.setVisibility(View.GONE);
        linearLayoutStandardTimeSlot.setVisibility(View.VISIBLE);
    }

    public void updateAnnouncementView() {
        try {
            textViewAnnouncementPrefix.setText("Prochaine diffusion");
        } catch (Exception e) {
            textViewAnnouncementPrefix.setText("");
        }

        // mTimeslot must be non-null here, which updateView ensures before calling this method.
        textViewAnnouncementTitle.setText(mTimeslot.getName());

        Calendar cal = Calendar.getInstance();
        // The start timestamp is in seconds, so 3600.0 becomes 3600000 ms. Calendar.getInstance
        // uses the device's default time zone.
        cal.setTimeInMillis((long)(mTimeslot.getStartTimestamp() * 1000.0));

        // When buildDay returns null the day reads "AUJOURD'HUI". buildDay is evaluated twice.
        textViewAnnouncementHourPrefix.setText(TVGridFragment.buildDay(cal)==null?"AUJOURD'HUI":TVGridFragment.buildDay(cal));
        // Hours and minutes are zero-padded, so 9:05 shows as "09:05".
        textViewAnnouncementHour.setText( String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", cal.get(Calendar.MINUTE)) );

        linearLayoutStandardTimeSlot.setVisibility(View.GONE);
        linearLayoutAnnouncementTimeSlot.setVisibility(View.VISIBLE);
    }

    public void updateNullView() {
        linearLayoutStandardTimeSlot.setVisibility(View.GONE);
        // The announcement panel is made INVISIBLE rather than GONE so it keeps its space while
        // empty.
        linearLayoutAnnouncementTimeSlot.setVisibility(View.INVISIBLE);
    }

    /**
     * A missing slot is checked first. An emphasized slot that is on air falls through to the
     * standard view.
     */
    public void updateView() {
        if(mTimeslot == null) {
            updateNullView();
        } else if(mIsEmphasized && ! isOnAir()) {
            updateAnnouncementView();
        } else {
            updateStandardView();
        }
    }

    public void setTimeSlot(TimeSlot timeslot, boolean isEmphasized) {
        mTimeslot = timeslot;
        mIsEmphasized = isEmphasized;
        updateView();
    }

    /**
     * Checks the shared current slot, not mTimeslot.
     */
    public boolean isOnAir() {
        TimeSlot timeslot = CurrentTimeSlotRefreshTask.getInstance().getCurrentTimeSlot();
        return timeslot != null && timeslot.get_embedded().getProgram().isOnAir();
    }
}
