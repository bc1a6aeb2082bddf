/*
 * Hosts the TV programme grid as one swipeable tab per day, opening on today's tab. onCreateView
 * stores today's key from getDay(0) and the day list from getListOfDate, then builds a
 * SectionsPagerAdapter over that list. For each position, the adapter creates a
 * SmartPhoneTvGrigFragment that gets that day's date and today's date as arguments. Tab titles are
 * built by parsing each entry as "yyyy-MM-dd" into a French weekday and a DD/MM day.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.tf1.core.lib.fragment.CoreProgrammeGrilleTvPageActivity;
import fr.tf1.marqueblanche.smartphone.R;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import obrerex.lib.utils.ObrerexLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SmartPhoneTvGridPageActivity extends CoreProgrammeGrilleTvPageActivity {

	private String mTodayDate;
	private ArrayList<String> listOfDate;

	private SectionsPagerAdapter mSectionsPagerAdapter;
	private View view;
	private ViewPager mViewPager;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Sets the inherited tracking tag once the activity exists, because getString needs an
		// attached context.
		tagXiti = getString(R.string.TagProgrammesTVGridAndroid);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_program_grilletv_page, null);

		mTodayDate = getDay(0);
		// listOfDate must be filled before the adapter is built, since getCount and getItem read
		// it directly.
		listOfDate = getListOfDate();
		
		buildGrilleTvBarChooser(mTodayDate);

		return view;
	}

	private void buildGrilleTvBarChooser(String todayDate) {

		// With no today value, the pager is left without an adapter and only an error is logged.
		if (todayDate != null) {
			mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
			mViewPager = (ViewPager) view.findViewById(R.id.pager);
			mViewPager.setAdapter(mSectionsPagerAdapter);
			// Linear search for today's entry; if no entry matches, index ends up equal to the
			// list size.
			int index = 0;
			for(String item : listOfDate) {
				if (item.equals(todayDate)) {
					break;
				}
				index++;
			}
			mViewPager.setCurrentItem(index);

		} else {
			ObrerexLog.e("TvGrid", "today item is null");
		}

	}

	public class SectionsPagerAdapter extends FragmentPagerAdapter {
		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			Fragment fragment = new SmartPhoneTvGrigFragment();
			Bundle args = new Bundle();
			args.putString(SmartPhoneTvGrigFragment.ARG_DATE, listOfDate.get(i));
			// Passing today's date lets the fragment decide on its own whether to mark and scroll
			// to the current programme.
			args.putString(SmartPhoneTvGrigFragment.ARG_DATE_TODAY, mTodayDate);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public int getCount() {
			return listOfDate.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String date = listOfDate.get(position);
			String s = "";
			try {
				Date d = new SimpleDateFormat("yyyy-MM-dd").parse(date);
				Calendar serverDate= Calendar.getInstance();
				serverDate.setTime(d);
				String day = "";
				// Maps Calendar's weekday constant to its French name; the seven checks cover
				// every weekday, so day is never empty at the substring below.
				if (serverDate.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
					day = "samedi"; 
				} 
				if (serverDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
					day = "dimanche"; 
				}
				if (serverDate.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
					day = "lundi";
				}				
				if (serverDate.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
					day = "mardi";
				}
				if (serverDate.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
					day = "jeudi"; 
				}
				if (serverDate.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
					day = "mercredi";
				}
				if (serverDate.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
					day = "vendredi";
				}
				// Capitalises the first letter only, for example "lundi" becomes "Lundi".
				StringBuilder upercaseDay = new StringBuilder(day.length());
				upercaseDay.append(day.substring(0, 1).toUpperCase());
				upercaseDay.append(day.substring(1, day.length()));
				// Calendar.MONTH counts from zero, so one is added; a value of 2 becomes "3", then
				// is padded to "03".
				String month = String.valueOf(serverDate.get(Calendar.MONTH) + 1);
				if (serverDate.get(Calendar.MONTH)+1 < 10)
					month = "0" + month;
				String day2 = String.valueOf(serverDate.get(Calendar.DAY_OF_MONTH));
				if (serverDate.get(Calendar.DAY_OF_MONTH) < 10)
					day2 = "0" + day2;

				String dayDispl = day2 + "/" + month;
				s = upercaseDay + " " + dayDispl;

			} catch (ParseException e) {
				e.printStackTrace();
			}
			return s;
		}
	}
}
