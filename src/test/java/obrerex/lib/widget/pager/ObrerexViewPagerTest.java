/*
 * Robolectric tests of the border-page ViewPager. One drives it through ETF1_ViewPager's error
 * pager and checks that reaching the right border starts that screen's right intent and finishes
 * the activity. The other checks that a page added to the caller's adapter becomes reachable once
 * that adapter is notified.
 */
package obrerex.lib.widget.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.tf1.core.lib.widget.ETF1_ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

		// Caller positions: the support pager stands past the left border, yet reports page 0.
		// getAdapter gives the one-page caller adapter, not the wrapper.
		assertEquals(0, viewPager.getCurrentItem());
		assertEquals(1, viewPager.getAdapter().getCount());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Position 1 equals getCount(), the right border; shifted past the left border it becomes
		// support position 2, whose selection calls onRightPageViewed.
		viewPager.setCurrentItem(1);

		assertSame(right, shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	/** A page added by the caller shows once its adapter, as getAdapter gives it, is notified. */
	@Test
	public void pageAddedAfterNotifyingTheAdapterShows() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> pages = new ArrayList<String>(Arrays.asList("one"));
		ViewPager viewPager = new ViewPager(activity);
		activity.setContentView(viewPager);
		viewPager.setAdapter(new PagerAdapter() {
			public int getCount() { return pages.size(); }
			public boolean isViewFromObject(View view, Object object) { return view == object; }
			public Object instantiateItem(ViewGroup container, int position) {
				TextView page = new TextView(container.getContext());
				page.setText(pages.get(position));
				container.addView(page);
				return page;
			}
			public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
			public boolean isLeftViewAllowed() { return false; }
			public boolean isRightViewAllowed() { return false; }
			public void onLeftPageViewed() { }
			public void onRightPageViewed() { }
			public Object instantiateBorderLeftItem(View container) { return null; }
			public Object instantiateBorderRightItem(View container) { return null; }
		});

		pages.add("two");
		// The caller's adapter is notified; BorderAdapter's observer passes the notice on, so the
		// support pager counts two pages.
		viewPager.getAdapter().notifyDataSetChanged();
		viewPager.setCurrentItem(1, false);
		// Runs the main looper's pending tasks before the position is read.
		shadowOf(Looper.getMainLooper()).idle();

		// No borders here, so caller and support positions are the same.
		assertEquals(1, viewPager.getCurrentItem());
	}

}
