/*
 * Full-screen activity that plays one video in a PlayerWatFragment. It takes the video id from the
 * last segment of the intent's data URI or from extras, optionally with a start and end window.
 * loadVideo installs a listener that retries startPlay on every ready-state change and finishes
 * the activity when playback ends, while mPlayerLaunched makes the source be set only once. A full
 * wake lock is acquired in onResume and released in onPause, keeping the screen on while the page
 * is visible.
 */
package fr.tf1.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import fr.tf1.core.lib.CoreMiniSitePageActivity;
import fr.tf1.player.fragments.PlayerWatFragment;

import obrerex.lib.utils.ObrerexLog;

import tv.wat.playersdk.Player;
import tv.wat.playersdk.SimplePlayerListener;

public class CoreMiniSiteVideoPlayerPageActivity extends CoreMiniSitePageActivity {

	public static final String VIDEO_WAT_ID = "videoSmartphoneWatId";
	public static final String VIDEO_TITLE = "videoSmartphoneTitle";
	public static final String VIDEO_START_TIMESTAMP = "videoStartTimestamp";
	public static final String VIDEO_END_TIMESTAMP = "videoEndTimestamp";

	protected String mWatId;
	protected long mStartTimestamp;
	protected long mEndTimestamp;
	private boolean mPlayerLaunched = false;

    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // Window features must be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Uri uri = getIntent().getData();
		if(uri != null) {
			mWatId = uri.toString();
			// ".../video/12345" gives "12345"; with no slash, lastIndexOf returns -1 and the whole
			// string is kept.
			mWatId = mWatId.substring(mWatId.lastIndexOf('/') + 1);
		}
		
		setContentView(R.layout.webplayer);
		Bundle params = getIntent().getExtras();
		if (params != null) {
			// Extras override the URI id, so extras without VIDEO_WAT_ID leave mWatId null and no
			// video loads.
			mWatId = params.getString(VIDEO_WAT_ID);
			// -1 marks an absent bound and is checked in startPlay.
			mStartTimestamp = params.getLong(VIDEO_START_TIMESTAMP, -1);
			mEndTimestamp = params.getLong(VIDEO_END_TIMESTAMP, -1);
			String title = params.getString(VIDEO_TITLE);
			
			// programName and tagXiti come from CoreMiniSitePageActivity; the two placeholders in
			// the tag template are filled with the program and video titles.
			if (title != null && programName != null) {
				tagXiti = getString(R.string.TagMiniSiteProgrammesReplayPlayer).replace("--TITLE--", programName).replace("--SUBTITLE--", title);
		    }
		}
		if (mWatId != null) {
			loadVideo();
		}
	}
	
	/**
	 * Acts only while the ready state is 0 and nothing was launched yet; the window is used only
	 * when both bounds are non-negative and end exceeds start, so 10 and 70 play that segment,
	 * while 70 and 10 play the whole video.
	 */
	protected void startPlay(PlayerWatFragment player) {
		if(player.getReadyState() == 0 && !mPlayerLaunched) {
			mPlayerLaunched = true;
			player.setAutoplay(true);
			if(mStartTimestamp >= 0 && mEndTimestamp >= 0 && mEndTimestamp > mStartTimestamp) {
				player.setSource(mWatId, mStartTimestamp, mEndTimestamp);
			} else {
				player.setSource(mWatId);
			}
		}
	}
	
	/**
	 * Expects the webplayer layout to contain R.id.playerFragment; the direct call after setting
	 * the listener covers a player that is already in ready state 0.
	 */
	private void loadVideo() {
		final PlayerWatFragment player = (PlayerWatFragment) getSupportFragmentManager().findFragmentById(R.id.playerFragment);
		player.setApplicationName(getPlayerApplicationName());
    	player.setListener(new SimplePlayerListener() {
			@Override
            public void onPlayerReadyStateChange(Player playe) {
				startPlay(player);
			}
			
			@Override
			public void onPlayerEnded(Player player) {
				finish();
			}
    	});
    	startPlay(player);
    }

	@Override
    protected void onPause() {
        super.onPause();
        try {
        	// Release throws if no lock was acquired, and that case is caught and logged.
        	wakeLock.release();
        } catch (Exception e) {
        	ObrerexLog.e("tagwakelock", "message error wakelock not acquire "+e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new lock is created on every resume and paired with the release in onPause.
        pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        wakeLock  = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My wakelook");
        wakeLock.acquire();
    }
}
