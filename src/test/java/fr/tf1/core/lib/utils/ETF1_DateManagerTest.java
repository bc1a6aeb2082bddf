/*
 * Checks under Robolectric that date conversion rewrites a timestamp as day/month/year, and that
 * the app's packed string resources reach the test application.
 */
package fr.tf1.core.lib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.tf1.marqueblanche.smartphone.R;

@RunWith(RobolectricTestRunner.class)
public class ETF1_DateManagerTest {

	@Test
	public void transformDateGivesDayMonthYear() {
		assertEquals("05/03/2012", ETF1_DateManager.transformDate("2012-03-05 10:00:00"));
		// Text that is not a timestamp comes back unchanged instead of failing.
		assertEquals("not a date", ETF1_DateManager.transformDate("not a date"));
	}

	@Test
	public void appNameComesFromThePackedResources() {
		assertEquals("Replay", RuntimeEnvironment.getApplication().getString(R.string.app_name));
	}
}
