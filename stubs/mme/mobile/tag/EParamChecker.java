// Stand-in for the eStat tagging SDK: argument checks.
package mme.mobile.tag;

final class EParamChecker {

	private EParamChecker() {
	}

	static void checkPointer(Object value, String name) throws NullPointerException {
		if (value == null)
			throw new NullPointerException(name + " is null");
	}
}
