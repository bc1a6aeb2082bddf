/*
 * Static date helpers for a TV grid whose broadcast day starts at 05:00 rather than midnight. Slot
 * start strings are parsed with the "yyyy-MM-dd HH:mm:ss" pattern. Helpers find the slot airing
 * now or just before 21:00, and format a start time as "9H05". getDay and getListOfDate build
 * "yyyy-MM-dd" strings relative to today, moved one day back before 05:00. Each parse creates a
 * new SimpleDateFormat, so no formatter is shared between calls.
 */
package fr.tf1.core.lib.fragment;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.data.basetype.ItemDateListTV;
import fr.tf1.core.lib.datamodel.TimeSlot;

import obrerex.lib.utils.ObrerexLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CoreProgrammeGrilleTvPageActivity extends CoreFragment {

	// ////////
	// OTHER
	// ////////

	protected static final int NEW_DAY_HOUR = 5;

	/**
	 * Appended to a day string to form that evening's reference time for getEveningPosition.
	 */
	public final static String PRIME_TIME_HOUR = "21:00:00";

	public final static String DELEGATE_DATE_SHORT = "yyyy-MM-dd";

	public static final String DELEGATE_DATE = "EEEE dd MMMM yyyy";
	public static final String DELEGATE_DATE_HOUR = "hh'H'mm";
	public static final String DELEGATE_DATE_WEB_SERVICE = "yyyy-MM-dd HH:mm:ss";
	public static final String DELEGATE_DATE_DAY = "yyyy-MM-dd";

	// /////////////
	// GET time
	// ////////////

	public static ItemDateListTV getProgramForDay(ArrayList<ItemDateListTV> list, Date dateToSearch) {
		// Only the day of the month is compared, so a stored date on the 1st matches a search date
		// on the 1st of any month. The first match is returned. An unparsable date ends the search
		// with null.
		for (ItemDateListTV tv : list) {
			try {
				Date x = new SimpleDateFormat(CoreProgrammeGrilleTvPageActivity.DELEGATE_DATE_DAY).parse(tv.getDate());
				if (dateToSearch.getDate() == x.getDate())
					return tv;
			} catch (ParseException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	// /////
	// GET
	// /////

	/**
	 * Get now position
	 * 
	 * @param item
	 * @return int
	 */
	public static int getNowPosition(final List<TimeSlot> item) {
		// Before 05:00, now is replaced by the same time yesterday and the list is scanned
		// backwards. Otherwise the leading slots that started before now, in non-decreasing order,
		// are counted. With slots at 20:00, 21:00 and 22:30 and now 21:15, the count is 2 and the
		// result is 1, the 21:00 slot.
		try {
			int index=0;
			boolean goAfterMidnight = false;
			Date d = new Date();
			if(d.getHours()<CoreProgrammeGrilleTvPageActivity.NEW_DAY_HOUR){
				d=getYesterday();
				goAfterMidnight = true;
			}

			if(!goAfterMidnight){
				Date old=null;
				for (TimeSlot myItem : item) {
					Date x = new SimpleDateFormat(CoreProgrammeGrilleTvPageActivity.DELEGATE_DATE_WEB_SERVICE).parse(myItem.getStartDate());
					if(d.after(x) && (old == null || old.before(x) || old.equals(x))){ 
						index++;
						old = x;
					}else
						break;
				}
			}else{
				// Starting from the end, each trailing slot that begins after d, at an hour of 5
				// or earlier, is stepped over. The scan stops at the first slot that fails.
				index=item.size();
				for(int i=item.size()-1;i>=0;i--){
					Date x = new SimpleDateFormat(CoreProgrammeGrilleTvPageActivity.DELEGATE_DATE_WEB_SERVICE).parse(item.get(i).getStartDate());
					if(x.after(d) && x.getHours()<=NEW_DAY_HOUR)
						index--;
					else
						break;
				}
			}
			
			// With a count of 0, from an empty list or no started slot, the result is 0 and not
			// -1. Only a parse failure returns -1.
			if(index>0)
				index--;

			return index;

		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Obtenir la position en soirée
	 * 
	 * @param date
	 *            (2013-07-01)
	 * @param item
	 * @return
	 */
	protected static int getEveningPosition(final String date, final List<TimeSlot> item) {
		// Counts slots starting before 21:00 on the given day, then steps back one at the first
		// slot at or after it. With 20:00, 20:50 and 21:00 the result is 1. If every slot is
		// earlier, no step back happens and item.size() is returned. A first slot at 21:00 or
		// later gives -1.
		int index = 0;
		try {
			Date tmp = new SimpleDateFormat(CoreProgrammeGrilleTvPageActivity.DELEGATE_DATE_WEB_SERVICE).parse(date + " " + CoreProgrammeGrilleTvPageActivity.PRIME_TIME_HOUR);
			for (TimeSlot myItem : item) {
				Date x = new SimpleDateFormat(CoreProgrammeGrilleTvPageActivity.DELEGATE_DATE_WEB_SERVICE).parse(myItem.getStartDate());
				if (tmp.after(x))
					index++;
				else {
					index--;
					break;
				}
			}

		} catch (ParseException e) {
			e.printStackTrace();
			index = -1;
		}
		return index;
	}
	
	protected static Date getYesterday() {
		// Subtracts exactly 24 hours in milliseconds. The product, 86,400,000, fits in an int.
		return new Date(Calendar.getInstance().getTimeInMillis() - 24 * 60 * 60 * 1000);
	}

	/**
	 * Hours are not zero-padded and minutes are, so a start time of 09:05:00 gives "9H05". An
	 * unparsable input is returned unchanged.
	 */
	public static String getHoraire(String horaire) {
		String newhoraire = horaire;
		try {
			Date d = new SimpleDateFormat(CoreProgrammeGrilleTvPageActivity.DELEGATE_DATE_WEB_SERVICE).parse(horaire);
			String myMinutes = String.valueOf(d.getMinutes());
			if (d.getMinutes() < 10)
				myMinutes = "0" + myMinutes;
			newhoraire = d.getHours() + "H" + myMinutes;

			return newhoraire;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newhoraire;
	}

	public static String getDay(int diff) {
		Calendar day = Calendar.getInstance();
		// Before 05:00 the offset is reduced by one, so getDay(0) at 02:00 gives the previous
		// calendar day.
		day.add(Calendar.DAY_OF_YEAR, day.get(Calendar.HOUR_OF_DAY)<CoreProgrammeGrilleTvPageActivity.NEW_DAY_HOUR ? diff-1 : diff);
		String month = String.valueOf((day.get(Calendar.MONTH) + 1));
		if (day.get(Calendar.MONTH) + 1 < 10)
			month = "0" + month;
		String myDay=  String.valueOf(day.get(Calendar.DAY_OF_MONTH));
		if (day.get(Calendar.DAY_OF_MONTH) < 10)
			myDay = "0" + myDay;
		String dateReturn = day.get(Calendar.YEAR) + "-" + month + "-"+ myDay;

		return dateReturn;
	}

	protected static ArrayList<String> getListOfDate() {
		ArrayList<String> myArray = new ArrayList<String>();
		ObrerexLog.e("tag","deb : "+Configuration.TV_GRID_DAY_BEFORE+" end : "+Configuration.TV_GRID_DAY_AFTER);
		// Both bounds are inclusive. With a before value of -1 and an after value of 7, nine day
		// strings are produced, oldest first.
		for (int i = Configuration.TV_GRID_DAY_BEFORE; i <= Configuration.TV_GRID_DAY_AFTER; i++)
			myArray.add(getDay(i));
		return myArray;
	}


}
