/*
 * Connects three parties: an asynchronous playlist request, a PlaylistFragment that shows the
 * list, and a PlaylistManagerAndroid controller. getPlaylistWithId starts a RequestAsyncTask that
 * reports back through onPostExecute. A result with videos is rewritten and sent to the controller
 * and then the fragment, while an empty list goes to onError. Fragment events such as item clicks,
 * animation start and end, and scrolling are relayed to the controller. Both collaborators are
 * optional, and each call that uses one does nothing when it is null.
 */
package tv.wat.playersdk;

import java.util.ArrayList;
import java.util.HashMap;

import tv.wat.playersdk.PlaylistRequester.RequestAsyncTask;
import tv.wat.playersdk.fragments.PlaylistFragment;
import tv.wat.playersdk.listeners.PlaylistFragmentListener;
import tv.wat.playersdk.listeners.RequestAsyncListener;

import xplayer.controller.PlaylistManagerAndroid;

public class PlaylistManager implements RequestAsyncListener, PlaylistFragmentListener
{
  /******** PUBLIC CONSTANTS ********/
  public static final String VIDEOS_KEY      = "videos";
  /**
   * Keys of the map that onPostExecute receives. THUMBNAIL_KEY also keys each video entry.
   */
  public static final String TITLE_KEY      = "title";
  public static final String COLOR_KEY      = "color";
  public static final String ID_KEY         = "id";
  public static final String THUMBNAIL_KEY  = "thumbnail";
  public static final String DURATION_KEY   = "duration";
  
  /******** PRIVATE VARIABLES ********/
  private RequestAsyncTask    mAsync                    = null;
  private PlaylistManagerAndroid mHaxePlaylistManager   = null;
  private PlaylistFragment    mFragment                 = null;
  
  /******** METHODS ********/
  
  // ---------- SETTERS
  public void setHaxePlaylistManager(PlaylistManagerAndroid haxePlaylistManager) { mHaxePlaylistManager = haxePlaylistManager; }

  /**
   * The fragment must be non-null, because this manager registers itself as its listener right
   * away.
   */
  public void setFragment(PlaylistFragment fragment)
  { 
    this.mFragment = fragment;
    mFragment.addListener(this);
  }

  // ---------- PUBLIC METHODS
  public void getPlaylistWithId(String playlistId)
  {
    // Each call creates a new task and overwrites mAsync. An earlier task is not cancelled here
    // and still has this manager as its listener.
    mAsync = new RequestAsyncTask();
    mAsync.addListener(this);
    mAsync.execute(playlistId);
  }
  
  public void setPlaylistDisplayed(boolean displayed)
  {
    if (mFragment != null)  mFragment.setPlaylistDisplayed(displayed);
  }
  
  /**
   * Returns false when no fragment is attached.
   */
  public boolean isPlaylistDisplayed() { return (mFragment != null) ? mFragment.isPlaylistDisplayed() : false; }
  
  public void setCurrentVideoIndex(int index)
  {
    if (mFragment != null) mFragment.setCurrentVideoIndex(index);
  }
  
  public void setControlsOut(boolean flag)
  {
    if (mFragment != null) mFragment.setControlsOut(flag);
  }

  @Override
  public void onPreExecute() { }

  @Override
  public void onUpdate() { }

  @SuppressWarnings("unchecked")
  @Override
  public void onPostExecute(HashMap<String, Object> map)
  {   
    ArrayList<HashMap<String, String>> data = (ArrayList<HashMap<String, String>>) map.get(VIDEOS_KEY);
    String title = (String) map.get(TITLE_KEY);
    String color = (String) map.get(COLOR_KEY);
    
    // An empty video list counts as a load failure. The controller gets onErrorLoading, and the
    // fragment is not updated.
    if (data.size() == 0)
    {
      onError();
    }
    else
    {
      for (int i = 0; i < data.size(); i++)
      {
        // Rewrites one host prefix of each thumbnail URL into another and stores the result in the
        // same entry. The map handed on therefore carries the rewritten URLs. For example, three
        // videos are visited at i=0..2.
        String img = data.get(i).get(THUMBNAIL_KEY).replace("http://pres.", "http://s.");
        data.get(i).put(THUMBNAIL_KEY, img);
      }
      
      map.put(ID_KEY, map.get(ID_KEY));
    
      // The controller gets the whole map, including title and color, before the fragment gets the
      // split-out title, color and list.
      if (mHaxePlaylistManager != null) mHaxePlaylistManager.onPlaylistDataLoaded(map);
      if (mFragment != null)
      {
        mFragment.updateList(title, color, data);
      }
    }
  }

  @Override
  public void onItemClicked(int index)
  {
    if (mHaxePlaylistManager != null) mHaxePlaylistManager.onPlaylistItemClicked(index);
  }

  @Override
  public void onAnimationStart()
  {
    if (mHaxePlaylistManager != null) mHaxePlaylistManager.onAnimationStart();
  }

  @Override
  public void onAnimationEnd()
  {
    if (mHaxePlaylistManager != null) mHaxePlaylistManager.onAnimationEnd();
  }

  @Override
  public void onError() { 
    if (mHaxePlaylistManager != null) mHaxePlaylistManager.onErrorLoading();
  }
  
  public void showComingSoon(boolean show)
  {
    if (mFragment != null) { 
      mFragment.showComingSoon(show);
    }
  }
  
  public boolean isComingSoonDisplayed(){
    // Like isPlaylistDisplayed, this returns false when no fragment is attached.
    return (mFragment != null) ? mFragment.isComingSoonDisplayed() : false;    
  }

  @Override
  public void onScroll(boolean isScrolling)
  {
    if (mHaxePlaylistManager != null) mHaxePlaylistManager.onScrollEvent(isScrolling);
  }
  
  public void displayVerticalModePlaylist(boolean flag)
  {
    if (mFragment != null) mFragment.displayVerticalModePlaylist(flag);
  }
}
