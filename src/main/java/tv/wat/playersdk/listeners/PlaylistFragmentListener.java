/*
 * Callbacks a host implements to receive scroll, animation start and end, and item clicks carrying
 * a playlist position.
 */
package tv.wat.playersdk.listeners;

/**
 * Interface definition for the PlaylistFragment
 */
public interface PlaylistFragmentListener {

    public void onScroll(boolean disableAutoNexClip);
    public void onAnimationEnd();
    public void onAnimationStart();
    public void onItemClicked(int playlistPosition);
}
