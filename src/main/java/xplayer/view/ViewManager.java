package xplayer.view;

import haxe.lang.IHxObject;

/**
 * Holds the player's views; the controller reads them as fields (actions, controls, video,
 * instantReplay, multicamControls, playlist).
 */
public interface ViewManager extends IHxObject
{
}
