/*
 * Builds a match from a parsed JSON object and answers timeline questions about it. The
 * constructor fills the lists, and getSectionStartDate finds a section's start by status.
 * getMatchMinutes, sectionBaseMinutes and getTotalMinutes turn dates into match minutes, and the
 * weight, date, minute-label and nearest-event helpers are all built on those. Whether
 * ExtraFirstHalf has a start date decides if the total is 90 or 120 minutes, so every weight
 * shifts once that section appears.
 */
package xplayer.model;

import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Reflect;

import xplayer.util.DateTools;

/**
 * A match read from the match feed: its status, server time, streams, events and the start dates
 * of its sections. The timeline places dates by match time: each half lasts 45 minutes and each
 * extra half 15, and a weight is the match time of a date over the whole length (90 minutes, or
 * 120 once extra time has a start date).
 */
@SuppressWarnings("unchecked")
public class Match extends HxObject
{
	/**
	 * These statics are not final, so changing them at run time changes every timeline result.
	 */
	public static double HALF_MINUTES = 45;
	
	public static double EXTRA_HALF_MINUTES = 15;
	
	public MatchStatus status;
	
	public Date serverTime;
	
	public boolean forceIsOnAir;
	
	public MatchParameters parameters;
	
	public Array<MatchStream> streams;
	
	public Array<MatchEvent> events;
	
	public Array<MatchSection> sections;
	
	public Match(haxe.lang.EmptyObject empty)
	{
	}
	
	/**
	 * Reads "status" (a MatchStatus name), "serverTime", "forceIsOnAir", "parameters", "streams"
	 * ({watID, image, availability}), "events" ({date, title, type, image, streams, timeString,
	 * playerName}) and "sections" ({date, type}). Missing lists stay empty.
	 */
	public Match(Object json)
	{
		// NotStarted stays when the status field is absent or null; otherwise the status is
		// resolved by constant name.
		this.status = MatchStatus.NotStarted;
		if (Runtime.getField(json, "status", false) != null)
		{
			this.status = (MatchStatus) haxe.root.Type.createEnum(MatchStatus.class, Runtime.toString(Runtime.getField(json, "status", false)), null);
		}
		
		this.serverTime = DateTools.getDate(Runtime.toString(Runtime.getField(json, "serverTime", false)));
		this.forceIsOnAir = Runtime.toBool(Runtime.getField(json, "forceIsOnAir", false));
		// parameters stays null when the field is absent.
		if (Reflect.hasField(json, "parameters"))
		{
			this.parameters = new MatchParameters(Runtime.getField(json, "parameters", false));
		}
		
		// The match's own streams read like an event's streams: the zero date means no
		// availability date.
		this.streams = new Array<MatchStream>();
		// When the streams field is missing the list stays empty rather than null, so callers can
		// always read its length.
		Array<Object> streamList = (Array<Object>) Runtime.getField(json, "streams", false);
		if (streamList != null)
		{
			int i = 0;
			while (i < streamList.length)
			{
				Object stream = streamList.__get(i++);
				String availability = Runtime.toString(Runtime.getField(stream, "availability", false));
				if (Runtime.valEq(availability, "0001-01-01T00:00:00Z"))
				{
					availability = "";
				}
				
				this.streams.push(new MatchStream(Runtime.toString(Runtime.getField(stream, "watID", false)), "", new MatchImage(Runtime.getField(stream, "image", false)), DateTools.getDate(availability)));
			}
			
		}
		
		this.events = new Array<MatchEvent>();
		Array<Object> eventList = (Array<Object>) Runtime.getField(json, "events", false);
		if (eventList != null)
		{
			int i = 0;
			while (i < eventList.length)
			{
				Object e = eventList.__get(i++);
				// Events keep feed order; the raw date string, image object and stream list are
				// handed to MatchEvent unconverted.
				this.events.push(new MatchEvent(Runtime.toString(Runtime.getField(e, "date", false)), Runtime.toString(Runtime.getField(e, "title", false)), Runtime.toString(Runtime.getField(e, "type", false)), Runtime.getField(e, "image", false), (Array) Runtime.getField(e, "streams", false), Runtime.toString(Runtime.getField(e, "timeString", false)), Runtime.toString(Runtime.getField(e, "playerName", false))));
			}
			
		}
		
		this.sections = new Array<MatchSection>();
		Array<Object> sectionList = (Array<Object>) Runtime.getField(json, "sections", false);
		if (sectionList != null)
		{
			int i = 0;
			while (i < sectionList.length)
			{
				Object s = sectionList.__get(i++);
				// Sections keep feed order, which matters because getSectionStartDate returns the
				// first section of a type.
				this.sections.push(new MatchSection(Runtime.toString(Runtime.getField(s, "date", false)), Runtime.toString(Runtime.getField(s, "type", false))));
			}
			
		}
		
	}
	
	/**
	 * Same rules as MatchEvent.streamWatId, over the match's own streams.
	 */
	public String streamWatId(int streamId)
	{
		// Out-of-range indices, negatives included, give null instead of throwing.
		if (streamId < 0 || streamId >= this.streams.length)
		{
			return null;
		}
		
		MatchStream stream = this.streams.__get(streamId);
		// A stream whose availability date is still in the future is not available yet; a null
		// availability never blocks it.
		if (stream.availability != null && stream.availability.date.getTime() > Date.now().date.getTime())
		{
			return null;
		}
		
		if (stream.watId == null || stream.watId.length() == 0)
		{
			return null;
		}
		
		return stream.watId;
	}
	
	/**
	 * Linear scan that returns the first section of that type, or null; with duplicate types the
	 * later entries are ignored.
	 */
	public Date getSectionStartDate(MatchStatus status)
	{
		int i = 0;
		while (i < this.sections.length)
		{
			MatchSection section = this.sections.__get(i++);
			if (section.type == status)
			{
				return section.date;
			}
			
		}
		
		return null;
	}
	
	/**
	 * Where a section starts on the timeline; 1.0 (the end) for a section without a start date.
	 */
	public double getSectionStartWeight(MatchStatus status)
	{
		if (this.getSectionStartDate(status) == null)
		{
			return 1.0;
		}
		
		// For example, SecondHalf with a start date in a 90-minute match gives 45/90 = 0.5, and
		// ExtraSecondHalf in a 120-minute match gives 105/120 = 0.875.
		return this.sectionBaseMinutes(status) / this.getTotalMinutes();
	}
	
	/**
	 * 0 before the first half, 1 at or after the end; in between, the match time of the date over
	 * the whole length. Time past the length of a section counts as its last minute.
	 */
	public double getDateWeight(Date date)
	{
		// For example, 20 minutes into the second half gives 45 + 20 = 65 minutes, a weight of
		// 65/90 ≈ 0.722.
		double minutes = this.getMatchMinutes(date);
		if (minutes < 0)
		{
			return 0.;
		}
		
		double w = minutes / this.getTotalMinutes();
		// Minutes can pass the total only when ExtraSecondHalf has a start and ExtraFirstHalf does
		// not (a total of 90 against up to 120 minutes), so the result is clamped to 1.
		return (w > 1.0) ? 1.0 : w;
	}
	
	/**
	 * The date at a weight, in the section holding that match time; null when that section has
	 * not started.
	 */
	public Date getDateFromWeight(double weight)
	{
		// Sections are tried latest first, and the first whose base the minutes reach wins; weight
		// 0.6 of 90 gives 54 minutes, which reaches base 45 of SecondHalf, so the result is its
		// start plus 9 minutes, with no cap at the section length.
		double minutes = weight * this.getTotalMinutes();
		MatchStatus[] order = Match.playedSections();
		int i = order.length - 1;
		while (i >= 0)
		{
			double base = this.sectionBaseMinutes(order[i]);
			if (minutes >= base)
			{
				Date start = this.getSectionStartDate(order[i]);
				if (start == null)
				{
					return null;
				}
				
				// The minutes past the base become milliseconds at 60000 per minute and are added
				// to the section's start.
				return Date.fromTime(start.date.getTime() + (minutes - base) * 60000.);
			}
			
			i--;
		}
		
		// Reached only for negative weights, since FirstHalf has base 0.
		return null;
	}
	
	/**
	 * The match minute of a date as shown to users, e.g. "23'"; empty before the match.
	 */
	public String getDateTime(Date date)
	{
		double minutes = this.getMatchMinutes(date);
		if (minutes < 0)
		{
			return "";
		}
		
		// Minutes are floored, so 23.9 shows as "23'"; with the per-section cap, a date long after
		// the second half starts still shows "90'".
		return ((int) Math.floor(minutes)) + "'";
	}
	
	/**
	 * The event's own time text, else the match minute of its date.
	 */
	public String getEventTime(int index)
	{
		// index is not range-checked, so it must be a valid event index.
		MatchEvent event = this.events.__get(index);
		// An empty timeString counts as absent.
		if (event.timeString != null && event.timeString.length() > 0)
		{
			return event.timeString;
		}
		
		return this.getDateTime(event.date);
	}
	
	public double getEventWeight(int index)
	{
		return this.getDateWeight(this.events.__get(index).date);
	}
	
	/**
	 * The index of the event nearest to the date, at most toleranceSeconds away; -1 if none.
	 */
	public int getEventNear(Date date, int toleranceSeconds)
	{
		int best = -1;
		// The tolerance is the starting best distance, so only events within it are taken; because
		// the test is <=, a later event at the same distance replaces an earlier one.
		double bestDelta = toleranceSeconds * 1000.;
		int i = 0;
		while (i < this.events.length)
		{
			MatchEvent event = this.events.__get(i);
			// Events without a date are skipped.
			if (event.date != null)
			{
				double delta = Math.abs(event.date.date.getTime() - date.date.getTime());
				if (delta <= bestDelta)
				{
					best = i;
					bestDelta = delta;
				}
				
			}
			
			i++;
		}
		
		return best;
	}
	
	public double getTotalMinutes()
	{
		// Extra time counts only once ExtraFirstHalf has a start date: 90 minutes without it, 120
		// with it.
		return (this.getSectionStartDate(MatchStatus.ExtraFirstHalf) != null) ? (2 * HALF_MINUTES + 2 * EXTRA_HALF_MINUTES) : (2 * HALF_MINUTES);
	}
	
	/**
	 * Match minutes played at the date, each section counted from its start date and capped at
	 * its length; negative before the first half starts.
	 */
	public double getMatchMinutes(Date date)
	{
		// Sections are tried latest first, so the date belongs to the last played section whose
		// start it has reached.
		MatchStatus[] order = Match.playedSections();
		int i = order.length - 1;
		while (i >= 0)
		{
			Date start = this.getSectionStartDate(order[i]);
			if (start != null && date.date.getTime() >= start.date.getTime())
			{
				// Indices 0 and 1 of playedSections are the halves (45 minutes each) and 2 and 3
				// the extra halves (15 each).
				double length = (i < 2) ? HALF_MINUTES : EXTRA_HALF_MINUTES;
				double inSection = (date.date.getTime() - start.date.getTime()) / 60000.;
				// For example, a date 50 minutes after the SecondHalf start gives 45 + min(50, 45)
				// = 90.
				return this.sectionBaseMinutes(order[i]) + ((inSection > length) ? length : inSection);
			}
			
			i--;
		}
		
		// -1 marks a date before FirstHalf started, or a match with no played-section dates;
		// callers test for a negative value.
		return -1.;
	}
	
	public double sectionBaseMinutes(MatchStatus status)
	{
		// Minutes already played when a section starts; FirstHalf and every non-played status give
		// 0.
		switch (status)
		{
			case SecondHalf:
				return HALF_MINUTES;
			case ExtraFirstHalf:
				return 2 * HALF_MINUTES;
			case ExtraSecondHalf:
				return 2 * HALF_MINUTES + EXTRA_HALF_MINUTES;
			default:
				return 0.;
		}
	}
	
	public static MatchStatus[] playedSections()
	{
		// A new array on each call, in play order, which the index-based lengths in
		// getMatchMinutes rely on.
		return new MatchStatus[]{MatchStatus.FirstHalf, MatchStatus.SecondHalf, MatchStatus.ExtraFirstHalf, MatchStatus.ExtraSecondHalf};
	}
}
