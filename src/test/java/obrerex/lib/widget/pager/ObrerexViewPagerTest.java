/*
 * Checks the error-message mode of the pager widget in a bare activity. The pager is given a left
 * and a right intent and shows a single page at index 0. Moving to index 1 starts the right intent
 * and finishes the activity.
 */
package obrerex.lib.widget.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import fr.tf1.core.lib.widget.ETF1_ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObrerexViewPagerTest {

	/** The error pager's single page sits between two border pages; reaching the right one opens the next screen. */
	@Test
	public void rightBorderPageOpensNextScreen() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ETF1_ViewPager pager = new ETF1_ViewPager(activity);
		Intent left = new Intent("left");
		Intent right = new Intent("right");
		pager.activatePagerDisplayErrorMessage(activity, -1, left, right);
		ViewPager viewPager = pager.getViewPager();

		assertEquals(0, viewPager.getCurrentItem());
		assertEquals(1, viewPager.getAdapter().getCount());
		// Nothing is started before the pager moves.
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Setting the index from code is enough to trigger the move; no swipe is needed.
		viewPager.setCurrentItem(1);

		// assertSame: the very Intent object passed in is the one started.
		assertSame(right, shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

}
