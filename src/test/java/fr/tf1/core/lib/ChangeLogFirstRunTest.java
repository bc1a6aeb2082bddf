/*
 * Checks ChangeLog's first-run rule against the default shared preferences: firstRun stays true
 * while the stored version is missing or older, and save is the step that makes it false.
 */
package fr.tf1.core.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeLogFirstRunTest {

	@Test
	public void firstRunHoldsUntilThisVersionIsSaved() {
		Context ctx = RuntimeEnvironment.getApplication();
		assertEquals("1.0", new ChangeLog(ctx).getThisVersion());
		// A new ChangeLog for each check shows that the answer comes from stored preferences, not
		// from the state of one object.
		assertTrue(new ChangeLog(ctx).firstRun());
		// An older stored version (an update) is a first run too.
		PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("PREFS_VERSION_KEY", "0.9").commit();
		assertTrue(new ChangeLog(ctx).firstRun());
		// Reading it does not end the first run (the navigation screen reads it after the splash):
		// only save() does.
		new ChangeLog(ctx).save(ctx);
		assertFalse(new ChangeLog(ctx).firstRun());
	}
}
