/*
 * Places event icons and time separators over a timeline bar in the player's container, each at a
 * fraction x of the bar's width. Each marker keeps its x as its tag, and is added just beneath the
 * multicam fragment and tracked in one of two lists. onResume, onNewLayout and beforeAnimate
 * recompute every left margin from the bar's current width. onCreateView must run first, since it
 * caches the container, the bar, the time labels and the default widths, and it returns no view of
 * its own.
 */
package tv.wat.playersdk.player;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.wat.playersdk.PlayerLifecycle;
import tv.wat.playersdk.R;

public class TimelineComponent extends PlayerLifecycle
{
    private static final String LOG_TAG = TimelineComponent.class.getSimpleName();
    private static final int LOG_LEVEL_LOCAL = 4;
    private static final int LOG_LEVEL = 4;
    
    /**
     * Event markers currently added to mSuperView; removeEvents empties it.
     */
    private ArrayList<View> mEventViews = null;
    private ArrayList<View> mSeparatorViews = null;
    private ViewGroup mSuperView = null;
    private View mTimelineView = null;
    private View mTimeElapsedLabel = null;
    private View mTimeRemainingLabel = null;
    /**
     * Fallback widths for markers not yet measured, used to centre them on their position.
     */
    private int mEventsWidth = 0;
    private int mSeparatorsWidth = 0;
    
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    	mContext  = inflater.getContext();
    	mEventViews = new ArrayList<View>();
    	mSeparatorViews = new ArrayList<View>();
    	mSuperView = container;
    	mTimeElapsedLabel = mSuperView.findViewById(R.id.wat_player_actions_duration_played);
    	mTimeRemainingLabel = mSuperView.findViewById(R.id.wat_player_actions_duration_to_play);
    	mTimelineView    = mSuperView.findViewById(R.id.wat_player_timeline);
    	mEventsWidth = mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_events_width);
    	mSeparatorsWidth = mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_separators_width);
    	// Returns null because all views live in the given container.
    	return null;
    }
    
    
    @Override
    public void onResume() {
    	super.onResume();
    	onNewLayout();
    }

    public View createTimelineEvent(int idImg) {
    	ImageView event = new ImageView(mContext);
    	event.setImageResource(idImg);
    	
    	if(Build.VERSION.SDK_INT >= 16)
    		event.setBackground(null);
    	else
    		event.setBackgroundDrawable(null);
    	return event;
    }

    // Insert the view just below the multicam fragment.
    private void addSpecificView(View view) {

    	// Adding at the fragment's index puts the view just before it, so it draws underneath. If
    	// the fragment is absent, indexOfChild returns -1 and addView appends at the end.
    	int index = mSuperView.indexOfChild(mSuperView.findViewById(R.id.multicam_frag));
    	mSuperView.addView(view, index); 
    	
    }
    
    public View createSeparatorForTimeline(double x, String time) {
    	LayoutInflater inflater = LayoutInflater.from(mContext);
    	View view = inflater.inflate(R.layout.wat_player_timeline_separator, null);
    	
    	TextView textView = (TextView) view.findViewById(R.id.wat_player_label_separator);
    	// The fraction is stored as a Double tag so updateElementsPosition can recompute the
    	// margin later.
    	view.setTag(x);
    	textView.setText(time);
    	
    	int leftPosition = getXPositionBasedOnTimeline(view, x);
    	 
        RelativeLayout.LayoutParams	params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_LEFT, R.id.wat_player_timeline);
        params.leftMargin = leftPosition;
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.wat_player_timeline);
        // A negative top margin with ALIGN_TOP lifts the separator above the bar's top edge by
        // that dimension.
        params.topMargin = - mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_timeline_separator_top_distance);
        view.setLayoutParams(params);
        addSpecificView(view);
        mSeparatorViews.add(view);
        return view;
    }
    
    
    public void removeSeparators() {
    	for(int i=0; i<mSeparatorViews.size(); i++)
    		mSuperView.removeView(mSeparatorViews.get(i));
    	// Clearing the list stops later layout passes from repositioning removed views;
    	// removeEvents does the same for events.
    	mSeparatorViews.clear();
    }
    
    public void removeEvents() {
    	for(int i=0; i<mEventViews.size(); i++)
    		mSuperView.removeView(mEventViews.get(i));
    	mEventViews.clear();
    }
    
    public void addEventOnTimeline(View view, boolean posYBottom, double x) {
    	
    	int leftPosition = getXPositionBasedOnTimeline(view, x);
    	
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        view.setTag(x);
        
        params.addRule(RelativeLayout.ALIGN_LEFT, R.id.wat_player_timeline);
        if(posYBottom) {
            // A negative bottom margin with ALIGN_BOTTOM pushes the icon below the bar's bottom
            // edge; otherwise it is lifted above the top edge.
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.wat_player_timeline);
            params.bottomMargin = - mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_timeline_button_bottom_distance);
        }
        else {
            params.addRule(RelativeLayout.ALIGN_TOP, R.id.wat_player_timeline);
            params.topMargin = - mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_timeline_button_top_distance);
        }
        params.leftMargin = leftPosition;
        view.setLayoutParams(params);
        addSpecificView(view);
        mEventViews.add(view);

    }

    
    public void setDown(Boolean down) {
    }

	
    public void setTimelineLabelsState(boolean play) {
    	// INVISIBLE keeps each label's space. When not playing, both widths are fixed to the
    	// disabled dimension; if the lookup throws, the widths are left unchanged.
    	mTimeElapsedLabel.setVisibility(  play ? View.VISIBLE : View.INVISIBLE );
    	mTimeRemainingLabel.setVisibility( play ? View.VISIBLE : View.INVISIBLE );
    	
    	RelativeLayout.LayoutParams layoutParamsElapsed = (RelativeLayout.LayoutParams) mTimeElapsedLabel.getLayoutParams();
    	RelativeLayout.LayoutParams layoutParamsRemaining = (RelativeLayout.LayoutParams) mTimeRemainingLabel.getLayoutParams();
    	try {
    		int width =  mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_text_disabled_width);
    		layoutParamsElapsed.width = play ? RelativeLayout.LayoutParams.WRAP_CONTENT : width;
    		layoutParamsRemaining.width = play ? RelativeLayout.LayoutParams.WRAP_CONTENT : width;
    	}
    	catch (Exception e) {
    		// nothing
    	}
    }
    

    public void onNewLayout() {
        updateEventsPositions();
        updateSeparatorsPositions();
    }
    
    private void updateElementsPosition(List<View> views) {
    	for(int i=0; i<views.size(); i++) {
    		View view = views.get(i);
    		// Each view must carry a Double tag, as both add methods set.
    		double x = (Double)view.getTag();
    		
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();            
            // Changes the existing params in place, using the bar's current width.
            layoutParams.leftMargin = getXPositionBasedOnTimeline(view, x);

    	}
    }
    
    private void updateEventsPositions() {
    	updateElementsPosition(mEventViews);
    }
    
    private void updateSeparatorsPositions() {
    	updateElementsPosition(mSeparatorViews);
    }
    
    private int getXPositionBasedOnTimeline(View view, double x) {
       	int w = mTimelineView.getWidth();
       	// Centres the marker on the point: with a 1000 px bar, x 0.25 and a 41 px marker, 250
       	// minus 20 (integer halving) gives 230.
       	double res =    x * (double)w - ((double)(getWidth(view) / 2));
       	return (int)res;
     }
    
    private int getWidth(View view) {
    	int width = view.getWidth();
    	// Views not yet measured report width 0; in that case the result ends up as mEventsWidth.
    	if( width == 0) {
        	if (view instanceof TextView)
        		width = mSeparatorsWidth;
        	if (view instanceof ImageView)
        		width = mEventsWidth;
        	width = mEventsWidth;
    	}
    	return width;
    }

	public void beforeAnimate() {
    	updateEventsPositions();
    	updateSeparatorsPositions();
	}

}
