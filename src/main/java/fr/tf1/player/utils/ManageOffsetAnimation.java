/*
 * Converts fixed dp sizes into pixel offsets and heights for two layouts, the Player one and the
 * WP one, each in a closed and an open state, and serves them through static getters.
 * calculateOffset must run first, and only after SmartphoneMainActivity.pagerHeight and
 * fakeHeaderHeihgt are set, since it reads them once and stores the results in static fields;
 * until then every getter returns zero. The Player getters pick between the two layouts from
 * SmartphoneMainActivity.playerOpen at call time, while the WP getters return their fields
 * directly.
 */
package fr.tf1.player.utils;

import android.content.Context;
import android.util.TypedValue;

import fr.tf1.player.smartphone.SmartphoneMainActivity;

public class ManageOffsetAnimation {

	/**
	 * Offsets are in pixels and heights are truncated pixel counts, all filled by calculateOffset.
	 */
	public static float offsetLinearWPClose;
	public static float offsetLinearWPOpen;
	public static int heightLinearWPClose;
	public static int heightLinearWPOpen;
	public static float offsetPlayerWPClose, offsetPlayerWPOpen;

	public static float offsetLinearPlayerClose;
	public static float offsetLinearPlayerOpen;
	public static int heightLinearPlayerClose;
	public static int heightLinearPlayerOpen;
	public static float offsetPlayerPlayerClose, offsetPlayerPlayerOpen;

	/**
	 * Sizes in dp, turned into pixels with the screen density in calculateOffset; at density 2.0
	 * they give 90 and 100 pixels.
	 */
	public final static int SIZE_ACTION_BAR = 45;
	public final static int SIZE_INSTANT_REPLAY = 50;

	/**
	 * On calcule tous les offset et hauteurs possibles selon l'état ouvert / fermé du player + mode de lecture
	 * 
	 * @param c
	 */
	public static void calculateOffset(Context c) {

		// closed state offset and height
		offsetLinearPlayerClose = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_ACTION_BAR, c
                .getResources().getDisplayMetrics());
		// open state offset and height
		offsetLinearPlayerOpen = offsetLinearPlayerClose
				+ TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_INSTANT_REPLAY, c.getResources()
                        .getDisplayMetrics()) + SmartphoneMainActivity.fakeHeaderHeihgt;
		// Heights are the pager height minus the offset, truncated by the int cast; with a 1000 px
		// pager, density 2.0 and a 60 px fake header, the open offset is 90 + 100 + 60 = 250, so
		// the closed height is 1000 - 90 = 910 and the open one 1000 - 250 = 750.
		heightLinearPlayerClose = (int) (SmartphoneMainActivity.pagerHeight - offsetLinearPlayerClose);
		heightLinearPlayerOpen = (int) (SmartphoneMainActivity.pagerHeight - offsetLinearPlayerOpen);
		// openState offset and height
		offsetPlayerPlayerClose = -(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_INSTANT_REPLAY, c
				.getResources().getDisplayMetrics()) + SmartphoneMainActivity.fakeHeaderHeihgt)
				+ offsetLinearPlayerClose;
		// The player view sits at the bar offset when open and is pulled up by the replay strip
		// plus fake header when closed; in the same example that is 90 and -(100 + 60) + 90 = -70.
		offsetPlayerPlayerOpen = offsetLinearPlayerClose;

		// closed state offset and height
		offsetLinearWPClose = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_ACTION_BAR, c.getResources()
                .getDisplayMetrics());
		// open state offset and height
		offsetLinearWPOpen = offsetLinearWPClose
				+ TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_INSTANT_REPLAY, c.getResources()
                        .getDisplayMetrics());
		// The WP layout leaves out the fake header, so with the same numbers its open offset is
		// 190 and its heights are 910 and 810.
		heightLinearWPClose = (int) (SmartphoneMainActivity.pagerHeight - offsetLinearWPClose);
		heightLinearWPOpen = (int) (SmartphoneMainActivity.pagerHeight - offsetLinearWPOpen);
		// open state offset and height
		offsetPlayerWPClose = -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_INSTANT_REPLAY,
				c.getResources().getDisplayMetrics()) + offsetLinearWPClose;
		// Closed, the WP player view is moved up by the replay strip alone, -100 + 90 = -10 in the
		// example; open, it sits at 90.
		offsetPlayerWPOpen = offsetLinearWPClose;
	}

	/**
	 * No getter uses its Context argument; each returns what the last calculateOffset stored.
	 */
	public static float getOffsetLinearWPClose(Context c) {
		return offsetLinearWPClose;
	}

	public static float getOffsetLinearWPOpen(Context c) {
		return offsetLinearWPOpen;
	}

	public static int getHeightLinearWPClose(Context c) {
		return heightLinearWPClose;
	}

	public static int getHeightLinearWPOpen(Context c) {
		return heightLinearWPOpen;
	}

	public static float getOffsetPlayerWPClose(Context c) {
		return offsetPlayerWPClose;
	}

	public static float getOffsetPlayerWPOpen(Context c) {
		return offsetPlayerWPOpen;
	}

	public static float getOffsetLinearPlayerClose(Context c) {
		// Both candidates hold the same value after calculateOffset, as each is 45 dp in pixels,
		// so playerOpen does not change this result.
		return !SmartphoneMainActivity.playerOpen ? offsetLinearPlayerClose : offsetLinearWPClose;
	}

	public static float getOffsetLinearPlayerOpen(Context c) {
		// When the player is not open these getters fall back to the WP values, which leave out
		// the fake header height.
		return !SmartphoneMainActivity.playerOpen ? offsetLinearWPOpen : offsetLinearPlayerOpen;
	}

	public static int getHeightLinearPlayerClose(Context c) {
		return !SmartphoneMainActivity.playerOpen ? heightLinearWPClose : heightLinearPlayerClose;
	}

	public static int getHeightLinearPlayerOpen(Context c) {
		return !SmartphoneMainActivity.playerOpen ? heightLinearWPOpen : heightLinearPlayerOpen;
	}

	public static float getOffsetPlayerPlayerClose(Context c) {
		return !SmartphoneMainActivity.playerOpen ? offsetPlayerWPClose : offsetPlayerPlayerClose;
	}

	public static float getOffsetPlayerPlayerOpen(Context c) {
		return !SmartphoneMainActivity.playerOpen ? offsetPlayerWPOpen : offsetPlayerPlayerOpen;
	}

}
