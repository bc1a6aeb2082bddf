/*
 * Turns horizontal touches on the timeline into a seek fraction from 0 to 1 and reports it through
 * Haxe Function callbacks. A GestureDetector reports scroll and press as position-down, and tap,
 * long press and fling as position-up. onTouchEvent adds the release after a scroll that the
 * detector did not consume. Callbacks fire only while seeking is enabled and must take exactly one
 * argument; layout changes are reported through onNewLayout.
 */
package tv.wat.playersdk.haxe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import haxe.lang.Function;

public class TimelineView extends RelativeLayout {

    private static final String LOG_TAG = TimelineView.class.getSimpleName();
    /**
     * Both levels are DEBUG, so the gate LOG_LEVEL_LOCAL <= LOG_LEVEL would pass, though no log
     * call here uses them.
     */
    private static final int LOG_LEVEL_LOCAL = Log.DEBUG;
    private static final int LOG_LEVEL = Log.DEBUG;

    private GestureDetector mGestureDetector;
    private boolean	mSeekEnabled	= true;
    /**
     * Set by onScroll so that onTouchEvent knows a finger lift ends a drag.
     */
    private boolean mIsScrolling;
    
    public Function onNewLayout;
    public Function onPositionDown;
    public Function onPositionUp;
    
    public TimelineView(Context context) {
		super(context);
		mGestureDetector = new GestureDetector(context, mGestureListener);
	}
	public TimelineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, mGestureListener);
	}
	public TimelineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mGestureDetector = new GestureDetector(context, mGestureListener);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean consumed = mGestureDetector.onTouchEvent(event);
    	// End a scroll the gesture detector did not consume
    	if (!consumed && mIsScrolling && 
    		(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
    		callOnPositionUp(getPosition(event));
    		mIsScrolling = false;
    		consumed = false;
    	}
		return consumed;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Fires only when the bounds actually changed, not on every layout pass.
		if (changed && onNewLayout != null) {
			onNewLayout.__hx_invoke0_o();
		}
	}
	
	public boolean isSeekEnabled() {
		return mSeekEnabled;
	}

	public void setSeekEnabled(boolean mEnabled) {
		this.mSeekEnabled = mEnabled;
	}
	
	/**
	 * Divides the touch x by the view width and clamps the result to the range 0 to 1. With a
	 * width of 400, x 100 gives 0.25 and x -20 gives 0. Without an event or width, the result is
	 * 0.
	 */
	protected float getPosition(MotionEvent event) {
		float position = 0f;
		if (event != null && getWidth() > 0) {
			position = event.getX()/getWidth();
			if (position > 1f) position = 1f;
			if (position < 0f) position = 0f;
		}
		return position;
	}
	
	protected void callOnPositionDown(float position) {
		if (mSeekEnabled && onPositionDown != null) {
			// A callback with any other arity throws IllegalStateException instead of being
			// called. The position is passed both as the float argument and as the dynamic
			// argument of the Haxe invoke.
			if (onPositionDown.__hx_arity != 1) {
				throw new java.lang.IllegalStateException("The onPositionDown function should take one argument");
			}
			onPositionDown.__hx_invoke1_o(position, position);
		}
	}
	
	protected void callOnPositionUp(float position) {
		if (mSeekEnabled && onPositionUp != null) {
			if (onPositionUp.__hx_arity != 1) {
				throw new java.lang.IllegalStateException("The onPositionUp function should take one argument");
			}
			onPositionUp.__hx_invoke1_o(position, position);
		}
	}
	
	private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			// Returning true claims the gesture, so the detector keeps receiving the events that
			// lead to onScroll, onFling and the tap callbacks.
			return true;
		}
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			mIsScrolling = true;
			callOnPositionDown(getPosition(e2));
	    	return true;
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			callOnPositionUp(getPosition(e2));
			return true;
		}
		
		@Override
		public void onShowPress(MotionEvent e) {
			callOnPositionDown(getPosition(e));
		}
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			callOnPositionUp(getPosition(e));
			return true;
		}
		@Override
		public void onLongPress(MotionEvent e) {
			callOnPositionUp(getPosition(e));
		}

	};


}
