package fr.tf1.player.smartphone;

/**
 * Callback fired when a smartphone fragment scrolls, keyed by its type.
 */
public interface IScrollListener {

    /**
     * Notifies listener that scroll have occurred
     * 
     * @param type the type of the smartphone fragment
     */
    void onScroll(int type);
}
