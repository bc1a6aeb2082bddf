// Stand-in for the eStat stream-tagging SDK: the player states a stream hit reports.
package mme.mobile.tag;

public enum EVideoState {
	UNDEFINED, PLAYING, STOPPED, PAUSED, CLOSED, MEDIA_ENDED, SEEKING
}
