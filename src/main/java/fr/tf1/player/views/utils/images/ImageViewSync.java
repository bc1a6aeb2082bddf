/*
 * ImageView that loads a remote image with Picasso through a PreserveRatioTarget, optionally
 * running a callback after the image is set. Every setImageId variant funnels into one loadView.
 * That method skips a URL equal to the last one, cancels any earlier request and starts a new one,
 * so the latest URL wins.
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
 * Representation d'une image, chargee via Picasso avec {@link PreserveRatioTarget}.
 */
public class ImageViewSync extends ImageView {
	private String mUrl;
	private Target mTarget;
	private int mRessourcenondispo;

	public ImageViewSync(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public ImageViewSync(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewSync(final Context context) {
		super(context);
	}

	public void setImageId(ImageId img, int ressourcenotdispo) {
		if (img == null) {
			Log.e("ControlError", "ImageId null setImageId");
			return;
		}
		loadView(img.getUrl(), ressourcenotdispo);
	}

	/**
	 * run is posted about 250 ms after the bitmap is set, and not at all when the URL matches the
	 * last one.
	 */
	public void setImageId(ImageId img, int ressourcenotdispo, Runnable run) {
		if (img == null) {
			Log.e("ControlError", "ImageId null setImageId");
			return;
		}
		loadView(img.getUrl(), ressourcenotdispo, run);
	}

	/**
	 * A null url is logged and loaded as an empty string, which still counts as a new URL on first
	 * use.
	 */
	public void setImageId(final String url, final int ressourcenotdispo) {
		String ref = url;
		if (url == null) {
			Log.e("ControlError", "url null setImageId");
			ref = "";
		}
		loadView(ref, ressourcenotdispo);
	}

	private void loadView(String url, int ressource, Runnable run) {
		boolean reloadimage = false;
		// mUrl starts null, so the first call always loads; loading a then a again makes one
		// request, while a then b makes two.
		if (mUrl == null || !mUrl.equals(url)) {
			reloadimage = true;
		}
		if (!reloadimage) {
			return;
		}
		mRessourcenondispo = ressource;
		mUrl = url;
		if (mTarget != null) {
			Picasso.with(getContext()).cancelRequest(mTarget);
		}
		// With this ratio value, the target switches to FIT_CENTER when it falls back to setting
		// the resource directly.
		mTarget = new PreserveRatioTarget(this, 7441876, mRessourcenondispo, run);
		Picasso.with(getContext()).load(Uri.parse(mUrl)).into(mTarget);
	}

	private void loadView(String url, int ressource) {
		loadView(url, ressource, null);
	}

	@Override
	protected void finalize() throws Throwable {
		if (mTarget != null) {
			Picasso.with(getContext()).cancelRequest(mTarget);
			mTarget = null;
		}
		super.finalize();
	}
}
