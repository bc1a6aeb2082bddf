// Stand-in for the eStat tagging SDK: the level of a logged hit result.
package mme.mobile.tag;

enum ELogLevel {
	INFO, ERROR
}
