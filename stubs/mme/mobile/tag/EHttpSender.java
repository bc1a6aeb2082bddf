// Stand-in for the eStat tagging SDK: sends a request and gives the answer's body, null on a network failure.
package mme.mobile.tag;

interface EHttpSender {

	String send(String url, boolean waitAnswer);
}
