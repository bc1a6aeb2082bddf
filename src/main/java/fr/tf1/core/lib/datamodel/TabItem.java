/*
 * Contract for objects shown as a tab: name, background and video URL.
 */
package fr.tf1.core.lib.datamodel;

public interface TabItem {

	public abstract String getTabName();

	public abstract String getTabBackground();

	public abstract String getTabVideosUrl();

}
