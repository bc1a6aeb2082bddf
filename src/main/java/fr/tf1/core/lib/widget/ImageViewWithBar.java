/*
 * Lays an image over the whole layout and, when allowed, adds a transparent bar of fixed height
 * pinned to the bottom. The bar holds one view in the bottom-left corner and one in the
 * bottom-right. Every buildView overload passes to build, which clears and rebuilds the children
 * on each call. The bar flag is instance state that lasts between calls, so an overload without
 * the flag reuses the value the last flagged call set.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import obrerex.lib.cache.ImageViewSync;
import obrerex.lib.utils.ObrerexLog;

public class ImageViewWithBar extends RelativeLayout {
  /**
   * Starts as true. Only the flagged overloads change it, so it stays as set for later unflagged
   * calls.
   */
  private boolean mCanDisplayBar = true;

  public ImageViewWithBar(final Context context) {
    super(context);
  }

  public ImageViewWithBar(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  public ImageViewWithBar(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public void buildView(final ImageViewSync image, final View leftView,
      final View rightView, final int height) {
    build(image, leftView, rightView, height, 0);
  }

  public void buildView(final ImageViewSync image, final View leftView, final View rightView, final int height, final int margeTop) {
    build(image, leftView, rightView, height, margeTop);
  }

  public void buildView(final ImageViewSync image, final View leftView, final View rightView, final int height, final int margeTop, boolean canDisplayBar) {
    mCanDisplayBar= canDisplayBar;
    build(image, leftView, rightView, height, margeTop);
  }

  public void buildView(final ImageViewSync image, final View leftView, final View rightView, final int height, boolean canDisplayBar) {
    mCanDisplayBar = canDisplayBar;
    build(image, leftView, rightView, height, 0);
  }

  /**
   * Either side view may be null. The bar is skipped when both are null or the flag is false,
   * which leaves only the image.
   */
  private void build(final ImageViewSync image, final View leftView, final View rightView, final int height, final int margeTop) {
    if (image == null) {
      ObrerexLog.v("ImageViewWithBar", "image null");
      return;
    }
    // The bar height becomes a LayoutParams height, and MATCH_PARENT and WRAP_CONTENT are negative
    // constants, so they are rejected here along with any other negative value. Zero passes and
    // gives a bar of zero height.
    if (height < 0) {
      ObrerexLog.v("ImageViewWithBar", "height negative");
      return;
    }
    // Clearing first lets build run again without stacking a second image and bar.
    this.removeAllViews();

    this.addView(image, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    if (mCanDisplayBar && (leftView != null || rightView != null)) {
      RelativeLayout coucheBar = new RelativeLayout(this.getContext());
      coucheBar.setBackgroundColor(0x00000000);

      RelativeLayout.LayoutParams layoutBar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
      layoutBar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

      if (leftView != null) {
        RelativeLayout.LayoutParams paramLeftView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramLeftView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        paramLeftView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        detachFromParent(leftView);
        coucheBar.addView(leftView, paramLeftView);
      }

      if (rightView != null) {
        RelativeLayout.LayoutParams paramRightView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramRightView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramRightView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        detachFromParent(rightView);
        coucheBar.addView(rightView, paramRightView);
      }

      this.addView(coucheBar, layoutBar);
    }
  }

  /**
   * addView throws IllegalStateException for a view that already has a parent, so side views
   * reused from an earlier build or another layout are detached first.
   */
  private static void detachFromParent(final View view) {
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
  }
}
