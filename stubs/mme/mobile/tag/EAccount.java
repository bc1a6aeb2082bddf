// Stand-in for the eStat tagging SDK: the rights, host and send policy stored for a serial.
package mme.mobile.tag;

class EAccount {

	private final String serial;
	private final String host;
	private final ERights rights;
	private ESendPolicy sendPolicy;
	private String cmsVi;

	EAccount(String serial, String host, ERights rights, ESendPolicy sendPolicy, String cmsVi) {
		this.serial = serial;
		this.host = host;
		this.rights = rights;
		this.sendPolicy = sendPolicy;
		this.cmsVi = cmsVi;
	}

	ERights getRights() {
		return rights;
	}

	String getHost() {
		return host;
	}

	String getCmsVi() {
		return cmsVi;
	}

	void setCmsVi(String cmsVi) {
		this.cmsVi = cmsVi;
	}

	ESendPolicy getSendPolicy() {
		return sendPolicy;
	}

	void setSendPolicy(ESendPolicy sendPolicy) {
		this.sendPolicy = sendPolicy;
	}
}
