// Stand-in for the eStat tagging SDK: the sending rights the rights server grants a serial.
package mme.mobile.tag;

enum ERights {
	FULL(0), RESTRICTED(1), NONE(2), UNDEFINED(3);

	private final int value;

	private ERights(int value) {
		this.value = value;
	}

	int getValue() {
		return value;
	}
}
