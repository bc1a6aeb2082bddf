package fr.tf1.player.views.utils.images;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * This is a {@link Target} which loads an image into an {@link ImageView}, building the drawable
 * for the given ratio. On failure or while preparing, the fallback resource is loaded once
 * through Picasso, then set directly.
 */
public class PreserveRatioTarget implements Target {

	/**
	 * Static, and bound to the looper of the thread that first loads this class; the runnable runs
	 * on that thread.
	 */
	private static final Handler REFRESH_HANDLER = new Handler();
	private int mRatio = 0;
	private ImageView mImageView;
	private int mResLoadingFail = 0;
	private int mResLoadingPrepare = 0;
	private Runnable mDispatchRunnable;
	private boolean hasLoadingFailed;
	private boolean hasLoadingPrepared;

	public PreserveRatioTarget(final ImageView iv, final int ratio, final int resDefault) {
		mImageView = iv;
		mResLoadingFail = resDefault;
		mResLoadingPrepare = resDefault;
		mRatio = ratio;
		mDispatchRunnable = null;
		hasLoadingFailed = false;
		hasLoadingPrepared = false;
	}

	public PreserveRatioTarget(final ImageView iv, final int ratio, final int resloadingfail,
			final int resloadingperpare) {
		mImageView = iv;
		mResLoadingFail = resloadingfail;
		mResLoadingPrepare = resloadingperpare;
		mRatio = ratio;
		mDispatchRunnable = null;
		hasLoadingFailed = false;
		hasLoadingPrepared = false;
	}

	public PreserveRatioTarget(final ImageView iv, final int ratio, final int resDefault,
			Runnable r) {
		mImageView = iv;
		mResLoadingFail = resDefault;
		mResLoadingPrepare = resDefault;
		mRatio = ratio;
		mDispatchRunnable = r;
		hasLoadingFailed = false;
		hasLoadingPrepared = false;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
		if (mImageView != null) {
			final Drawable d = ObreRexImageViewUtils.makeDrawable(mImageView, bitmap, mRatio);
			mImageView.setImageDrawable(d);
			if (mDispatchRunnable != null)
				REFRESH_HANDLER.postDelayed(mDispatchRunnable, 250l);
		}
		// Clearing both flags lets a later failure or prepare try the Picasso route again.
		hasLoadingFailed = false;
		hasLoadingPrepared = false;
	}

	@Override
	public void onBitmapFailed(final Drawable errorDrawable) {
		if (mImageView != null) {
			// The first failure reloads the fallback through Picasso so it passes through
			// onBitmapLoaded; a second failure reaches the branch that sets the resource directly.
			if (!hasLoadingFailed) {
				hasLoadingFailed = true;
				Picasso.with(mImageView.getContext()).load(mResLoadingFail).into(this);
			} else {
				mImageView.setImageResource(mResLoadingFail);
				// Only this ratio value, the one ImageViewSync passes, switches the direct
				// fallback to FIT_CENTER.
				if (mRatio == 7441876) {
					mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
			}
		}
	}

	@Override
	public void onPrepareLoad(final Drawable placeHolderDrawable) {
		if (mImageView != null) {
			// Same two-step pattern as onBitmapFailed, using the prepare resource.
			if (!hasLoadingPrepared) {
				hasLoadingPrepared = true;
				Picasso.with(mImageView.getContext()).load(mResLoadingPrepare).into(this);
			} else {
				mImageView.setImageResource(mResLoadingPrepare);
				if (mRatio == 7441876) {
					mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
			}
		}
	}
}
