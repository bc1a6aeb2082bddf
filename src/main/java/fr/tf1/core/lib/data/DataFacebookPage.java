/*
 * Gathers a fan page's name and id, the profile picture URL, a like flag and three lists of
 * ItemFacebook messages: all messages, those from friends and those from the user. Each list and
 * string starts empty and likePage starts false. Every setter replaces the field with the object
 * it is given.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemFacebook;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataFacebookPage extends Data {

	private String fanPageName = "";

	private String fanPageId = "";

	private ArrayList<ItemFacebook> listOfMessages = new ArrayList<ItemFacebook>();
	private ArrayList<ItemFacebook> listOfMessageFromFriend = new ArrayList<ItemFacebook>();
	private ArrayList<ItemFacebook> listOfMessageFromMe = new ArrayList<ItemFacebook>();

	private String urlPictureProfile = "";

	/**
	 * Plain state set only through setLikePage; nothing here derives it from the lists.
	 */
	private boolean likePage = false;

	public ArrayList<ItemFacebook> getListOfMessages() {
		return listOfMessages;
	}

	public void setListOfMessages(ArrayList<ItemFacebook> listOfMessages) {
		this.listOfMessages = listOfMessages;
	}

	public boolean isLikePage() {
		return likePage;
	}

	public void setLikePage(boolean likePage) {
		this.likePage = likePage;
	}

	public String getUrlPictureProfile() {
		return urlPictureProfile;
	}

	public void setUrlPictureProfile(String urlPictureProfile) {
		this.urlPictureProfile = urlPictureProfile;
	}

	public ArrayList<ItemFacebook> getListOfMessageFromFriend() {
		return listOfMessageFromFriend;
	}

	public void setListOfMessageFromFriend(ArrayList<ItemFacebook> listOfMessageFromFriend) {
		this.listOfMessageFromFriend = listOfMessageFromFriend;
	}

	public ArrayList<ItemFacebook> getListOfMessageFromMe() {
		return listOfMessageFromMe;
	}

	public void setListOfMessageFromMe(ArrayList<ItemFacebook> listOfMessageFromMe) {
		this.listOfMessageFromMe = listOfMessageFromMe;
	}

	public String getFanPageName() {
		return fanPageName;
	}

	public void setFanPageName(String fanPageName) {
		this.fanPageName = fanPageName;
	}

	public String getFanPageId() {
		return fanPageId;
	}

	public void setFanPageId(String fanPageId) {
		this.fanPageId = fanPageId;
	}

	@Override
	public boolean isEmpty() {
		// Only listOfMessages decides emptiness, so messages held only in the friend or own lists
		// still leave the page empty.
		return listOfMessages.isEmpty();
	}

}
