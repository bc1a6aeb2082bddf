/*
 * Lays out a handle child and a content child along one axis from a single position value, the
 * handle's leading edge; the closed and opened positions come from the view size, the handle size
 * and the offsets, and the content is placed just before or just after the handle. Touches that
 * start on the handle are intercepted, and dragging moves the position directly. A release or tap
 * ends either in an animation or in an instant change through setExpanded, which notifies the
 * listeners.
 */
package fr.tf1.player.views.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import fr.tf1.player.R;

/**
 * A drawer made of a handle and a content, that slides in one of four directions: the content is
 * hidden behind the edge on the handle's side until the handle is tapped or dragged.
 * Attributes (R.styleable.MultiDirectionSlidingDrawer): direction (0 top to bottom, 1 bottom to
 * top, 2 left to right, 3 right to left), handle and content (child ids), bottomOffset and
 * topOffset (gaps left at the closed and open ends), allowSingleTap, animateOnClick.
 */
public class MultiDirectionSlidingDrawer extends ViewGroup {

	public static final int DIRECTION_TOP_TO_BOTTOM = 0;
	public static final int DIRECTION_BOTTOM_TO_TOP = 1;
	public static final int DIRECTION_LEFT_TO_RIGHT = 2;
	public static final int DIRECTION_RIGHT_TO_LEFT = 3;

	private static final int ANIMATION_DURATION = 300;

	public interface OnDrawerOpenListener {
		void onDrawerOpened();
	}

	public interface OnDrawerCloseListener {
		void onDrawerClosed();
	}

	private final int mHandleId;
	private final int mContentId;
	/**
	 * True for the two vertical directions; every position and size below is measured along this
	 * axis.
	 */
	private final boolean mVertical;
	/** The content lies before the handle (top or left of it) and comes out towards the end. */
	private final boolean mInverted;
	/**
	 * mBottomOffset pushes the closed handle past the edge it opens from; mTopOffset is the gap
	 * left between the opened handle and the far edge, and onMeasure also subtracts it from the
	 * content size.
	 */
	private final int mBottomOffset;
	private final int mTopOffset;
	private final boolean mAllowSingleTap;
	private final boolean mAnimateOnClick;
	/**
	 * Distance in pixels a touch must exceed before it counts as a drag.
	 */
	private final int mTouchSlop;

	private View mHandle;
	private View mContent;
	private boolean mExpanded;
	/**
	 * Sentinel for mPosition meaning no drag or animation is in progress, so layout uses the
	 * resting position given by mExpanded.
	 */
	private static final int NOT_MOVING = Integer.MIN_VALUE;

	/** Position of the handle's leading edge along the sliding axis while it moves. */
	private int mPosition = NOT_MOVING;
	/**
	 * Non-null only while a slide runs; no new gesture is tracked in the meantime.
	 */
	private ValueAnimator mAnimator;

	/**
	 * mTracking means the current gesture began on the handle; mDragging means it has passed the
	 * touch slop.
	 */
	private boolean mTracking;
	private boolean mDragging;
	private float mDownCoord;
	/**
	 * Touch coordinate and handle edge at ACTION_DOWN; a drag moves the handle by the finger's
	 * offset from these values.
	 */
	private int mDownPosition;

	private OnDrawerOpenListener mOnDrawerOpenListener;
	private OnDrawerCloseListener mOnDrawerCloseListener;

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiDirectionSlidingDrawer, defStyle, 0);
		// Without a direction attribute, the drawer opens from bottom to top.
		int direction = a.getInt(R.styleable.MultiDirectionSlidingDrawer_direction, DIRECTION_BOTTOM_TO_TOP);
		mVertical = direction == DIRECTION_TOP_TO_BOTTOM || direction == DIRECTION_BOTTOM_TO_TOP;
		mInverted = direction == DIRECTION_TOP_TO_BOTTOM || direction == DIRECTION_LEFT_TO_RIGHT;
		mHandleId = a.getResourceId(R.styleable.MultiDirectionSlidingDrawer_handle, 0);
		mContentId = a.getResourceId(R.styleable.MultiDirectionSlidingDrawer_content, 0);
		mBottomOffset = (int) a.getDimension(R.styleable.MultiDirectionSlidingDrawer_bottomOffset, 0);
		mTopOffset = (int) a.getDimension(R.styleable.MultiDirectionSlidingDrawer_topOffset, 0);
		mAllowSingleTap = a.getBoolean(R.styleable.MultiDirectionSlidingDrawer_allowSingleTap, true);
		mAnimateOnClick = a.getBoolean(R.styleable.MultiDirectionSlidingDrawer_animateOnClick, true);
		a.recycle();
		// 0 means the attribute was absent, so a drawer without both ids fails at construction.
		if (mHandleId == 0 || mContentId == 0) {
			throw new IllegalArgumentException("The handle and content attributes are required");
		}
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The children exist only after inflation, so the ids are resolved here; they must be
		// descendants of this drawer.
		mHandle = findViewById(mHandleId);
		mContent = findViewById(mContentId);
		if (mHandle == null || mContent == null) {
			throw new IllegalArgumentException("The handle and content must be children of the drawer");
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// The handle gets the parent's specs, and the content takes the full cross-axis size plus
		// whatever remains along the axis after the handle and mTopOffset. Example: height 1000,
		// handle 100 and offset 50 give a content height of 850; a negative remainder is clamped
		// to 0.
		measureChild(mHandle, widthMeasureSpec, heightMeasureSpec);
		if (mVertical) {
			int contentHeight = height - mHandle.getMeasuredHeight() - mTopOffset;
			mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight), MeasureSpec.EXACTLY));
		} else {
			int contentWidth = width - mHandle.getMeasuredWidth() - mTopOffset;
			mContent.measure(MeasureSpec.makeMeasureSpec(Math.max(0, contentWidth), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		// The spec sizes are taken as given, whatever the spec mode.
		setMeasuredDimension(width, height);
	}

	private int getSize() {
		return mVertical ? getHeight() : getWidth();
	}

	private int getHandleSize() {
		return mVertical ? mHandle.getMeasuredHeight() : mHandle.getMeasuredWidth();
	}

	/**
	 * Example, bottom to top, height 1000, handle 100, no offsets: opened 0 and closed 900; top to
	 * bottom with the same sizes: opened 900 and closed 0.
	 */
	private int getOpenedPosition() {
		return mInverted ? getSize() - getHandleSize() - mTopOffset : mTopOffset;
	}

	/**
	 * The closed handle sits at the edge it opens from and is pushed past it by mBottomOffset:
	 * -mBottomOffset when inverted, otherwise the size minus the handle plus the offset.
	 */
	private int getClosedPosition() {
		return mInverted ? -mBottomOffset : getSize() - getHandleSize() + mBottomOffset;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// A running drag or animation takes precedence; otherwise the resting position follows
		// mExpanded.
		placeChildren(mPosition != NOT_MOVING ? mPosition : mExpanded ? getOpenedPosition() : getClosedPosition());
	}

	private void placeChildren(int position) {
		int handleWidth = mHandle.getMeasuredWidth();
		int handleHeight = mHandle.getMeasuredHeight();
		if (mVertical) {
			// The handle is centred across the axis at the given position.
			int handleLeft = (getWidth() - handleWidth) / 2;
			mHandle.layout(handleLeft, position, handleLeft + handleWidth, position + handleHeight);
			// Inverted drawers place the content just before the handle and the others just after
			// it; in the bottom-to-top example, the closed content starts at 1000, outside the
			// view.
			int contentTop = mInverted ? position - mContent.getMeasuredHeight() : position + handleHeight;
			mContent.layout(0, contentTop, mContent.getMeasuredWidth(), contentTop + mContent.getMeasuredHeight());
		} else {
			int handleTop = (getHeight() - handleHeight) / 2;
			mHandle.layout(position, handleTop, position + handleWidth, handleTop + handleHeight);
			int contentLeft = mInverted ? position - mContent.getMeasuredWidth() : position + handleWidth;
			mContent.layout(contentLeft, 0, contentLeft + mContent.getMeasuredWidth(), mContent.getMeasuredHeight());
		}
		// Children are moved by direct layout calls, not requestLayout, so each drag or animation
		// frame needs only a redraw.
		invalidate();
	}

	private void moveTo(int position) {
		// Clamps to the range between the opened and closed positions, whichever is larger, so a
		// drag past either end stops there; the clamped value becomes the moving position.
		int min = Math.min(getOpenedPosition(), getClosedPosition());
		int max = Math.max(getOpenedPosition(), getClosedPosition());
		mPosition = Math.max(min, Math.min(max, position));
		placeChildren(mPosition);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Tracking starts only for a down event inside the handle's current bounds, and only
			// while no slide is running.
			mTracking = event.getX() >= mHandle.getLeft() && event.getX() < mHandle.getRight()
					&& event.getY() >= mHandle.getTop() && event.getY() < mHandle.getBottom() && mAnimator == null;
			mDragging = false;
			mDownCoord = mVertical ? event.getY() : event.getX();
			mDownPosition = mVertical ? mHandle.getTop() : mHandle.getLeft();
		}
		// Returning true takes the whole gesture away from the children, including the handle
		// itself.
		return mTracking;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mTracking) {
			return false;
		}
		// Offset in pixels along the axis from the down point.
		float delta = (mVertical ? event.getY() : event.getX()) - mDownCoord;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Once the slop is passed, the drag stays on even if the finger comes back near the
			// start; the handle follows from where it was at down, clamped by moveTo.
			if (mDragging || Math.abs(delta) > mTouchSlop) {
				mDragging = true;
				moveTo(mDownPosition + (int) delta);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mTracking = false;
			if (mDragging) {
				// The drawer settles on the end whose side of the midpoint the handle is on.
				// Example: opened 0, closed 900, middle 450, position 300: (300 - 450) * (0 - 450)
				// is positive, so it opens; a position of exactly 450 gives 0, so it closes.
				int middle = (getOpenedPosition() + getClosedPosition()) / 2;
				boolean nearOpened = (mPosition - middle) * (getOpenedPosition() - middle) > 0;
				animateTo(nearOpened, false);
			} else if (mAllowSingleTap && event.getAction() == MotionEvent.ACTION_UP) {
				if (mAnimateOnClick) {
					animateTo(!mExpanded, false);
				} else if (mExpanded) {
					close();
				} else {
					open();
				}
			}
			break;
		}
		return true;
	}

	private void animateTo(final boolean opened, final boolean silent) {
		// Cancelling runs the old animator's end listener, which clears mAnimator and settles on
		// that animator's target before the new slide starts.
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		// The slide starts from the moving position when one is set, otherwise from the handle's
		// laid-out edge.
		int from = mPosition != NOT_MOVING ? mPosition : (mVertical ? mHandle.getTop() : mHandle.getLeft());
		mAnimator = ValueAnimator.ofInt(from, opened ? getOpenedPosition() : getClosedPosition());
		mAnimator.setDuration(ANIMATION_DURATION);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				moveTo((Integer) animation.getAnimatedValue());
			}
		});
		mAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Cleared before setExpanded so that its cancel call does not act on this finished
				// animator.
				mAnimator = null;
				setExpanded(opened, silent);
			}
		});
		mAnimator.start();
	}

	private void setExpanded(boolean expanded, boolean silent) {
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		mExpanded = expanded;
		// Returns to the resting position; requestLayout makes onLayout place the children at the
		// opened or closed end.
		mPosition = NOT_MOVING;
		requestLayout();
		invalidate();
		// A silent change skips both listeners.
		if (!silent) {
			if (expanded && mOnDrawerOpenListener != null) {
				mOnDrawerOpenListener.onDrawerOpened();
			} else if (!expanded && mOnDrawerCloseListener != null) {
				mOnDrawerCloseListener.onDrawerClosed();
			}
		}
	}

	/** Opens the drawer at once. */
	public void open() {
		setExpanded(true, false);
	}

	/** Closes the drawer at once. */
	public void close() {
		setExpanded(false, false);
	}

	/**
	 * Slides the drawer closed; a silent close does not call the close listener.
	 */
	public void animateClose(boolean silent) {
		animateTo(false, silent);
	}

	/**
	 * Reflects the last settled state; during a drag or slide it still holds the previous state.
	 */
	public boolean isOpened() {
		return mExpanded;
	}

	public void setOnDrawerOpenListener(OnDrawerOpenListener onDrawerOpenListener) {
		mOnDrawerOpenListener = onDrawerOpenListener;
	}

	public void setOnDrawerCloseListener(OnDrawerCloseListener onDrawerCloseListener) {
		mOnDrawerCloseListener = onDrawerCloseListener;
	}

}
