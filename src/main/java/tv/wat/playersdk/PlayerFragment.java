/*
 * A support Fragment that implements Player by handing every Player call to one PlayerImpl it
 * creates along with itself, and returning that helper's results unchanged. It also passes the
 * fragment lifecycle to the helper: view creation and restore, start, resume, pause, stop, view
 * destruction and configuration changes. The instance is retained, so the helper and its state
 * outlive activity recreation, while the view is rebuilt in each onCreateView. Three extra public
 * methods that are not part of Player also forward to the helper.
 */
package tv.wat.playersdk;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import haxe.root.Array;

import tv.wat.playersdk.player.PlayerImpl;

/**
 * Fragment embeding the player. Use this if you need to control the player but
 * do not want to handle critical life cycle events.
 */
public class PlayerFragment extends Fragment implements Player
{
  /**
   * Level of logging used in this file. Use Log.v() or Log.d() to log the calls
   * and Log.i() to log the callbacks called.
   */
  private static final int    LOG_LEVEL_LOCAL = Log.VERBOSE;
  /**
   * Package-visible copy of LOG_LEVEL_LOCAL so other classes in this package can read the same
   * level.
   */
  static final int            LOG_LEVEL       = LOG_LEVEL_LOCAL;

  /**
   * THIS CLASS NAME. This is useful for logging errors and logging things in
   * static functions.
   */
  static final String         LOG_TAG         = PlayerFragment.class.getSimpleName();

  /**
   * Built once per fragment instance and never replaced. Because the instance is retained, the
   * same helper serves each view that onCreateView creates.
   */
  private PlayerImpl          mPlayerHelper = new PlayerImpl();

  /**
   * With setRetainInstance(true), a configuration change destroys and recreates only the view, so
   * this can run several times on the same instance, each time after onDestroyView.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Make sure we are not recreated :)
    setRetainInstance(true);

    // The helper inflates and returns the fragment's root view. Nothing else is added here, so the
    // whole layout comes from PlayerImpl.
    View result = mPlayerHelper.onCreateView(inflater, container, savedInstanceState);
    return result;
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState)
  {
    super.onViewStateRestored(savedInstanceState);
    // Runs after super, so the framework has already restored the view hierarchy before the helper
    // reads the bundle. The bundle is null when there is no saved state.
    mPlayerHelper.onViewStateRestored(savedInstanceState);
  }

  @Override
  public void onStart()
  {
    Log.v(LOG_TAG, "onStart() ");
    super.onStart();
    // The helper starts only after super.onStart has moved the fragment to the started state.
    mPlayerHelper.onStart();
  }

  @Override
  public void onResume()
  {
    Log.v(LOG_TAG, "onResume() ");
    // The helper resumes before super.onResume, so player work begins before the fragment is
    // marked resumed.
    mPlayerHelper.onResume();
    super.onResume();
  }

  @Override
  public void onPause()
  {
    Log.v(LOG_TAG, "onPause() Pause the player");
    // The helper is paused before super.onPause, while the fragment is still in its resumed state.
    mPlayerHelper.onPause();
    super.onPause();
  }

  @Override
  public void onStop()
  {
    Log.v(LOG_TAG, "onStop() ");
    super.onStop();
    // This mirrors onStart: super stops first, then the helper.
    mPlayerHelper.onStop();
  }

  @Override
  public void onDestroyView()
  {
    Log.v(LOG_TAG, "onDestroyView() ");
    // The helper is told before super tears down the view, so the view still exists during its
    // call. The helper itself survives for the next onCreateView.
    mPlayerHelper.onDestroyView();
    super.onDestroyView();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // This is reached when the host handles the configuration change without being recreated. The
    // helper gets the new configuration after the framework has applied it.
    mPlayerHelper.onConfigurationChanged(newConfig);
  }

  @Override
  public void setListener(PlayerListener listener)
  {
    // The helper keeps the listener, and callbacks report a Player reference.
    mPlayerHelper.setListener(listener);
  }

  @Override
  public void setAutoplay(boolean autoplay)
  {
    mPlayerHelper.setAutoplay(autoplay);
  }

  @Override
  public boolean getAutoplay()
  {
    return mPlayerHelper.getAutoplay();
  }

  @Override
  public void showControls(boolean showControls)
  {
    mPlayerHelper.showControls(showControls);
  }

  @Override
  public boolean areControlsShown()
  {
    return mPlayerHelper.areControlsShown();
  }

  @Override
  public void setCurrentTime(double currentTime)
  {
    // The time code is in seconds, as Player.setCurrentTime defines it.
    mPlayerHelper.setCurrentTime(currentTime);
  }

  @Override
  public double getElapsedTime()
  {
    return mPlayerHelper.getElapsedTime();
  }

  @Override
  public double getDuration()
  {
    return mPlayerHelper.getDuration();
  }

  @Override
  public PlayerState getPlayerState()
  {
    return mPlayerHelper.getPlayerState();
  }

  @Override
  public PlayerContent getPlayerContent()
  {
    return mPlayerHelper.getPlayerContent();
  }

  @Override
  public boolean isPaused()
  {
    return mPlayerHelper.isPaused();
  }

  @Override
  public boolean isPlaying()
  {
    return mPlayerHelper.isPlaying();
  }

  @Override
  public boolean hasEnded()
  {
    return mPlayerHelper.hasEnded();
  }

  @Override
  public void setMute(boolean muted)
  {
    mPlayerHelper.setMute(muted);
  }

  @Override
  public boolean isMute()
  {
    return mPlayerHelper.isMute();
  }

  @Override
  public void setFullScreenEnabled(boolean enabled)
  {
    mPlayerHelper.setFullScreenEnabled(enabled);
  }

  @Override
  public boolean isFullScreenEnabled()
  {
    return mPlayerHelper.isFullScreenEnabled();
  }

  @Override
  public void setCloseButtonEnabled(boolean enabled)
  {
    mPlayerHelper.setCloseButtonEnabled(enabled);
  }

  @Override
  public boolean isCloseButtonEnabled()
  {
    return mPlayerHelper.isCloseButtonEnabled();
  }

  @Override
  public int getReadyState()
  {
    return mPlayerHelper.getReadyState();
  }

  @Override
  public void setSource(String source)
  {
    mPlayerHelper.setSource(source);
  }

  @Override
  public void setSource(String source, long startTimestamp, long endTimestamp, boolean instantReplay)
  {
    // The fourth flag, named isMosic in the interface, is passed through unchanged to the helper's
    // four-argument overload.
    mPlayerHelper.setSource(source, startTimestamp, endTimestamp, instantReplay);
  }
  
  @Override
  public void setSource(String source, long startTimestamp, long endTimestamp)
  {
    mPlayerHelper.setSource(source, startTimestamp, endTimestamp);
  }

  @Override
  public void setInstantReplaySource(String source)
  {
    mPlayerHelper.setInstantReplaySource(source);
  }
  
  @Override
  public String getInstantReplaySharingURL()
  {
    return mPlayerHelper.getInstantReplaySharingURL();
  }
  
  @Override
  public String getSource()
  {
    return mPlayerHelper.getSource();
  }

  @Override
  public void setTheme(String theme)
  {
    mPlayerHelper.setTheme(theme);
  }

  @Override
  public String getPlayerTheme()
  {
    return mPlayerHelper.getPlayerTheme();
  }

  @Override
  public void setVolume(double volume)
  {
    mPlayerHelper.setVolume(volume);
  }

  @Override
  public double getVolume()
  {
    return mPlayerHelper.getVolume();
  }

  @Override
  public void pause()
  {
    mPlayerHelper.pause();
  }

  @Override
  public void play()
  {
    mPlayerHelper.play();
  }

  @Override
  public void reset()
  {
    mPlayerHelper.reset();
  }

  @Override
  public boolean canSleep()
  {
    return mPlayerHelper.canSleep();
  }

  @Override
  public void sleep()
  {
    mPlayerHelper.sleep();
  }

  @Override
  public void awake()
  {
    mPlayerHelper.awake();
  }

  @Override
  public void setFocus(boolean focus)
  {
    mPlayerHelper.setFocus(focus);
  }

  @Override
  public String getAttribute(String attributeName)
  {
    return mPlayerHelper.getAttribute(attributeName);
  }

  @Override
  public boolean hasAttribute(String attributeName)
  {
    return mPlayerHelper.hasAttribute(attributeName);
  }

  @Override
  public void setAttribute(String attributeName, String attributeValue)
  {
    mPlayerHelper.setAttribute(attributeName, attributeValue);
  }

  @Override
  public void setAttribute(String attributeName, boolean attributeValue)
  {
    mPlayerHelper.setAttribute(attributeName, attributeValue);
  }

  @Override
  public void removeAttribute(String attributeName)
  {
    mPlayerHelper.removeAttribute(attributeName);
  }

  @Override
  public boolean isActionAvailable(int action)
  {
    return mPlayerHelper.isActionAvailable(action);
  }

  @Override
  public boolean performAction(int action, Object[] info)
  {
    return mPlayerHelper.performAction(action, info);
  }

  @Override
  public boolean isFullscreen()
  {
    return mPlayerHelper.isFullscreen();
  }

  @Override
  public void setFullscreen(boolean v)
  {
    mPlayerHelper.setFullscreen(v);
  }

  /**
   * This is not part of Player, so callers need a PlayerFragment reference to reach it.
   */
  public int getPosition()
  {
    return mPlayerHelper.getPosition();
  }
  
  public void onActionAvailabilityChanged(int action, boolean availability)
  {
    mPlayerHelper.onActionAvailabilityChanged(action, availability);
  }
  
  /**
   * This takes a haxe Array rather than the Object[] used by PlayerListener.onActionPerformed. The
   * array is handed over as is, with no conversion here.
   */
  public void onActionPerformed(int action, Array<Object> info)
  {
    mPlayerHelper.onActionPerformed(action, info);
  }
  
  @Override
  public void setUserInteraction(boolean v)
  {
    mPlayerHelper.setUserInteraction(v);
  }
}
