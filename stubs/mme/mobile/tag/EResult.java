// Stand-in for the eStat tagging SDK: the outcome written in a hit's log.
package mme.mobile.tag;

enum EResult {
	SUCCESS, FAILURE
}
