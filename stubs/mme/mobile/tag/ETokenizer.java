// Stand-in for the eStat tagging SDK: splits "a=1|b=2" into {name, value} pairs.
package mme.mobile.tag;

import java.util.Vector;

final class ETokenizer {

	private ETokenizer() {
	}

	/** A Vector of String[2] {name, value}; a part without the equals sign gets an empty value. */
	static Vector<String[]> tokenizeParameters(String text, char separator, char equals) {
		Vector<String[]> params = new Vector<String[]>();
		int start = 0;
		while (start <= text.length()) {
			int end = text.indexOf(separator, start);
			if (end < 0)
				end = text.length();
			String part = text.substring(start, end);
			if (part.length() > 0) {
				int eq = part.indexOf(equals);
				params.addElement(eq < 0 ? new String[] { part, "" } : new String[] { part.substring(0, eq), part.substring(eq + 1) });
			}
			start = end + 1;
		}
		return params;
	}
}
