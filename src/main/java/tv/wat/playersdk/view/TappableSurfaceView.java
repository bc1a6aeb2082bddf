/*
 * Turns raw touches into a few player gestures, and sizes itself to the content's aspect ratio.
 * onTouchEvent feeds the scale detector first and passes events to the tap and fling detector only
 * when no pinch is in progress, so a pinch never also counts as a tap or swipe. Each callback
 * loops over a copy of the listener list, so a listener may add or remove listeners while it is
 * being called. setContetSize stores the content size that onMeasure fits into the offered space.
 */
package tv.wat.playersdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;

import java.util.ArrayList;

/**
 * A SurfaceView that reports taps, horizontal swipes and pinches to its listeners, and that keeps
 * the aspect ratio of the content shown on it.
 */
public class TappableSurfaceView extends SurfaceView
{
	public interface TapListener
	{
		void onTap(MotionEvent e);

		void onSwipeLeft();

		void onSwipeRight();

		void onZoomIn();

		void onZoomOut();
	}

	private final ArrayList<TapListener> mListeners = new ArrayList<TapListener>();
	private GestureDetector mGestureDetector;
	private ScaleGestureDetector mScaleDetector;
	/**
	 * Holds the product of all scale factors since the pinch began; a value of 1 means no net
	 * zoom.
	 */
	private float mScale;
	private int mContentWidth;
	private int mContentHeight;

	public TappableSurfaceView(Context context)
	{
		super(context);
		init(context);
	}

	public TappableSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public TappableSurfaceView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e)
			{
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e)
			{
				for (TapListener listener : new ArrayList<TapListener>(mListeners))
					listener.onTap(e);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
			{
				// Only a mostly horizontal fling is a swipe.
				if (Math.abs(velocityX) <= Math.abs(velocityY))
					return false;
				for (TapListener listener : new ArrayList<TapListener>(mListeners))
				{
					// A negative x velocity means the finger moved left.
					if (velocityX < 0)
						listener.onSwipeLeft();
					else
						listener.onSwipeRight();
				}
				return true;
			}
		});

		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector)
			{
				// The product restarts at 1 for each new pinch.
				mScale = 1.0f;
				return true;
			}

			@Override
			public boolean onScale(ScaleGestureDetector detector)
			{
				mScale *= detector.getScaleFactor();
				return true;
			}

			@Override
			public void onScaleEnd(ScaleGestureDetector detector)
			{
				// Spreading the fingers zooms in, pinching them zooms out.
				for (TapListener listener : new ArrayList<TapListener>(mListeners))
				{
					// A pinch that ends at exactly 1 calls neither onZoomIn nor onZoomOut.
					if (mScale > 1.0f)
						listener.onZoomIn();
					else if (mScale < 1.0f)
						listener.onZoomOut();
				}
			}
		});
	}

	public void addTapListener(TapListener listener)
	{
		mListeners.add(listener);
	}

	public void removeTapListener(TapListener listener)
	{
		mListeners.remove(listener);
	}

	/**
	 * Sets the size of the content, so the view can keep its aspect ratio.
	 */
	public void setContetSize(int width, int height)
	{
		mContentWidth = width;
		mContentHeight = height;
		requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		mScaleDetector.onTouchEvent(event);
		if (!mScaleDetector.isInProgress())
			mGestureDetector.onTouchEvent(event);
		// The view always consumes the event, so the later events of the gesture keep arriving.
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = getDefaultSize(mContentWidth, widthMeasureSpec);
		int height = getDefaultSize(mContentHeight, heightMeasureSpec);

		// The content fills the largest box of its own aspect ratio that fits the given space.
		if (mContentWidth > 0 && mContentHeight > 0)
		{
			// Aspect ratios are compared by cross-multiplying instead of dividing. For 1920x1080
			// content in a 1000x1000 space, 1920*1000 is greater than 1000*1080, so the content is
			// relatively wider and the height becomes 1000*1080/1920 = 562.
			if (mContentWidth * height > width * mContentHeight)
				height = width * mContentHeight / mContentWidth;
			else if (mContentWidth * height < width * mContentHeight)
				width = height * mContentWidth / mContentHeight;
		}
		setMeasuredDimension(width, height);
	}
}
