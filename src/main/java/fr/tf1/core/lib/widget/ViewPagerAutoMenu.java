package fr.tf1.core.lib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.DirectionalViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

/**
 * Widget ViewPager menu des replays.
 * grâce à un scroll infini, et à un défileur automatique, permet de
 * faire en sorte que lorsqu on affiche le viewpager menu, le programme du milieu est toujours affiché :
 * notamment, veilleurs de nuits = peut etre le premier, allo bob = dernier. affichage alterné des logos (le contenu du tableau ne change pas...)
 */
public class ViewPagerAutoMenu extends DirectionalViewPager {

	/**
	 * Used as the modulus when choosing the start page, so it must not be 0.
	 */
	public static int NBIMAGES = 5;

	/**
	 * Page count reported by ViewPagerMenuAdapter, large enough to feel endless.
	 */
	protected static final int MAXVALUE = 2147;
	private static final long TIME_TO_SWITCH = 5000L;
	private int i;
	private Handler handler;
	private boolean defilementSuspendu;

	public ViewPagerAutoMenu(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewPagerAutoMenu(final Context context) {
		super(context);
	}

	/**
	 * Lance le défilement
	 */
	public void startDefilement() {
		// Does nothing before init creates the handler; removing pending messages keeps a single
		// timer running.
		if (handler != null) {
			handler.removeMessages(0);
			handler.sendEmptyMessageDelayed(0, TIME_TO_SWITCH);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (handler != null && handler.hasMessages(0)) {
			handler.removeMessages(0);
			defilementSuspendu = true;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (defilementSuspendu) {
			defilementSuspendu = false;
			startDefilement();
		}
	}

	/**
	 * Initialisation du widget
	 */
	public void init(final PagerAdapter adapter) {
		setOrientation(VERTICAL);
		setAdapter(adapter);
		setSaveEnabled(false);
		if (handler == null) {
			handler = new Handler() {

				@Override
				public void handleMessage(final Message msg) {
					super.handleMessage(msg);
					if (msg.what == 0) {
						i = getCurrentItem();
						if (isShown() && i + 1 < adapter.getCount()) {
							i++;
							setCurrentItem(i, true);

						}
						// Re-posts every time, so the timer keeps ticking while hidden or on the
						// last page; it just does not advance then.
						handler.sendEmptyMessageDelayed(0, TIME_TO_SWITCH);
					}
				}

			};
		}
		/*
		 * On positionne cette valeur pour simuler un scroll "infini"
		 */
		int xSelected = 0;
		// Near the middle of the MAXVALUE pages, so the user can swipe far either way; with 5
		// images the loop lowers it to 1070, which is 0 modulo 5.
		i = 1073;
		/*
		 * On calcule un entier dont le modulo par NBIMAGES est le premier index a afficher
		 */
		while ((i % NBIMAGES) != xSelected) {
			i--;
		}

		setCurrentItem(i);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// The parent's state is discarded and an empty one returned, so the framework never
		// restores the page position.
		try {
			super.onSaveInstanceState();
		} catch (final Exception e) {

		}
		// Etat vide : rien n'est sauvegarde
		final Parcelable p = new Parcelable() {
			@Override
			public void writeToParcel(final Parcel dest, final int flags) {
			}

			@Override
			public int describeContents() {
				return 0;
			}
		};

		// Return the new Parcelable
		return p;
	}

}
