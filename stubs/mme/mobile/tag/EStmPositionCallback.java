// Stand-in for the eStat stream-tagging SDK: asks the player for its position.
package mme.mobile.tag;

public interface EStmPositionCallback {

	int getPosition();
}
