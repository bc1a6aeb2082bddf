/*
 * Data holder that XStream maps from a "videos" XML element. It groups one section object each for
 * all, bonus, home, premium home, leanback and replay, a list of showcases under iptv, and a flat
 * video list. Getters and setters only store and return references. toString concatenates every
 * field, so it prints "null" for any section the XML lacked.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("videos")
public class Videos extends TF1Object {

	private static final long serialVersionUID = 6521007945311441240L;

	private All all;
	private Bonus bonus;
	private Home home;
	private HomePremium homePremium;
	private List<Showcase> iptv;
	private Leanback_link leanback;
	private Replay replay;
	/**
	 * Implicit collection: each repeated "video" child element becomes one list entry, with no
	 * wrapping element around the group.
	 */
	@XStreamImplicit(itemFieldName = "video")
	private List<Video> videos;

	public All getAll() {
		return all;
	}

	public void setAll(All all) {
		this.all = all;
	}

	/**
	 * The accessor pair is named getLeanbacks/setLeanbacks but reads and writes the single
	 * leanback field.
	 */
	public Leanback_link getLeanbacks() {
		return leanback;
	}

	public void setLeanbacks(Leanback_link leanbacks) {
		this.leanback = leanbacks;
	}

	public HomePremium getHomePremium() {
		return homePremium;
	}

	public void setHomePremium(HomePremium homePremium) {
		this.homePremium = homePremium;
	}

	public Replay getReplay() {
		return replay;
	}

	public void setReplay(Replay replay) {
		this.replay = replay;
	}

	public Bonus getBonus() {
		return bonus;
	}

	public void setBonus(Bonus bonus) {
		this.bonus = bonus;
	}

	public Home getHome() {
		return home;
	}

	public void setHome(Home home) {
		this.home = home;
	}

	public List<Showcase> getIptv() {
		return iptv;
	}

	public void setIptv(List<Showcase> iptv) {
		this.iptv = iptv;
	}
	
	public List<Video> getVideos() {
		return videos;
	}
	
	public void setVideos(List<Video> videos) {
		this.videos = videos;
	}

	@Override
	public String toString() {
		return "Videos [all=" + all + ", replay=" + replay + ", bonus="
				+ bonus + ", home=" + home + ", leanbacks=" + leanback
				+ ", homePremium=" + homePremium + ", iptv=" + iptv
				+ ", videos=" + videos + "]";
	}

}
