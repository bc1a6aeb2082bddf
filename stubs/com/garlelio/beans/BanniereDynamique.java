// Stand-in for the GarleLio ad SDK's stored dynamic (HTML) banner bean.
package com.garlelio.beans;

public class BanniereDynamique {

	private int code;
	private int alid;
	private String type;
	private String action;
	private String banner;
	private String clic;
	private String timer;
	private String dynamic_html;
	private String timerdelay;
	private String expire;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getAlid() {
		return alid;
	}

	public void setAlid(int alid) {
		this.alid = alid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getClic() {
		return clic;
	}

	public void setClic(String clic) {
		this.clic = clic;
	}

	public String getTimer() {
		return timer;
	}

	public void setTimer(String timer) {
		this.timer = timer;
	}

	public String getDynamic_html() {
		return dynamic_html;
	}

	public void setDynamic_html(String dynamic_html) {
		this.dynamic_html = dynamic_html;
	}

	public String getTimerdelay() {
		return timerdelay;
	}

	public void setTimerdelay(String timerdelay) {
		this.timerdelay = timerdelay;
	}

	public String getExpire() {
		return expire;
	}

	public void setExpire(String expire) {
		this.expire = expire;
	}
}
