package fr.tf1.player.views.utils.images;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.net.URL;

/**
 * Identifies an image by its URL, with loading parameters (size, priority, bandwith).
 * Equality is based on the URL only.
 */
public class ImageId implements Comparable<ImageId> {
	/**
	 * Image size. Defaults to 1024.
	 */
	private int size;
	/**
	 * String based image url. URI format.
	 */
	private String url;
	/**
	 * True if the image has to be persistent, false otherwise.
	 */
	private boolean persistent;
	/**
	 * Defaults to a new Handler bound to the constructing thread's Looper.
	 */
	private Handler handler;
	/**
	 * Tells the priority of this document. The lower the number (0.00) is, the less priority it
	 * has.
	 */
	private double priority;

	/**
	 * Bandwith value, between 0 (excluded) and 1. Used for ordering.
	 */
	private double bandwith;
	/**
	 * Attached data to the Id. This is used to recognize the image in an array of results.<br />
	 * Warning, equals is performed on the URL only.
	 */
	private Object tag;

	/**
	 * Invalid values fall back to defaults: null URL to "", size <= 0 to 1024, priority or
	 * bandwith outside (0, 1] to 0.5, null handler to a new Handler.
	 */
	public ImageId(final String aURL, final int aSize, final boolean aPersistent,
			Handler aHandler, final double aPriority, final double aBandwith) {
		String url = "";
		if (aURL != null)
			url = aURL;
		int size = 1024;
		if (aSize > 0)
			size = aSize;
		Handler handler = aHandler;
		if (aHandler == null)
			handler = new Handler();
		double priority = .5;
		// E.g. 0 or 1.5 gives .5, while 1.0 is kept.
		if (!(aPriority <= 0. || aPriority > 1.))
			priority = aPriority;
		double bandwith = .5;
		if (!(aBandwith <= 0. || aBandwith > 1.))
			bandwith = aBandwith;
		this.url = url;
		this.size = size;
		this.persistent = aPersistent;
		this.handler = handler;
		this.priority = priority;
		this.bandwith = bandwith;
	}

	/**
	 * Only the URL is set; size, priority and bandwith stay 0 and handler stays null, so the
	 * defaults of the full constructor do not apply.
	 */
	public ImageId(final String aURL) {
		if (aURL == null) {
			this.url = "";
		} else
			this.url = aURL;
	}

	/**
	 * Gets the url as a URL object
	 * 
	 * @return
	 * @throws IOException
	 */
	public URL getURL() throws IOException {
		// Throws MalformedURLException, an IOException, for the "" that replaces a null URL.
		return new URL(url);
	}

	/**
	 * Hashes the URL only, matching equals; tag and loading parameters are ignored.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ImageId other = (ImageId) obj;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		return true;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(final String aURL) {
		if (aURL == null) {
			Log.e("ControlError", "url null construct setter");
			this.url = "";
		} else
			this.url = aURL;
	}

	public int getSize() {
		return size;
	}

	public void setSize(final int aSize) {
		if (aSize <= 0) {
			Log.e("ControlError", "size negative construct setter");
			this.size = 1024;
		} else
			this.size = aSize;
	}

	public boolean isPersistent() {
		return persistent;
	}

	public void setPersistent(boolean aPersistent) {
		this.persistent = aPersistent;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler aHandler) {
		if (aHandler == null) {
			Log.e("ControlError", "handler null construct setter");
			this.handler = new Handler();
		} else
			this.handler = aHandler;
	}

	public double getPriority() {
		return priority;
	}

	public Object getTag() {
		return tag;
	}

	/**
	 * Same (0, 1] rule as the constructor, but invalid input is logged.
	 */
	public void setPriority(final double aPriority) {
		if (aPriority <= 0. || aPriority > 1.) {
			Log.e("ControlError", "priority incorrect setter");
			this.priority = .5;
		} else
			this.priority = aPriority;
	}

	public double getBandwith() {
		return bandwith;
	}

	public void setBandwith(double aBandwith) {
		if (aBandwith <= 0. || aBandwith > 1.) {
			Log.e("ControlError", "bandwith incorrect construct setter");
			this.bandwith = .5;
		} else
			this.bandwith = aBandwith;
	}

	/**
	 * Orders by bandwith only, so two different URLs with equal bandwith compare as 0, while equal
	 * URLs may compare non-zero.
	 */
	@Override
	public int compareTo(ImageId another) {
		if (bandwith < another.getBandwith())
			return -1;
		else if (bandwith > another.getBandwith())
			return 1;
		return 0;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
}
