/*
 * Carries the settings of one vote: a type, two int ids, an active flag, display texts, start and
 * end dates kept as raw strings, a program id, a list of candidates and a phone number. Objects
 * are filled by a single 17-argument constructor and changed through setters. equals and hashCode
 * are not overridden, so two instances are equal only if they are the same object.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemVot implements Serializable {

	private String type;
	private int idVote;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public int getIdVote() {
		return idVote;
	}
	public void setIdVote(int idVote) {
		this.idVote = idVote;
	}
	public int getIdAtos() {
		return idAtos;
	}
	public void setIdAtos(int idAtos) {
		this.idAtos = idAtos;
	}
	public boolean isActive() {
		return isActive;
	}
	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}
	public String getShortTitle() {
		return shortTitle;
	}
	public void setShortTitle(String shortTitle) {
		this.shortTitle = shortTitle;
	}
	public String getProgramPicture() {
		return programPicture;
	}
	public void setProgramPicture(String programPicture) {
		this.programPicture = programPicture;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public int getProgramId() {
		return programId;
	}
	public void setProgramId(int programId) {
		this.programId = programId;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	/**
	 * Returns the stored list itself, or null if null was passed in, so callers that modify it
	 * change this vote.
	 */
	public ArrayList<ItemVotCandidates> getCandidates() {
		return candidates;
	}
	public void setCandidates(ArrayList<ItemVotCandidates> candidates) {
		this.candidates = candidates;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public String getMention() {
		return mention;
	}
	public void setMention(String mention) {
		this.mention = mention;
	}
	public String getRegulation() {
		return regulation;
	}
	public void setRegulation(String regulation) {
		this.regulation = regulation;
	}
	public String getButtonText() {
		return buttonText;
	}
	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}
	public String getButtonTextCandidat() {
		return buttonTextCandidat;
	}
	public void setButtonTextCandidat(String buttonTextCandidat) {
		this.buttonTextCandidat = buttonTextCandidat;
	}
	public String getVoteHook() {
		return voteHook;
	}
	public void setVoteHook(String voteHook) {
		this.voteHook = voteHook;
	}
	/**
	 * The fields that follow are set only by the constructor and the setters above. Nothing here
	 * checks or derives them.
	 */
	private int idAtos;
	private boolean isActive;
	private String shortTitle;
	private String programPicture;
	/**
	 * Dates are kept exactly as received. Nothing here parses them or checks that startDate comes
	 * before endDate.
	 */
	private String startDate;
	private String endDate;
	private int programId;
	private String question;
	private ArrayList<ItemVotCandidates> candidates;
	private String phoneNumber;
	private String mention;
	private String regulation;
	private String buttonText;
	private String buttonTextCandidat;
	private String voteHook;
	/**
	 * Assigns arguments by position. Twelve of the seventeen parameters are Strings, so swapping
	 * two of them still compiles and silently stores values in the wrong fields.
	 */
	public ItemVot(String type, int idVote, int idAtos,
			boolean isActive, String shortTitle, String programPicture,
			String startDate, String endDate, int programId, String question,
			ArrayList<ItemVotCandidates> candidates, String phoneNumber,
			String mention, String regulation, String buttonText,
			String buttonTextCandidat, String voteHook) {
		super();
		this.type = type;
		this.idVote = idVote;
		this.idAtos = idAtos;
		this.isActive = isActive;
		this.shortTitle = shortTitle;
		this.programPicture = programPicture;
		this.startDate = startDate;
		this.endDate = endDate;
		this.programId = programId;
		this.question = question;
		// Keeps the caller's list by reference, so later changes the caller makes to that list
		// show up here.
		this.candidates = candidates;
		this.phoneNumber = phoneNumber;
		this.mention = mention;
		this.regulation = regulation;
		this.buttonText = buttonText;
		this.buttonTextCandidat = buttonTextCandidat;
		this.voteHook = voteHook;
	}
	
}
