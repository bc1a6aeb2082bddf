/*
 * Plays offline videos from a local HLS server, putting a chain of ads before a video when its
 * first ad is recent enough. onCreate starts the shared server once, then loadDatas builds the
 * playlist on a background thread. It then wires previous/next and error handling on the UI thread
 * and starts entry 0. launchVideoFromPlaylist picks either the ad chain or the main video. Each ad
 * completion moves to the next ad and finally to playVideo. While the main video plays, a Timer
 * re-enables ads for playlists after enough playback. A Handler runnable refreshes the
 * remaining-ad label every second.
 */
package fr.tf1.core.lib.hlsdownload;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.TextView;

import fr.tf1.core.lib.R;
import fr.tf1.core.lib.datamodel.ItemOfflineVideo;
import fr.tf1.core.lib.hlsdownload.CustomVideoView.PlayPauseListener;
import fr.tf1.core.lib.pub.PubVideo;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;

import obrerex.lib.activity.ObrerexActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoActivity extends ObrerexActivity {

	private CustomVideoView videoView;
	private MediaController controller;
	private TextView pubTextView;
	private Timer timer;
	private TimerTask timerTask;
	private int lastTimeValue = 0;
	private static final long INTERVAL = 1000;
	/**
	 * Counted in ticks of INTERVAL ms, so ads come back after 481 one-second ticks, because the
	 * check is strictly greater than 480.
	 */
	private static final long INTERVAL_PUB = 8 * 60;
	/**
	 * Starts true so the first entry can show ads, and is cleared once the main video begins. It
	 * is consulted only for playlists, so a single video shows valid ads every time.
	 */
	private boolean isPubEnabled = true;
	private List<ItemOfflineVideo> playlist;
	private boolean isPlaylist = false;
	/**
	 * Index into playlist, shared by the previous/next buttons and both completion listeners.
	 */
	int currentPosition = 0;
	/**
	 * Total ad duration in seconds for the current entry, or 0 when it plays without ads.
	 */
	private long fullDuration;
	/**
	 * Seconds of ads left, summed from the current ad to the last one.
	 */
	private long currentReprisePubCounter = 0;
	/**
	 * Milliseconds of ads left as last computed by run; a nonzero value makes onResume restart the
	 * label.
	 */
	private long nbrestante;

	/**
	 * Set when the ad overlay is tapped, so that onResume resumes playback after the browser
	 * returns.
	 */
	private boolean clicked = false;

	/** The local server the videos play from (VideoUtils.LOCAL_VIDEO_BASE_URL), started once. */
	private static HLSServer server;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Keeps the screen on for the whole playback.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);

		videoView = (CustomVideoView) findViewById(R.id.videoview);

		pubTextView = (TextView) findViewById(R.id.tv_pub);

		controller = new MediaController(this);
		controller.setMediaPlayer(videoView);
		controller.setAnchorView(videoView);

		nbrestante = 0;

		// The server is static, so it outlives activity recreation. After an IOException it stays
		// null, so the next onCreate tries port 1500 again.
		if (server == null) {
			try {
				server = new HLSServer(1500);
				server.start();
			} catch (IOException e) {
				server = null;
			}
		}

		loadDatas();

	}

	private void loadDatas() {
		final Bundle bundle = getIntent().getExtras();

		new Thread(new Runnable() {

			@Override
			public void run() {
				if (bundle != null) {
					watId = (ItemOfflineVideo) bundle.get("id");
					if (watId != null) {
						watId = VideoUtils.createVideoFromFile(watId.getWatId());
					} 

					// isPlaylist is decided before the one-item fallback list is built, so a
					// single "id" video counts as no playlist.
					playlist = (List<ItemOfflineVideo>) bundle.get("playlist");

					isPlaylist = playlist != null;

					if (playlist == null) {
						playlist = new ArrayList<ItemOfflineVideo>();
						playlist.add(watId);
					} else {
						// translate playlist with videodatas
						ArrayList<ItemOfflineVideo> playlistTemp = new ArrayList<ItemOfflineVideo>();
						// Each entry is rebuilt from its files by watId, so only the watId of the
						// passed items is used.
						for (ItemOfflineVideo vid : playlist) {
							playlistTemp.add(VideoUtils.createVideoFromFile(vid.getWatId()));
						}

						playlist = playlistTemp;
					}

					// View and listener setup must happen on the UI thread, not on this loader
					// thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							controller.setPrevNextListeners(new OnClickListener() {
								// Next
								@Override
								public void onClick(View v) {
									if (currentPosition < playlist.size() - 1) {
										currentPosition++;
										launchVideoFromPlaylist(currentPosition);
									}
								}
							}, new OnClickListener() {

								// previous
								@Override
								public void onClick(View v) {
									if (currentPosition > 0) {
										currentPosition--;
										launchVideoFromPlaylist(currentPosition);
									}
								}
							});

							// Returning true marks errors as handled, so VideoView shows no
							// default error dialog.
							videoView.setOnErrorListener(new OnErrorListener() {

								@Override
								public boolean onError(MediaPlayer mp, int what, int extra) {
									return true;
								}
							});

							launchVideoFromPlaylist(0);

						}

					});

				}
			}
		}).start();
	}

	// video principale
	private void playVideo(ItemOfflineVideo video) {
		videoView.setOnErrorListener(new OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				return true;
			}
		});

		// The template is filled with the watId twice, pointing at the local server.
		videoView.setVideoURI(Uri.parse(String.format(VideoUtils.TEMPLATE_LOCAL_VIDEO_URL, video.getWatId(), video.getWatId())));

		// Hides the ad overlay so its tap-to-open handler no longer covers the video.
		findViewById(R.id.viewoverlay).setVisibility(View.GONE);
		
		if (handler != null) {
			handler.removeCallbacks(run);
		}
		pubTextView.setVisibility(View.GONE);
		videoView.setMediaController(controller);

		videoView.requestFocus();
		videoView.start();
		// The ad re-enable timer runs only while the main video plays, so pausing stops the
		// countdown without resetting lastTimeValue.
		videoView.setPlayPauseListener(new PlayPauseListener() {

			@Override
			public void onPlay() {
				if (timer == null) {
					launchPubTimer();
				}
			}

			@Override
			public void onPause() {
				if (timer != null) {
					timer.cancel();
					timer = null;
				}
			}
		});

		// Replaces the ad-chain completion listener, so the end of the main video advances the
		// playlist or closes the activity after the last entry.
		videoView.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				if (currentPosition < playlist.size() - 1) {
					currentPosition++;
					launchVideoFromPlaylist(currentPosition);
				} else {
					finish();
				}
			}
		});

	}

	// lancement d'une pub selon la video
	private void playPub(final PubVideo pub, long fulltime) {
		// Stops label refreshes until the next onPrepared restarts them with the updated remaining
		// time.
		if (handler != null) {
			handler.removeCallbacks(run);
		}
		// Ads can't trigger the pub timer, and with no controller they can't be seeked or skipped.
		videoView.setPlayPauseListener(null);
		videoView.setVideoURI(Uri.parse(String.format(VideoUtils.TEMPLATE_LOCAL_VIDEO_URL, pub.getWatId(), pub.getWatId())));
		videoView.setMediaController(null);
		findViewById(R.id.viewoverlay).setVisibility(View.VISIBLE);
		findViewById(R.id.viewoverlay).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					clicked = true;
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pub.getClickThroughUrl())));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		new Thread(new Runnable() {

			@Override
			public void run() {
				// Impressions are sent off the UI thread. Each failed one is appended to
				// "cache_pub", followed by the "#;^;#" separator.
				ArrayList<String> listtemp = pub.getImpressionUrl();
				for (String impression : listtemp) {
					boolean retour = ETF1_CoreHttpUtils.sendPub(impression);
					if (!retour) {
						SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(VideoActivity.this);
						SharedPreferences.Editor edit = sh.edit();
						edit.putString("cache_pub", sh.getString("cache_pub", "") + impression + "#;^;#");
						edit.commit();
					}
				}
			}
		}).start();

		videoView.requestFocus();
		videoView.start();
	}

	// playlist
	private void launchVideoFromPlaylist(final int position) {
		final ItemOfflineVideo video = playlist.get(position);

		// Starts each entry at its first ad.
		pubCounter = 0;

		// Ads play only if the first ad is at most 30 days old, and for playlists only while
		// isPubEnabled is set.
		if (video.getPub() != null && video.getPub().getPubList().size() > 0 && isPubValid((PubVideo) video.getPub().getPubList().get(0)) && (!isPlaylist || isPubEnabled)) {
			videoView.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// With ads of 15, 20 and 10 s, finishing the first gives pubCounter 1 and
					// currentReprisePubCounter 20 + 10 = 30.
					if (pubCounter < video.getPub().getPubList().size() - 1) {
						pubCounter++;
						currentReprisePubCounter = 0;
						for (int i = pubCounter; i < video.getPub().getPubList().size(); i++) {
							currentReprisePubCounter += ((PubVideo) video.getPub().getPubList().get(i)).getDuration();
						}
						playPub((PubVideo) video.getPub().getPubList().get(pubCounter), currentReprisePubCounter);
					} else {
						// After the last ad, the counters reset so run and onPrepared see no ads
						// left. Ads are then disabled and the re-enable timer starts.
						fullDuration = 0;
						lastTimeValue = 0;
						currentReprisePubCounter = 0;
						playVideo(video);
						isPubEnabled = false;

						launchPubTimer();
					}

				}
			});
			// This listener stays attached for the main video. Because currentReprisePubCounter is
			// already 0 by then, launchPubLabelTimer does nothing.
			videoView.setOnPreparedListener(new OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					launchPubLabelTimer(currentReprisePubCounter);
					
				}
			});
			// A failing ad skips straight to the main video. playVideo then replaces this
			// listener.
			videoView.setOnErrorListener(new OnErrorListener() {
				
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					fullDuration = 0;
					currentReprisePubCounter = 0;
					playVideo(video);
					isPubEnabled = false;

					launchPubTimer();
					
					return true;
				}
			});
			
			
			fullDuration = video.getPubDuration();
			currentReprisePubCounter = video.getPubDuration();
			
			playPub((PubVideo) video.getPub().getPubList().get(0), currentReprisePubCounter);
		} else {
			fullDuration = 0;
			currentReprisePubCounter = 0;
			playVideo(video);
		}
	}

	private ItemOfflineVideo watId;
	private int pubCounter;

	@Override
	protected void onPause() {
		// Stops both timers so neither ad re-enabling nor label refreshes advance while the
		// activity is hidden.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (handler != null) {
			handler.removeCallbacks(run);
		}
		videoView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (clicked) {
			videoView.start();
			clicked = false;
		}
		super.onResume();
		// Acts only when ads are disabled, and it resumes counting from the kept lastTimeValue.
		launchPubTimer();

		// The label restarts only if an ad countdown was in progress.
		if (handler != null && nbrestante != 0) {
			try {
				launchPubLabelTimer(currentReprisePubCounter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	Handler handler = new Handler();
	Runnable run = new Runnable() {

		@Override
		public void run() {
			if (pubTextView != null) {
				pubTextView.setVisibility(View.VISIBLE);

				// Reduces to currentReprisePubCounter*1000 minus the playback position. With 30 s
				// left and a position of 12000 ms, the result is 18000, so the label shows 18.
				nbrestante = fullDuration * 1000 - (((fullDuration * 1000) - (currentReprisePubCounter * 1000)) + videoView.getCurrentPosition());

				pubTextView.setVisibility(View.VISIBLE);
				pubTextView.setText(String.format(getString(R.string.label_pub), (((int) nbrestante) / 1000)));

				// At zero the label hides and seeking comes back, but the runnable keeps
				// rescheduling itself.
				if (nbrestante <= 0) {
					pubTextView.setVisibility(View.GONE);
					videoView.setMediaController(controller);
				}
			}
			handler.postDelayed(run, 1000);

		}
	};

	private void launchPubLabelTimer(long sec) {
		// A value of 0 means no ads remain, so no label is scheduled.
		if (sec != 0) {
			if (handler != null) {
				handler.removeCallbacks(run);
			}
			handler.postDelayed(run, 10);
		}
	}

	
	private void launchPubTimer() {
		if (!isPubEnabled) {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}

			timer = new Timer(false);
			timerTask = new TimerTask() {

				@Override
				public void run() {
					// Runs on the Timer's own thread, not the UI thread, and changes the shared
					// fields from there.
					lastTimeValue++;
					if (lastTimeValue > INTERVAL_PUB) {
						lastTimeValue = 0;
						isPubEnabled = true;
						timer.cancel();
						timer = null;
					}
				}
			};

			timer.schedule(timerTask, INTERVAL, INTERVAL);
		}
	}

	private boolean isPubValid(PubVideo pub) {
		Date today = new Date();
		long todaymilli = today.getTime();
		long pubdate = pub.getCreatedDate();

		long diff = todaymilli - pubdate;

		// Integer division drops partial days, so 30.9 days counts as 30 and stays valid. A
		// creation date in the future gives a negative count and is also valid.
		long countday = diff / (1000 * 60 * 60 * 24);
		return countday <= 30;
	}
}
