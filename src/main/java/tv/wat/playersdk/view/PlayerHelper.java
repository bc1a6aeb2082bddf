/*
 * Drives a MediaPlayer that renders onto a TappableSurfaceView's SurfaceHolder, coordinating the
 * surface lifecycle, asynchronous preparation and play requests. setSource loads a URL at once
 * when the surface is available; otherwise it stores the URL for surfaceChanged to load. play()
 * starts a prepared player or sets waitingPlay, which endOfPrepared honours. onVideoStarted is
 * sent only once a nonzero video size is known, through playRequested and onVideoSizeChanged.
 * Destroying the surface pauses playback, and surfaceCreated resumes it. Gestures and player
 * events are forwarded to a PlayerHelperListener; start() registers for taps, and stop() or
 * release() free the player.
 */
package tv.wat.playersdk.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import tv.wat.playersdk.utils.DeviceInformation;

public class PlayerHelper implements SurfaceHolder.Callback,
		TappableSurfaceView.TapListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
		MediaPlayer.OnVideoSizeChangedListener,
		MediaPlayer.OnSeekCompleteListener {

	/**
	 * Turns an info code into its constant name for logging; any unmatched code yields "Unknown
	 * info " followed by the number.
	 */
	public static String infoString(int what) {
		String stateMess;
		switch (what) {
		case MediaPlayer.MEDIA_INFO_UNKNOWN:
			stateMess = "MEDIA_INFO_UNKNOWN";
			break;
		case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
			stateMess = "MEDIA_INFO_BAD_INTERLEAVING";
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			stateMess = "MEDIA_INFO_BUFFERING_END";
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			stateMess = "MEDIA_INFO_BUFFERING_START";
			break;
		case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
			stateMess = "MEDIA_INFO_METADATA_UPDATE";
			break;
		case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
			stateMess = "MEDIA_INFO_NOT_SEEKABLE";
			break;
		case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
			stateMess = "MEDIA_INFO_SUBTITLE_TIMED_OUT";
			break;
		case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
			stateMess = "MEDIA_INFO_UNSUPPORTED_SUBTITLE";
			break;
		case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
			stateMess = "MEDIA_INFO_VIDEO_RENDERING_START";
			break;
		case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
			stateMess = "MEDIA_INFO_VIDEO_TRACK_LAGGING";
			break;
		default:
			stateMess = "Unknown info " + what;
		}
		return stateMess;
	}

	/**
	 * Turns an error code into its constant name for logging, with the same numeric fallback.
	 */
	public static String errorString(int what) {
		String errorMess;
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
			errorMess = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
			break;
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			errorMess = "MEDIA_ERROR_SERVER_DIED";
			break;
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			errorMess = "MEDIA_ERROR_UNKNOWN";
			break;
		case MediaPlayer.MEDIA_ERROR_IO:
			errorMess = "MEDIA_ERROR_IO";
			break;
		case MediaPlayer.MEDIA_ERROR_MALFORMED:
			errorMess = "MEDIA_ERROR_MALFORMED";
			break;
		case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
			errorMess = "MEDIA_ERROR_UNSUPPORTED";
			break;
		default:
			errorMess = "Unknown Error " + what;
		}
		return errorMess;
	}

	/**
	 * Receives gestures from the surface and events from the player. The onError result is what
	 * this class returns to MediaPlayer.
	 */
	public interface PlayerHelperListener {
		public void onTapped();

		public void onVideoStarted();

		public void onVideoComplete();

		public void onBuffered(int percent);

		public void onSwipeLeft();

		public void onSwipeRight();

		public void onZoomedIn();

		public void onZoomedOut();

		public boolean onError(int what, int extra);

		/**
		 * Called when MediaPlayer signals about information from the framework.
		 * This can be buffering events, subtitle events, warnings about
		 * interleaving and metadata detection.
		 * 
		 * @param what
		 *            the warning or informational event of interest, one of
		 *            {MEDIA_INFO_UNKNOWN, MEDIA_INFO_VIDEO_TRACK_LAGGING,
		 *            MEDIA_INFO_BUFFERING_START, MEDIA_INFO_BUFFERING_END,
		 *            MEDIA_INFO_BAD_INTERLEAVING, MEDIA_INFO_NOT_SEEKABLE,
		 *            MEDIA_INFO_METADATA_UPDATE}
		 * @param extra
		 *            an extra code, specific to the info
		 */
		public void onInfo(int what, int extra);

		/**
		 * Called when the player is prepared.
		 */
		public void onPrepared();

		/**
		 * Called to indicate the completion of a seek operation.
		 */
		public void onSeekComplete();
	}

	/**
	 * Negative seek positions mean no initial seek, and setSource(url) passes -1.0 for that.
	 */
	public static final int NO_SEEK = -1;

	private final static int LOG_LEVEL = Log.VERBOSE;

	private static final int LOG_LEVEL_LOCAL = LOG_LEVEL;
	private final PlayerHelperListener listener;
	private static final String LOG_TAG = PlayerHelper.class.getSimpleName();

	/**
	 * URL loaded into the live player; it is cleared whenever that player is released.
	 */
	private String currentURL;
	/**
	 * URL held until a surface exists; surfaceChanged loads it.
	 */
	private String waitingURL;
	private SurfaceHolder holder;
	private MediaPlayer player;
	private boolean autoPlay;
	private final TappableSurfaceView surface;
	private boolean surfaceAvailable;
	/**
	 * True when playback should start as soon as preparation ends; setSource resets it to
	 * autoPlay.
	 */
	private boolean waitingPlay;
	private boolean prepared;
	/**
	 * Playback has started but onVideoStarted is held until onVideoSizeChanged reports a nonzero
	 * size.
	 */
	private boolean playRequested;
	private boolean hasVideoSize;
	private boolean surfaceWasDestroyed;
	/**
	 * Set when the surface was destroyed mid-playback, so surfaceCreated restarts the player.
	 */
	private boolean playerWasPlayingWhenSurfaceDisappeared;
	/**
	 * Set by pause(), so the next play() resumes without seeking and reports the start at once.
	 */
	private boolean paused;
	private boolean replayOnError;
	/**
	 * Start position in seconds, consumed by the first start after preparation; a negative value
	 * means none.
	 */
	private double initialSeekPosition;
	private boolean tapListenerAdded;
	/**
	 * Marks a seek issued internally, so onSeekComplete doesn't forward it to the listener.
	 */
	private boolean seekingAfterPrepared;

	/**
	 * Registering as holder callback lets surface events drive loading; tap events wait until
	 * start().
	 */
	public PlayerHelper(final TappableSurfaceView surface,
			PlayerHelperListener listener) {

		this.surface = surface;
		this.listener = listener;
		this.holder = surface.getHolder();

		this.holder.setFormat(PixelFormat.TRANSPARENT);
		this.holder.addCallback(this);
	}

	public boolean isAutoPlay() {
		return autoPlay;
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	public boolean isReplayOnError() {
		return replayOnError;
	}

	public void setReplayOnError(boolean replayOnError) {
		this.replayOnError = replayOnError;

	}

	@Override
	public void onTap(MotionEvent e) {
		Log.v(LOG_TAG, "onTap() Player surface was tapped");

		if (listener != null) {
			listener.onTapped();
		}
	}

	public boolean isPrepared() {
		return prepared;
	}

	@Override
	public void onSwipeLeft() {
		if (listener != null) {
			listener.onSwipeLeft();
		}
	}

	@Override
	public void onSwipeRight() {
		if (listener != null) {
			listener.onSwipeRight();
		}
	}

	@Override
	public void onZoomIn() {
		if (listener != null) {
			listener.onZoomedIn();
		}
	}

	@Override
	public void onZoomOut() {
		if (listener != null) {
			listener.onZoomedOut();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.v(LOG_TAG,
				String.format("surfaceChanged(): %dx%d", width, height));

		// A URL deferred by setSource is loaded here, together with the initial seek position
		// saved with it, and a play() asked for it meanwhile.
		surfaceAvailable = true;
		if (waitingURL != null) {
			// setSource resets waitingPlay to autoPlay, so a pending play request is saved and
			// restored around the call.
			boolean play = waitingPlay;
			setSource(waitingURL, initialSeekPosition);
			waitingPlay = play;
		}

	}

	/**
	 * Undoes surfaceDestroyed: reattaches the display to the new surface and restarts a player
	 * that was paused there.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.v(LOG_TAG, "surfaceCreated(): " + surfaceWasDestroyed + " "
				+ playerWasPlayingWhenSurfaceDisappeared + " " + player);

		if (surfaceWasDestroyed) {
			surfaceWasDestroyed = false;

			if (player != null) {
				player.setDisplay(holder);
			}
		}

		if (playerWasPlayingWhenSurfaceDisappeared) {
			playerWasPlayingWhenSurfaceDisappeared = false;

			if (player != null) {
				Log.v(LOG_TAG,
						"surfaceCreated(): Actually starting player");

				player.start();
			}
		}

	}

	/**
	 * Pauses and detaches a playing player so it never renders to a surface that is gone, and
	 * remembers to resume.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.v(LOG_TAG, "surfaceDestroyed()");

		surfaceAvailable = false;
		surfaceWasDestroyed = true;

		if ((player != null) && player.isPlaying()) {
			playerWasPlayingWhenSurfaceDisappeared = true;
			player.pause();
			player.setDisplay(null);
			player.setSurface(null);
		} else {
			playerWasPlayingWhenSurfaceDisappeared = false;
		}
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		Log.v(LOG_TAG,
				"onInfo(): " + infoString(what) + ", extra " + extra);

		if (listener != null) {
			listener.onInfo(what, extra);
		}
		// Returning false tells MediaPlayer the info was not consumed.
		return false;
	}

	public void replay() {
		// Set after setSource, which resets it to autoPlay.
		setSource(currentURL);
		waitingPlay = true;
	}

	/**
	 * A listener, when present, decides alone. Without one, only an unknown error with an IO extra
	 * is retried, and only when replayOnError is set. Returning false makes MediaPlayer call
	 * onCompletion, which releases the player.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.w(LOG_TAG,
				"onError(): " + errorString(what) + ", extra " + extra);

		if (listener != null) {
			return listener.onError(what, extra);
		} else {
			if ((what == MediaPlayer.MEDIA_ERROR_UNKNOWN)
					&& (extra == MediaPlayer.MEDIA_ERROR_IO)) {
				if (replayOnError) {
					replay();

					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		Log.d(LOG_TAG, "onBufferingUpdate(): " + percent);

		if (listener != null) {
			listener.onBuffered(percent);
		}
	}

	/**
	 * If play was requested before preparation finished, playback starts here, at the initial
	 * position if one was set. onVideoStarted is held back until a nonzero video size arrives;
	 * otherwise the listener receives onPrepared.
	 */
	private void endOfPrepared() {
		prepared = true;

		if (waitingPlay) {
			Log.v(LOG_TAG, "onPrepared() Was waiting to play, starting");

			waitingPlay = false;

			if (hasVideoSize) {
				if (listener != null) {
					listener.onVideoStarted();
				}
			} else {
				playRequested = true;
			}

			// The initial position is used as in play(), its seek kept from the listener.
			if (initialSeekPosition >= 0.0d) {
				seekingAfterPrepared = true;
				// seekTo takes milliseconds, so an initial position of 12.5 s becomes 12500,
				// truncated to int.
				player.seekTo((int) (initialSeekPosition * 1000.0d));
				initialSeekPosition = -1.0d;
			}

			player.start();
		} else {
			if (listener != null) {
				listener.onPrepared();
			}
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Dimensions and duration are read only for the log line.
		int width = player.getVideoWidth();
		int height = player.getVideoHeight();

		Log.v(LOG_TAG,
				String.format("onPrepared(): %dx%d, duration %d", width,
						height, player.getDuration()));

		endOfPrepared();
	}

	/**
	 * The player is fully released, so the next setSource builds a new one, and clearing
	 * currentURL makes getURL fall back to any waiting URL.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.v(LOG_TAG, "onCompletion()");

		if (player != null) {
			player.setDisplay(null);
			player.stop();
			player.reset();
			player.release();
			player = null;
		}

		currentURL = null;

		if (listener != null) {
			listener.onVideoComplete();
		}
	}

	/**
	 * currentURL counts only while a player exists; otherwise the URL still waiting for a surface
	 * is returned.
	 */
	public String getURL() {
		String result = null;

		if (player != null) {
			result = currentURL;
		}

		if ((result == null) && (waitingURL != null)) {
			result = waitingURL;
		}

		return result;
	}

	public boolean isPlaying() {
		return (player != null) && (getURL() != null) && player.isPlaying();
	}

	public void setSource(String url) {
		setSource(url, -1.0d);
	}

	@SuppressWarnings("deprecation")
	public void setSource(String url, double initialSeekPosition) {
		// Stays null until a data source has been set on a player.
		currentURL = null;

		Context context = surface.getContext().getApplicationContext();

		Log.d(LOG_TAG, "setSource(): playing URL " + url);

		prepared = false;
		paused = false;
		waitingPlay = autoPlay;
		this.initialSeekPosition = initialSeekPosition;

		// No surface yet: only the URL is stored; the start position and waitingPlay were stored
		// above, for surfaceChanged to replay.
		if (!surfaceAvailable) {
			Log.d(LOG_TAG, "setSource(): Surface not yet ready. Waiting...");
			this.waitingURL = url;
		} else {
			try {
				waitingURL = null;

				if (player == null) {
					Log.v(LOG_TAG, "setSource() Creating new Media Player");

					// A null URL with no player creates nothing, and the block below is skipped.
					if (url != null) {
						player = new MediaPlayer();
					}
				} else {
					Log.v(LOG_TAG, "setSource() Releasing Media Player");

					boolean currentlyPlaying = player.isPlaying();
					player.stop();
					player.reset();

					// Except on devices whose manufacturer name is "HTC", the old player is
					// released and the same URL is loaded into a fresh one by the recursive call.
					if (!"HTC".equals(DeviceInformation.get(context)
							.getManufacturerName())) {
						player.release();
						player = null;

						surface.setVisibility(View.GONE);
						// The old player is released and the URL loaded into a new one at once:
						// hiding and showing the surface in one call does not recreate it, so no
						// surfaceChanged would come to load a waiting URL.
						setSource(url, initialSeekPosition);
						surface.setVisibility(View.VISIBLE);

						// Listeners see the old video end when switching sources during playback.
						if (currentlyPlaying) {
							Log.v(LOG_TAG,
									"setSource() As we are playing, we send a video complete signal");
							if (listener != null) {
								listener.onVideoComplete();
							}
						}

						return;
					} else {
						// On HTC devices the reset player is kept and given the new data source in
						// place.
						try {
							player.setDataSource(context, Uri.parse(url));
						} catch (Exception ex) {
							Log.w(LOG_TAG,
									"setSource() Exception while recycling player",
									ex);
						}
						currentURL = url;

						player.setDisplay(holder);
						player.setScreenOnWhilePlaying(true);

						this.hasVideoSize = false;
						player.prepareAsync();
					}
				}

				// Callbacks are wired before prepareAsync; preparation then ends in onPrepared,
				// which calls endOfPrepared.
				if (url != null) {
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);

					player.setOnPreparedListener(this);
					player.setOnErrorListener(this);
					player.setOnBufferingUpdateListener(this);
					player.setOnCompletionListener(this);
					player.setOnVideoSizeChangedListener(this);
					player.setOnInfoListener(this);
					player.setDataSource(context, Uri.parse(url));
					player.setOnSeekCompleteListener(this);

					currentURL = url;

					player.setDisplay(holder);
					player.setScreenOnWhilePlaying(true);

					this.hasVideoSize = false;
					player.prepareAsync();
				}
			} catch (Throwable t) {
				Log.e(LOG_TAG, "setSource(): Exception in media prep", t);
			}
		}
	}

	public void play() {
		Log.v(LOG_TAG, "play() ");

		if (isPlaying()) {
			Log.v(LOG_TAG, "play() Already playing.");

			return;
		}

		// Without a URL nothing happens; before preparation the request is stored as waitingPlay
		// for endOfPrepared.
		if (getURL() != null) {
			if (prepared) {
				Log.v(LOG_TAG, "play() Starting actually");

				// The first start uses the initial position. A fresh start without one seeks to
				// 100 ms. A resume after pause does not seek. Both seeks are flagged internal, so
				// they are hidden from the listener.
				if (initialSeekPosition >= 0.0d) {
					Log.v(LOG_TAG, "play() Seeking after prepared to "
							+ initialSeekPosition);

					seekingAfterPrepared = true;
					player.seekTo((int) (initialSeekPosition * 1000.0d));
					initialSeekPosition = -1.0d;
				} else if (!paused) {
					Log.v(LOG_TAG, "play() Doing false seek");

					seekingAfterPrepared = true;
					player.seekTo(100);
					initialSeekPosition = -1.0d;
				}

				player.start();

				// After a resume the video size is already known, so the start is reported at
				// once; a fresh start without a size yet waits for onVideoSizeChanged.
				if (paused) {
					paused = false;
					if (listener != null) {
						listener.onVideoStarted();
					}
				} else if (hasVideoSize) {
					if (listener != null) {
						listener.onVideoStarted();
					}
				} else {
					playRequested = true;
				}
			} else {
				Log.v(LOG_TAG, "play() Waiting for video to be prepared");

				waitingPlay = true;
			}
		} else {
			Log.v(LOG_TAG, "play() No URL set");
		}
	}

	/**
	 * Only an actually playing player is paused, so paused never gets set for a stopped or
	 * unprepared one.
	 */
	public void pause() {
		if (isPlaying()) {
			paused = true;
			player.pause();
		}
	}

	/**
	 * Seek the video position
	 * 
	 * @param seconds
	 *            the target position in seconds
	 */
	public void seek(double seconds) {
		if ((player != null) && prepared) {
			Log.v(LOG_TAG, "seek() Seeking to " + seconds);

			player.seekTo((int) (1000.0d * seconds));
		} else {
			Log.v(LOG_TAG, "seek() Player not available !");
		}
	}

	/**
	 * Returns 0.0 until prepared; otherwise milliseconds divided by 1000, so 2500 becomes 2.5.
	 */
	public double getPosition() {
		double result = 0.0d;

		if ((player != null) && prepared) {
			result = player.getCurrentPosition() / 1000.0d;
		} else {
			Log.v(LOG_TAG, "getPosition() Player is null or not prepared");
		}

		return result;
	}

	public double getDuration() {
		double result = 0.0d;

		if ((player != null) && prepared) {
			int duration = player.getDuration();

			// MediaPlayer reports -1 when no duration is available; that is kept as -1.0 instead
			// of becoming -0.001.
			if (duration == -1) {
				result = -1.0d;
			} else {
				result = duration / 1000.0d;
			}
		}

		return result;
	}

	/**
	 * The flag keeps the surface from receiving duplicate registrations.
	 */
	private void addTapListener() {
		if (!tapListenerAdded) {
			if (surface != null) {
				surface.addTapListener(this);
			}

			tapListenerAdded = true;
		}
	}

	private void removeTapListener() {
		if (tapListenerAdded) {
			if (surface != null) {
				surface.removeTapListener(this);
			}

			tapListenerAdded = false;
		}
	}

	/**
	 * Only enables tap forwarding; playback is driven by setSource and play().
	 */
	public void start() {
		addTapListener();
	}

	/**
	 * Unlike release(), this hides the surface and does nothing when no player exists, which also
	 * leaves the tap listener registered.
	 */
	public void stop() {
		if (player != null) {
			player.setDisplay(null);
			player.stop();
			player.reset();
			player.release();
			player = null;
			currentURL = null;

			Log.v(LOG_TAG, "stop() Hiding surface");

			surface.setVisibility(View.GONE);
			removeTapListener();
		}
	}

	public void release() {
		Log.v(LOG_TAG, "release() ");

		if (player != null) {
			player.setDisplay(null);
			player.stop();
			player.reset();
			player.release();
			player = null;
			currentURL = null;
		}

		removeTapListener();
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		Log.v(LOG_TAG,
				String.format(
						"onVideoSizeChanged(): dimensions %dx%d, duration %d",
						width, height, player.getDuration()));

		// Zero sizes are ignored. A real size sets the view's content size and the holder's buffer
		// size, and delivers any onVideoStarted held back by playRequested.
		if ((width != 0) && (height != 0)) {
			surface.setContetSize(width, height);
			holder.setFixedSize(width, height);
			hasVideoSize = true;

			if (playRequested) {
				playRequested = false;

				if (listener != null) {
					listener.onVideoStarted();
				}
			}
		}
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		Log.v(LOG_TAG, "onSeekComplete() ");

		// Internal seeks from play() or endOfPrepared are consumed here; only seeks made through
		// seek() reach the listener.
		if (seekingAfterPrepared) {
			seekingAfterPrepared = false;

			Log.v(LOG_TAG,
					"onSeekComplete() Seeking is finished after prepared. Let's move");
		} else {
			if (listener != null) {
				listener.onSeekComplete();
			}
		}
	}
}
