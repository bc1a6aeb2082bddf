/*
 * Lets a fragment react to a vertical scroll translation value.
 */
package fr.tf1.player.fragments;

public interface IScrollableFragment {
    void onScroll(int scrollYTranslation);

}
