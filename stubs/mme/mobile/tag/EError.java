// Stand-in for the eStat tagging SDK: why a hit was or was not sent.
package mme.mobile.tag;

enum EError {
	NONE, NETWORK_FAILURE, NO_RIGHTS, RESTRICTED_RIGHTS, ESTAT_SERVER
}
