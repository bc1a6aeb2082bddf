// Stand-in for the eStat tagging SDK: whether an account may send its next hit.
package mme.mobile.tag;

enum ESendPolicy {
	FORBIDDEN(0), ALLOWED(1);

	private final int value;

	private ESendPolicy(int value) {
		this.value = value;
	}

	int getValue() {
		return value;
	}
}
