package tv.wat.playersdk.haxe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import haxe.lang.Function;

import tv.wat.playersdk.R;
import tv.wat.playersdk.view.ProportionalView;

/**
 * This class describes an instant replay slider
 */
public class InstantReplayView extends RelativeLayout {
    // --- Constants
    private static final String LOG_TAG = InstantReplayView.class.getSimpleName();
    private static final int LOG_LEVEL = 2;
    private static final int LOG_LEVEL_LOCAL = 2;
    // Default global duration, in seconds
    private static final double DEFAULT_GLOBAL_DURATION = 120;
    // Default selection duration, in seconds
    private static final double DEFAULT_SELECTION_DURATION = 30;

    // --- Attributes
    // Value of the current and selection duration
    private double mSelectionPosition = -1;
    /**
     * mSelectionPosition starts at -1 so the first setSelectionPosition call is never skipped as
     * unchanged. Durations are in seconds.
     */
    private double mSelectionDuration, mGlobalDuration;
    // Components
    private View mSyncBarView;
    private ProportionalView mSyncButtonLevelView;
    private TextView mSyncButtonTextView;
    private View mSyncButtonView;
    // Used internally for sizing the text field
    private TextView mTestTextView;

    // Touch management
    private int mActivePointerId = -1;
    private float mDragStartPixelPosition;

    // Allow external hooks, this is simpler

    public Function onSelectionDown;
    public Function onSelectionUp;

    // --- Constructors

    public InstantReplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Child views are not available yet, defer the setup
        post(new Runnable() {
            public void run() {
                // Posting defers setup to a later message-loop pass, after inflation has added the
                // children. Until then the view fields are null and the setters return early.
                setup();
            }
        });
    }

    public InstantReplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Child views are not available yet, defer the setup
        post(new Runnable() {
            public void run() {
                setup();
            }
        });
    }

    public InstantReplayView(Context context) {
        super(context);
        // Child views are not available yet, defer the setup
        post(new Runnable() {
            public void run() {
                setup();
            }
        });
    }

    // --- Initialization

    /**
     * Initialize components that are necessary to avoid null reference exceptions in displays
     */
    private void setup() {
        // Use constant ids rather than a path based on the root view
        mSyncBarView = findViewById(R.id.wat_player_instant_replay_sync_bar);
        mSyncButtonView = findViewById(R.id.wat_player_instant_replay_sync_button);
        mSyncButtonLevelView = (ProportionalView) findViewById(R.id.wat_player_instant_replay_button_level);
        mSyncButtonTextView = (TextView) findViewById(R.id.wat_player_instant_replay_button_text);
        mTestTextView = new TextView(getContext());
        // Call real setters
        setDurations(DEFAULT_GLOBAL_DURATION, DEFAULT_SELECTION_DURATION);

        Log.v(LOG_TAG, "setup() Dumping subviews");
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Log.v(LOG_TAG, "setup() child view " + view);
        }
        Log.v(LOG_TAG, "setup() End dumping subviews");

        // Create listeners
        mSyncButtonView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                boolean consumed = false;
                int action = event.getActionMasked();
                Log.v(LOG_TAG, "onTouch() action " + action);
                // Only one pointer is tracked; -1 means none. A second ACTION_DOWN while tracking
                // is not consumed.
                if (action == MotionEvent.ACTION_DOWN && mActivePointerId == -1) {
                    // It had better not already be tracking this pointer
                    int pointerIndex = event.getActionIndex();
                    mActivePointerId = event.getPointerId(pointerIndex);
                    mDragStartPixelPosition = event.getRawX();
                    if (getParent() != null) {
                        // This keeps parent containers from intercepting the horizontal drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (onSelectionDown != null) {
                        onSelectionDown.__hx_invoke1_f(mSelectionPosition,mSelectionPosition);
                    }
                    consumed = true;
                } else if (action == MotionEvent.ACTION_MOVE && mActivePointerId != -1) {
                    int pointerindex = event.findPointerIndex(mActivePointerId);
                    // The tracked pointer is absent from this event, so the move is ignored.
                    if (pointerindex == -1) {
                        return consumed;
                    }
                    float x = event.getRawX();
                    Log.v(LOG_TAG, "onTouch() x=" + x);
                    double xDiff = x - mDragStartPixelPosition;
                    if (xDiff != 0) {
                        LayoutParams buttonParams = (LayoutParams) mSyncButtonView.getLayoutParams();
                        LayoutParams syncbarParams = (LayoutParams) mSyncBarView.getLayoutParams();
                        // The button is clamped between the bar's left margin and its right edge
                        // minus the button width. With bar margin 20, bar width 300 and button
                        // width 75, the allowed margin is 20 to 245.
                        int newMargin = buttonParams.leftMargin + (int) xDiff;
                        if (newMargin < syncbarParams.leftMargin) {
                            newMargin = syncbarParams.leftMargin;
                        }
                        if (newMargin + mSyncButtonView.getWidth() > syncbarParams.leftMargin + mSyncBarView.getWidth()) {
                            Log.d(LOG_TAG, String.format("setOnTouchListener() m %d w %d bw %d", syncbarParams.leftMargin, mSyncBarView.getWidth(), mSyncButtonView.getWidth()));
                            newMargin = syncbarParams.leftMargin + mSyncBarView.getWidth() - mSyncButtonView.getWidth();
                        }
                        // Changing the margin does not trigger a layout, request it
                        buttonParams.leftMargin = newMargin;
                        mSyncButtonView.requestLayout();
                        // The start point moves with each handled move, so xDiff is the step since
                        // the last event, not since ACTION_DOWN.
                        mDragStartPixelPosition = x;
                        // Pixel offset to seconds. An offset of 150 px on a 300 px bar of 120 s
                        // gives 60 s. This path does not go through isPositionValid.
                        mSelectionPosition = ((double) (buttonParams.leftMargin - syncbarParams.leftMargin) * mGlobalDuration) / mSyncBarView.getWidth();
                        consumed = true;
                        if (onSelectionDown != null) {
                            onSelectionDown.__hx_invoke1_f(mSelectionPosition,mSelectionPosition);
                        }
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    mActivePointerId = -1;
                    Log.v(LOG_TAG, "onTouch() Touching up on position " + mSelectionPosition);
                    consumed = true;
                    // Notify up selection position
                    if (onSelectionUp != null) {
                        onSelectionUp.__hx_invoke1_f(mSelectionPosition,mSelectionPosition);
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    // Tracking resets without firing onSelectionUp.
                    mActivePointerId = -1;
                    // The event is not consumed
                }
                return consumed;
            }
        });
    }

    /**
     * Set the duration of the video until live, and of the selection
     * <p/>
     * This call assumes the view is rendered
     *
     * @param globalDuration    the duration in seconds until live
     * @param selectionDuration the selection duration
     */
    public void setDurations(double globalDuration, double selectionDuration) {
        Log.v(LOG_TAG, String.format("setDurations() global=%f, selection=%f", globalDuration, selectionDuration));
        mGlobalDuration = globalDuration;
        mSelectionDuration = selectionDuration;
        // The width must be set first, because the overflow clamp in setSelectionPosition reads
        // buttonParams.width.
        setButtonWidth();
        // Initially, it is sitting at live
        // If parameters are bad it will sit asis
        setSelectionPosition(mGlobalDuration - mSelectionDuration);
    }

    /**
     * Tells whether a position would be valid, i.e. exist within the global interval
     *
     * @param position in seconds
     * @return true if it fits
     */
    private boolean isPositionValid(double position) {
        // The whole selection must fit in [0, global]. With 120 s global and 30 s selection,
        // positions 0 to 90 are valid.
        return position >= 0 && position + mSelectionDuration <= mGlobalDuration;
    }

    /**
     * Set the position of the selector part in the visual bar
     * <p/>
     * This call assumes the view is already displayed
     *
     * @param position the position in seconds
     */
    private void setSelectionPosition(double position) {
        setSelectionPosition(position, false);
    }

    /**
     * Set the position of the selector part in the visual bar, forcing if you want to
     *
     * @param position the position in seconds
     * @param force    force layout, useful when dimensions change or when components resized
     */
    private void setSelectionPosition(double position, boolean force) {
        Log.v(LOG_TAG, "setSelectionPosition() " + position + " from " + mSelectionPosition);
        // Check components and that we have actually modified the position, unless forced
        if (mSyncButtonView == null || mSyncBarView == null || (mSelectionPosition == position && !force)) {
            return;
        }
        // Validate position
        if (!isPositionValid(position)) {
            return;
        }
        int w = mSyncBarView.getWidth();
        // The position is kept before the width check, so onLayout can apply it later with force.
        mSelectionPosition = position;
        // Won't do layout if sizes are not known yet
        if (w <= 0) {
            Log.v(LOG_TAG, "setSelectionPosition() Width null, don't do a real layout");
            return;
        }
        LayoutParams buttonParams = (LayoutParams) mSyncButtonView.getLayoutParams();
        LayoutParams syncbarParams = (LayoutParams) mSyncBarView.getLayoutParams();
        // Seconds to pixels along the bar. For example, a 300 px bar, 120 s global and position 90
        // s gives leftMargin + 225.
        double nativePosition = syncbarParams.leftMargin + w * position / mGlobalDuration;
        Log.v(LOG_TAG, "setSelectionPosition() Translates into " + nativePosition);
        if (nativePosition < syncbarParams.leftMargin) {
            nativePosition = syncbarParams.leftMargin;
        }
        // Check overflow
        if (nativePosition + buttonParams.width > syncbarParams.leftMargin + w) {
            Log.d(LOG_TAG, String.format("setSelectionPosition() m %d w %d bw %d", syncbarParams.leftMargin, w, buttonParams.width));
            nativePosition = syncbarParams.leftMargin + w - buttonParams.width;
        }
        buttonParams.leftMargin = (int) nativePosition;
        // Layout change
        requestLayout();
    }

    /**
     * Handle layout changes, important to set the sizes and positions of the bits
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // On a size or position change, the width and position are reapplied with force; the
        // equality check would otherwise skip an unchanged position.
        if (!changed) {
            return;
        }
        // Reposition button as it was
        if (mSyncBarView != null) {
            Log.d(LOG_TAG, "onLayout() redoing layout for width " + mSyncBarView.getWidth());
            // Adjust the button size and anchoring
            setButtonWidth();
            setSelectionPosition(mSelectionPosition, true);
        }
    }

    /**
     * Get the current position of the display cursor in the visual bar
     *
     * @return the position in seconds
     */
    public double getSelectionStart() {
        double position = 0;
        if (mSyncButtonView != null && mSyncBarView != null && mSyncBarView.getWidth() > 0) {
            LayoutParams buttonParams = (LayoutParams) mSyncButtonView.getLayoutParams();
            LayoutParams syncbarParams = (LayoutParams) mSyncBarView.getLayoutParams();
            int nativePosition = buttonParams.leftMargin - syncbarParams.leftMargin;
            // This is the inverse of setSelectionPosition, computed from the integer margin, so
            // the value is truncated. It returns 0 before setup or layout.
            position = mGlobalDuration * nativePosition / mSyncBarView.getWidth();
        }
        return position;
    }

    /**
     * Get the current position of the selection end
     *
     * @return the position in seconds
     */
    public double getSelectionEnd() {
        return getSelectionStart() + mSelectionDuration;
    }

    /**
     * Set the width of the button according to the selected duration and the global duration
     * <p/>
     * Actually does not do anything in case of a null width, so that you have to redo it
     * <p/>
     * [!] Won't modify anchors!
     */
    private void setButtonWidth() {
        if (mSyncButtonView == null || mSyncBarView == null) {
            return;
        }
        // The width can be 0 when not laid out yet
        if (mSyncBarView.getWidth() <= 0) {
            Log.v(LOG_TAG, "setButtonWidth() null width, don't do");
            return;
        }
        LayoutParams buttonParams = (LayoutParams) mSyncButtonView.getLayoutParams();
        // The button covers the selection's share of the bar. For example, 30 s of 120 s on a 300
        // px bar gives 75 px.
        double width = mSelectionDuration * mSyncBarView.getWidth() / mGlobalDuration;
        Log.d(LOG_TAG, "setButtonWidth() Setting button width to " + width);
        buttonParams.width = (int) width;
        // The text size depends on the button width, so it is recomputed on every width change.
        adjustTextSize((int) width);
    }

    /**
     * Adjust the text field size
     *
     * @param targetFieldWidth  the updated width for the button
     */
    private void adjustTextSize(int targetFieldWidth) {
        // First set the max width of the field
        mSyncButtonTextView.setMaxWidth(targetFieldWidth);

        // Remove the padding from the available width
        targetFieldWidth -= getPaddingLeft() + getPaddingRight();

        // This is 0 or less before the text view is laid out.
        int targetFieldHeight = mSyncButtonTextView.getHeight() - mSyncButtonTextView.getPaddingTop() - mSyncButtonTextView.getPaddingBottom();

        mTestTextView.setLayoutParams(new LayoutParams(targetFieldWidth, targetFieldHeight));
        mTestTextView.setMaxWidth(targetFieldWidth);

        // Text sizes are divided by the screen density
        float mScaledDensityFactor = getResources().getDisplayMetrics().scaledDensity;

        float targetSpread = 10.0f;
        float valueFrom = 400f;
        float valueTo = 10f;

        // Binary search of the largest text size that fits the width
        while (valueFrom - valueTo > targetSpread / 20.0f) {
            float size = (valueFrom + valueTo) / 2;
            // The size is in pixels; dividing by scaledDensity makes the SP unit render at that
            // pixel size. With density 2, 40 px becomes 20 sp.
            mTestTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size / mScaledDensityFactor);
            // If I don't recopy, it does not grow ever
            mTestTextView.setText(mSyncButtonTextView.getText());
            // I have to measure, this call won't have layout (and won't use the layoutparans)
            mTestTextView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int width = mTestTextView.getMeasuredWidth();
            // A text exactly as wide as the target counts as too wide.
            if (width >= targetFieldWidth) {
                valueFrom = size;
            } else {
                valueTo = size;
            }
        }

        // Set text to value approaching
        mSyncButtonTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTo / mScaledDensityFactor);
    }

    public void setPositionInSelection(double position) {
        // Compute start position of current selection
        double start = getSelectionStart();
        Log.v(LOG_TAG, String.format("setPositionInSelection() Setting position to %f starting at %f", position, start));
        // Move position in selection
        double offsetInSelection = position - start;
        if (offsetInSelection < 0) {
            offsetInSelection = 0;
        }
        if (offsetInSelection > mSelectionDuration) {
            Log.w(LOG_TAG, "setPositionInSelection() position out of selection");
            offsetInSelection = mSelectionDuration;
        }
        // Get the weight as offset/selectionDuration
        double weight = offsetInSelection / mSelectionDuration;
        Log.v(LOG_TAG, "setPositionInSelection() Setting weight to " + weight);
        // Set at weight in selection
        if (mSyncButtonLevelView != null) {
            mSyncButtonLevelView.setWeight(weight);
        }
    }
}
