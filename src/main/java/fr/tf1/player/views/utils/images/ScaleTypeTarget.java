/*
 * Picasso target that puts the loaded bitmap, or a fixed resource on failure or while loading,
 * into an ImageView and applies the same scale type each time. Resources are set directly, with no
 * retry. Each callback does nothing when the view is null.
 */
package fr.tf1.player.views.utils.images;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * This is a {@link Target} which loads an image into an {@link ImageView} and applies the given
 * scale type to the loaded, failure and placeholder images.
 */
public class ScaleTypeTarget implements Target {
	private ImageView mImageView;
	/**
	 * FIT_CENTER is only an initial value; both constructors replace it.
	 */
	private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
	private int mResLoadingFail = 0;
	private int mResLoadingPrepare = 0;

	/**
	 * resDefault serves as both the failure image and the loading image.
	 */
	public ScaleTypeTarget(final ImageView iv, final ImageView.ScaleType scaleType,
			final int resDefault) {
		mImageView = iv;
		mResLoadingFail = resDefault;
		mResLoadingPrepare = resDefault;
		mScaleType = scaleType;
	}

	public ScaleTypeTarget(final ImageView iv, final ImageView.ScaleType scaleType,
			final int resloadingfail, final int resloadingperpare) {
		mImageView = iv;
		mResLoadingFail = resloadingfail;
		mResLoadingPrepare = resloadingperpare;
		mScaleType = scaleType;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
		if (mImageView != null) {
			mImageView.setImageBitmap(bitmap);
			// The scale type is reapplied in each callback, so every image shown resets any scale
			// type set elsewhere on the view.
			mImageView.setScaleType(mScaleType);
		}
	}

	@Override
	public void onBitmapFailed(final Drawable errorDrawable) {
		if (mImageView != null) {
			mImageView.setImageResource(mResLoadingFail);
			mImageView.setScaleType(mScaleType);
		}
	}

	@Override
	public void onPrepareLoad(final Drawable placeHolderDrawable) {
		if (mImageView != null) {
			mImageView.setImageResource(mResLoadingPrepare);
			mImageView.setScaleType(mScaleType);
		}
	}
}
