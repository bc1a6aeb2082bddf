/*
 * Extends the platform VideoView so that each call to start or pause also notifies one optional
 * listener, after the superclass has handled the call.
 */
package fr.tf1.core.lib.hlsdownload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that tells a listener when playback starts or pauses.
 */
public class CustomVideoView extends VideoView {

	public interface PlayPauseListener {
		void onPlay();

		void onPause();
	}

	/**
	 * At most one listener is held; setting another replaces it.
	 */
	private PlayPauseListener mListener;

	public CustomVideoView(Context context) {
		super(context);
	}

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** null removes the listener. */
	public void setPlayPauseListener(PlayPauseListener listener) {
		mListener = listener;
	}

	@Override
	public void start() {
		// The listener runs after super.start on every call, without any check that playback
		// actually began, so onPlay can fire before the video is playing.
		super.start();
		if (mListener != null)
			mListener.onPlay();
	}

	@Override
	public void pause() {
		super.pause();
		if (mListener != null)
			mListener.onPause();
	}

}
