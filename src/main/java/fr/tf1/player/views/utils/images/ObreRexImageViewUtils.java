/*
 * Wraps a bitmap in a BitmapDrawable built with the view's resources, and turns on
 * adjustViewBounds when the caller passes the bitmap-ratio value.
 */
package fr.tf1.player.views.utils.images;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Builds the drawables that the image targets put into their views.
 */
public class ObreRexImageViewUtils {

	/** Ratio value asking the view to keep the bitmap's own aspect ratio. */
	private static final int RATIO_OF_BITMAP = 7441876;

	/**
	 * A drawable of the bitmap at the view's density; with the bitmap ratio the view's bounds follow
	 * the bitmap's aspect ratio.
	 */
	public static Drawable makeDrawable(ImageView view, Bitmap bitmap, int ratio) {
		// Any other ratio leaves adjustViewBounds as it was; this method never turns it off.
		if (ratio == RATIO_OF_BITMAP) {
			view.setAdjustViewBounds(true);
		}
		return new BitmapDrawable(view.getResources(), bitmap);
	}

}
