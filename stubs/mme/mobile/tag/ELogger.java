// Stand-in for the eStat tagging SDK: where hit results are logged.
package mme.mobile.tag;

interface ELogger {

	void log(String message, ELogLevel level);
}
