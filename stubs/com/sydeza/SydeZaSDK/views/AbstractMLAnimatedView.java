// Stand-in for the SydeZa ad SDK's animated campaign view: a plain View holding its bitmap, touchability and script handle.
package com.sydeza.SydeZaSDK.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class AbstractMLAnimatedView extends View {

	private WeakReference<Bitmap> mlImageBitmap = new WeakReference<Bitmap>(null);
	private int touchable;
	private long mlAdress;

	public AbstractMLAnimatedView(Context context) {
		super(context);
	}

	public void setIsVisible(boolean visible) {
		setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public WeakReference<Bitmap> getMlImageBitmap() {
		return mlImageBitmap;
	}

	/** 1 when a tap on this view goes to the script. */
	public int getTouchable() {
		return touchable;
	}

	/** The handle the script knows this view by. */
	public long getMlAdress() {
		return mlAdress;
	}
}
