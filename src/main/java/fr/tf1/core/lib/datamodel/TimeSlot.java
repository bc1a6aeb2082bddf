/*
 * Maps one <timeslot> of a grid. Its availabilities and links are repeated children read as
 * implicit lists. getImage and getProgram scan the links in order and return from the first
 * matching one. hasProgram is built on getProgram, so it shares its rules. startDate stays as raw
 * text.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * One broadcast of the TV grid. Its picture is the link with rel "image"; its program is nested in
 * the link with rel "program" when the grid is requested with expand=program.
 */
@XStreamAlias("timeslot")
public class TimeSlot extends TF1Object {

	private static final long serialVersionUID = -6260473302815927013L;

	/**
	 * rel value that marks the link carrying the program.
	 */
	private static final String PROGRAM_STRING = "program";

	/** "yyyy-MM-dd HH:mm:ss" */
	private String startDate;

	private String title;

	private String genre;

	/**
	 * One entry per <availability> child, each giving a type and a boolean.
	 */
	@XStreamImplicit(itemFieldName = "availability")
	private List<Availability> availabilities;

	@XStreamImplicit(itemFieldName = "link")
	private List<Link> links;

	public String getStartDate() {
		return startDate;
	}

	public String getTitle() {
		return title;
	}

	public String getGenre() {
		return genre;
	}

	public List<Availability> getAvailabilities() {
		return availabilities;
	}

	public List<Link> getLinks() {
		return links;
	}

	/**
	 * Href of the first image link, or null.
	 */
	public String getImage() {
		// Returns the href of the first link whose rel is "image"; later image links are ignored,
		// and a null links list gives null.
		if (links != null)
			for (Link link : links)
				if (link.isImage())
					return link.getHref();
		return null;
	}

	/**
	 * The program nested in the first link with rel "program", or null when there is none or it
	 * was not expanded.
	 */
	public Program getProgram() {
		// Stops at the first "program" link even when its nested program is null, so a later
		// expanded program link is not reached.
		if (links != null)
			for (Link link : links)
				if (PROGRAM_STRING.equals(link.getRel()))
					return link.getProgram();
		return null;
	}

	/**
	 * False both when no program link exists and when it was not expanded.
	 */
	public boolean hasProgram() {
		return getProgram() != null;
	}

	@Override
	public String toString() {
		return "TimeSlot [startDate=" + startDate + ", title=" + title + ", genre=" + genre + ", availabilities=" + availabilities + ", links=" + links + "]";
	}

}
