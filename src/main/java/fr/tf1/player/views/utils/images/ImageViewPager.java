/*
 * ImageView that loads a remote image with Picasso, center-cropped, showing a fallback resource
 * while loading or on failure. It remembers the last requested URL, so a repeated call with the
 * same URL is skipped. The previous Picasso request is cancelled before a new one starts.
 */
package fr.tf1.player.views.utils.images;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Representation d'une image, chargee via Picasso en mode CENTER_CROP.
 */
public class ImageViewPager extends ImageView {
	private String mUrl;
	private Target mTarget;
	private int mRessourcenondispo;

	public ImageViewPager(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public ImageViewPager(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewPager(final Context context) {
		super(context);
	}

	/**
	 * preserveratio does not affect loading; a null img is logged and leaves the view unchanged.
	 */
	public void setImageId(ImageId img, final boolean preserveratio, int ressourcenotdispo) {
		if (img == null) {
			Log.e("ControlError", "ImageId null setImageId");
			return;
		}
		loadView(img.getUrl(), ressourcenotdispo);
	}

	private void loadView(String url, int ressource) {
		boolean reloadimage = false;
		// Only a different URL starts a load; the fallback resource passed with a repeated URL is
		// ignored.
		if (mUrl == null || !mUrl.equals(url)) {
			reloadimage = true;
		}
		if (!reloadimage) {
			return;
		}
		mRessourcenondispo = ressource;
		mUrl = url;
		// Cancelling the old target stops an earlier, slower request from overwriting the new
		// image.
		if (mTarget != null) {
			Picasso.with(getContext()).cancelRequest(mTarget);
		}
		mTarget = new ScaleTypeTarget(this, ImageView.ScaleType.CENTER_CROP, mRessourcenondispo);
		Picasso.with(getContext()).load(Uri.parse(mUrl)).into(mTarget);
	}

	@Override
	protected void finalize() throws Throwable {
		// Cancels any outstanding request for this view's target when the view is collected.
		if (mTarget != null) {
			Picasso.with(getContext()).cancelRequest(mTarget);
			mTarget = null;
		}
		super.finalize();
	}

}
