/*
 * Checks the static helpers of the TV grid screen: the list of grid days built from the configured
 * bounds, the hour label, and the index of the slot on air in the evening. The day bounds are
 * static configuration, so their values are captured in fields when the test instance is created
 * and written back after each test.
 */
package fr.tf1.core.lib.fragment;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.datamodel.TimeSlot;

@RunWith(RobolectricTestRunner.class)
public class CoreProgrammeGrilleTvDatesTest {

	private final int before = Configuration.TV_GRID_DAY_BEFORE;
	private final int after = Configuration.TV_GRID_DAY_AFTER;

	@After
	public void restore() {
		Configuration.TV_GRID_DAY_BEFORE = before;
		Configuration.TV_GRID_DAY_AFTER = after;
	}

	/**
	 * Writes startDate through reflection; renaming that field in TimeSlot makes getDeclaredField
	 * throw NoSuchFieldException here.
	 */
	private static TimeSlot slot(String start) throws Exception {
		TimeSlot t = new TimeSlot();
		Field f = TimeSlot.class.getDeclaredField("startDate");
		f.setAccessible(true);
		f.set(t, start);
		return t;
	}

	@Test
	public void gridDaysRunFromTheConfiguredBoundsAndStartAtFive() {
		// Bounds -1 and 2 give four grid days: the day before, today and the next two.
		Configuration.TV_GRID_DAY_BEFORE = -1;
		Configuration.TV_GRID_DAY_AFTER = 2;
		// The grid day starts at 05:00: before that hour, "today" is still the day before.
		Calendar c = Calendar.getInstance();
		// At 03:00, for example, the grid day is still the previous calendar day, so counting
		// starts one day earlier.
		if (c.get(Calendar.HOUR_OF_DAY) < 5)
			c.add(Calendar.DAY_OF_YEAR, -1);
		// Steps back one more day to the first day of the list, matching the bound of -1.
		c.add(Calendar.DAY_OF_YEAR, -1);
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		List<String> expected = new ArrayList<String>();
		// 2 - (-1) + 1 = 4 days, formatted one per step.
		for (int i = 0; i < 4; i++) {
			expected.add(f.format(c.getTime()));
			c.add(Calendar.DAY_OF_YEAR, 1);
		}
		ArrayList<String> days = CoreProgrammeGrilleTvPageActivity.getListOfDate();
		assertEquals(expected, days);
		// getDay(0) is today, at index 1 because the list starts one day before.
		assertEquals(days.get(1), CoreProgrammeGrilleTvPageActivity.getDay(0));
	}

	@Test
	public void hourIsShownUnpaddedWithTwoDigitMinutes() {
		// The hour drops its leading zero while the minutes keep two digits, and an input that
		// cannot be parsed comes back unchanged.
		assertEquals("9H05", CoreProgrammeGrilleTvPageActivity.getHoraire("2013-07-01 09:05:00"));
		assertEquals("21H30", CoreProgrammeGrilleTvPageActivity.getHoraire("2013-07-01 21:30:00"));
		assertEquals("bad", CoreProgrammeGrilleTvPageActivity.getHoraire("bad"));
	}

	@Test
	public void eveningPositionIsTheSlotOnAirAtNinePm() throws Exception {
		// At nine in the evening the slot on air is the one that started at 20:55 and runs until
		// 21:05, which is index 1; the 21:05 slot has not yet begun.
		List<TimeSlot> slots = Arrays.asList(slot("2013-07-01 20:00:00"), slot("2013-07-01 20:55:00"),
				slot("2013-07-01 21:05:00"), slot("2013-07-01 22:40:00"));
		assertEquals(1, CoreProgrammeGrilleTvPageActivity.getEveningPosition("2013-07-01", slots));
		// With no readable start time the result is -1.
		assertEquals(-1, CoreProgrammeGrilleTvPageActivity.getEveningPosition("2013-07-01",
				Arrays.asList(slot("garbage"))));
	}
}
