/*
 * Frame around the player that takes over horizontal drags from its children and reports touches
 * to an IPlayerListener. onInterceptTouchEvent records the down position, forwards the down event
 * to the listener and steals the gesture once the finger moves past the touch slop. From then on
 * onTouchEvent forwards every event of the gesture. While desactivate is set, FrameLayout's
 * default interception applies.
 */
package fr.tf1.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import fr.tf1.player.fragments.IPlayerListener;

public class PlayerFrameLayout extends FrameLayout 
{
	private IPlayerListener mListener;
	private double mStartX;
	/**
	 * -1 means not yet read; the first intercept call fills it from ViewConfiguration.
	 */
	private int mTouchSlop = -1;
	private boolean mIsScrolling = false;
	private boolean desactivate = false;

	public IPlayerListener getListener() {
		return mListener;
	}

	public void setListener(IPlayerListener mListener) {
		this.mListener = mListener;
	}

	public boolean isDesactivate() {
		return desactivate;
	}

	public void setDesactivate(boolean iIsDesactivated)
	{
		this.desactivate = iIsDesactivated;
	}

	public PlayerFrameLayout(Context context) {
		super(context);
	}

	public PlayerFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayerFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void initializeResize() 
	{
        if (mTouchSlop == -1) 
        {
            ViewConfiguration vc = ViewConfiguration.get(getContext());
            mTouchSlop = vc.getScaledTouchSlop();
        }
    }
	
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = false;
		if(!desactivate)
		{
			initializeResize();
			int action = ev.getAction() & MotionEvent.ACTION_MASK;
	        // UP or CANCEL ends a drag, so the next gesture starts unintercepted.
	        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)
	        	mIsScrolling = false;
	        else if (action == MotionEvent.ACTION_DOWN)
			{
	            mStartX = ev.getX();
	            
	            if(mListener!=null) mListener.onPlayerTouched(ev);
			}
	        if (action == MotionEvent.ACTION_MOVE) {
	            if (mIsScrolling) {
	                intercepted =  true;
	            } else {
	                double xDiff = Math.abs(ev.getX() - mStartX);
	                // With a slop of 16 px, a down at x=100 and a move to x=120 gives 20 > 16, so
	                // the drag is intercepted.
	                if (xDiff > mTouchSlop)
	                {
	                	// Without a listener the drag is never taken from the children.
	                	if(mListener!=null)
	                	{
	                		mIsScrolling = true;
	                		intercepted =  true;
	                	}
	                }
	            }
	        }
		}
		else intercepted = super.onInterceptTouchEvent(ev);
		return intercepted;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(mListener!=null) mListener.onPlayerTouched(event);
		// Returning true consumes the event, so the rest of the gesture is delivered here.
		return true;
	}
}
