/*
 * Gallery that sets the shared static flag ImageViewGallery.GOTODECODE to false while it is
 * touched, animating or redrawing, and back to true afterwards. Touch and animation callbacks
 * write the flag directly. Redraws go through a Handler that sets it to true only after 100 ms
 * without a further redraw.
 */
package obrerex.lib.cache;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.Gallery;

public class GallerySync extends Gallery {

    /**
     * Bound to the Looper of the thread that constructs the view; any message it receives sets the
     * flag to true.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            ImageViewGallery.GOTODECODE = true;

        }

    };

    public GallerySync(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    public GallerySync(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public GallerySync(Context context) {

        super(context);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Other actions, such as moves, leave the flag as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            ImageViewGallery.GOTODECODE = false;

        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            ImageViewGallery.GOTODECODE = true;

        }

        return super.onTouchEvent(event);

    }

    @Override
    protected void onAnimationEnd() {

        super.onAnimationEnd();

        ImageViewGallery.GOTODECODE = true;

    }

    @Override
    protected void onAnimationStart() {

        super.onAnimationStart();

        ImageViewGallery.GOTODECODE = false;

    }

    // Pause decoding while the gallery redraws, resume 100 ms after the last redraw
    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {

        ImageViewGallery.GOTODECODE = false;

        // Removing the pending message restarts the timer on each redraw: redraws at 0, 50 and 120
        // ms set the flag to true again at 220 ms.
        handler.removeMessages(0);

        handler.sendEmptyMessageDelayed(0, 100);

        return super.invalidateChildInParent(location, dirty);

    }

}
