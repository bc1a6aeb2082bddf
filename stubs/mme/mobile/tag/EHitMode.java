// Stand-in for the eStat tagging SDK: a stream hit sent on a state change or by the polling.
package mme.mobile.tag;

enum EHitMode {
	EVENT, POLLING
}
