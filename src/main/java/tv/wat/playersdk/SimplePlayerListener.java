/*
 * A PlayerListener that writes each callback to the debug log under the class tag and lets every
 * action request go ahead. onPlayerTimeChanged is the one callback that logs nothing. The class is
 * not final, so a client can extend it and override only the callbacks it needs while the rest
 * keep logging.
 */
package tv.wat.playersdk;

import android.util.Log;

public class SimplePlayerListener implements Player.PlayerListener
{
  /**
   * Level of logging used in this file. Use Log.v() or Log.d() to log the calls
   * and Log.i() to log the callbacks called.
   */
  private static final int    LOG_LEVEL_LOCAL = Log.DEBUG;
  private static final int    LOG_LEVEL       = LOG_LEVEL_LOCAL;

  /**
   * THIS CLASS NAME. This is useful for logging errors and logging things in
   * static functions.
   */
  private static final String LOG_TAG         = SimplePlayerListener.class.getSimpleName();

  @Override
  public void onPlayerFullscreenChange(Player player)
  {
    Log.d(LOG_TAG, "onPlayerFullscreenChange() ");
  }

  @Override
  public void onPlayerReadyStateChange(Player player)
  {
    Log.d(LOG_TAG, "onPlayerReadyStateChange() ");
  }

  @Override
  public void onPlayerPaused(Player player)
  {
    Log.d(LOG_TAG, "onPlayerPaused() ");
  }

  @Override
  public void onPlayerResume(Player player)
  {
    Log.d(LOG_TAG, "onPlayerResume() ");
  }

  @Override
  public void onPlayerStart(Player player)
  {
    Log.d(LOG_TAG, "onPlayerStart() ");
  }

  @Override
  public void onPlayerSeek(Player player)
  {
    Log.d(LOG_TAG, "onPlayerSeek() ");
  }

  @Override
  public void onPlayerEnded(Player player)
  {
    Log.d(LOG_TAG, "onPlayerEnded() ");
  }

  @Override
  public void onPlayerError(Player player)
  {
    Log.d(LOG_TAG, "onPlayerError() ");
  }

  /**
   * Unlike every other callback here, this one is empty and writes no log line for time updates.
   */
  @Override
  public void onPlayerTimeChanged(Player player, double timestamp)
  {
  }

  @Override
  public void onPlayerVolumeChanged(Player player, double volume)
  {
    Log.d(LOG_TAG, "onPlayerVolumeChanged() " + volume);
  }

  @Override
  public void onPlayerDurationChanged(Player player, double duration)
  {
    Log.d(LOG_TAG, "onPlayerDurationChanged() " + duration);
  }

  @Override
  public void onLink(Player player, String URL, String name)
  {
    // The log shows the name before the URL, the reverse of the parameter order.
    Log.d(LOG_TAG, String.format("onLink() %s : %s", name, URL));
  }

  @Override
  public void onMedia(Player player, String name, String URL)
  {
    // The name comes first here too, which matches this method's parameter order.
    Log.d(LOG_TAG, String.format("onMedia() %s : %s", name, URL));
  }

  @Override
  public boolean shouldPerformAction(Player player, int action, Object[] info)
  {
    Log.d(LOG_TAG, String.format("shouldPerformAction() %d", action));
    // Always approves the request, so any action the player asks about, for example ACTION_CLOSE
    // (5), goes ahead unless a subclass overrides this.
    return true;
  }

  @Override
  public void onActionPerformed(Player player, int action, Object[] info)
  {
    Log.d(LOG_TAG, String.format("onActionPerformed() %d", action));
  }

  @Override
  public void onActionAvailabilityChanged(Player player, int action, boolean avalaible)
  {
    // The availability flag is appended after the formatted text. For action 5 becoming available,
    // the line ends with "action 5 : true".
    Log.d(LOG_TAG, String.format("onActionAvailabilityChanged() action %d : ", action) + avalaible);
  }
  
  @Override
  public void onPlayerStateChanged(Player player, Player.PlayerState playerState)
  {
    // The state enum's name is printed, for example "Playing".
    Log.d(LOG_TAG, "onPlayerStateChanged() Player state has changed to "+playerState);
  }
  
  @Override
  public void onPlayerTitleChanged(Player player, String playerTitle)
  {
    // The title is concatenated as it is, so a null title is logged as the text "null".
    Log.d(LOG_TAG, "onPlayerTitleChanged() Player title has changed to "+playerTitle);
  }
}
