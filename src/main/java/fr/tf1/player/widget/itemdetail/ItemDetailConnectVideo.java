/*
 * Shows one video item in the detail overlay and, on a tap, embeds a player fragment in it.
 * success() fills the layout from a VideoTimeline and hands it to build() in the base class. A
 * click on the player area gives the placeholder view the id taken from position, so
 * initializePlayer() can replace it with a PlayerWatFragment. pauseView() and
 * onDetachedFromWindow() remove that fragment and restore the placeholder id. On phones, an
 * OrientationEventListener and the player's fullscreen button switch the activity between portrait
 * and landscape; on tablets, fullscreen moves the player view into a separate frame of the
 * activity.
 */
package fr.tf1.player.widget.itemdetail;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.video_timeline.MediaInfos;
import fr.tf1.connect.basetype.video_timeline.VideoTimeline;
import fr.tf1.core.lib.CoreActivity;
import fr.tf1.core.lib.utils.SendTag;
import fr.tf1.player.Constants;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.IPlayerActivity;
import fr.tf1.player.R;
import fr.tf1.player.fragments.PlayerWatFragment;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.views.utils.images.ImageViewSync;

import obrerex.lib.utils.ObrerexLog;

import tv.wat.playersdk.Player;
import tv.wat.playersdk.SimplePlayerListener;

public class ItemDetailConnectVideo extends ItemDetailConnectWidget {


	/**
	 * Content inflated in success() and passed to build(); the player placeholder is looked up in
	 * it by id.
	 */
	private View mView;
	/**
	 * Player placed in the container whose id is position; non-null only between
	 * initializePlayer() and its removal in pauseView() or onDetachedFromWindow().
	 */
	private PlayerWatFragment mPlayerFragment;

	public ItemDetailConnectVideo(Context context) {
		super(context);

	}

	/**
	 * The player container and the parent it came from while the player is shown. They are shared
	 * statically and cleared whenever the fragment is removed or the activity finishes.
	 */
	public static View sChildFullScreen = null;
	public static RelativeLayout sParentFullScreen = null;
	/**
	 * Last loaded item, also read by initializePlayer() and sendTag().
	 */
	private VideoTimeline data;
	/**
	 * Set when sendXiti() runs before any data has arrived, so that success() sends the tag once
	 * the data is in and then clears the flag.
	 */
	private boolean sendtag = false;

	@Override
	protected void success(AbstractTF1DataModel data) {

		this.data = (VideoTimeline) data;

		try {

			mView = LayoutInflater.from(getContext())
					.inflate(R.layout.widget_item_detail_connect_video, null);
			final VideoTimeline videoTimeline = (VideoTimeline) data;

			// Phones start the detail locked to sensor portrait. This needs activity to be set
			// already; otherwise the exception is caught below and the rest of the layout is not
			// filled.
			if (!getContext().getResources().getBoolean(R.bool.isTablet)) {
				changeOrientationToPortrait();
			}


			View playerClick = mView.findViewById(R.id.viewTabletPlayer);
			if (playerClick!=null && videoTimeline.getMediaInfos() != null) {
				playerClick.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (activity==null || mView==null) {
							return;
						}

						// Gives the placeholder the id position so the fragment transaction in
						// initializePlayer() targets this item's container; teardown renames it
						// back to playerinternal.
						mView.findViewById(R.id.playerinternal).setId(position);
						mView.findViewById(position).setVisibility(View.VISIBLE);

						if (!getContext().getResources()
								.getBoolean(R.bool.isTablet)) {

							// On phones, record the container and its parent, and let the sensor
							// drive orientation while the video plays.
							sChildFullScreen = mView.findViewById(position);
							sParentFullScreen = ((RelativeLayout) mView
									.findViewById(R.id.viewTabletPlayer));

							manageSmartphoneOrientation(true);
						}

						initializePlayer();
					}
				});
			}

			applyText(mView, R.id.videoTitle, videoTimeline.getTitle());

			ImageViewSync image = ((ImageViewSync) mView
					.findViewById(R.id.videoPlayer));
			image.setImageId(videoTimeline.getPictureUrl().getBig(),R.drawable.waiting_cache);

			applyText(mView, R.id.videoDescp, videoTimeline.getDescription());

			String time = Constants.getTime(videoTimeline
					.getPublishedAtTimestamp());

			build(time, videoTimeline.getShareLink(),
					videoTimeline.getTitle(), mView);

			// Sends the tag that sendXiti() deferred, now that data is set.
			if (sendtag) {
				sendtag = false;
				sendTag(this.data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void cache(AbstractTF1DataModel data) {
	}

	@Override
	protected void sendXiti() {

		if (this.data != null) {
			sendTag(this.data);
		} else {
			// xiti trigger is called before the data is loaded
			sendtag = true;
		}

	}

	private void sendTag(VideoTimeline article) {

		// A missing xiti object or field throws NullPointerException here; it is logged and the
		// tag is skipped.
		try {
			SendTag.SendTag(
					getContext(),
					article.getXiti().getXtpage(),
					article.getXiti().getXtn2(),
					GenericConnectActivity.getTypeOfConnect().equals(
							TypeConnect.CONNECT));

		} catch (NullPointerException e) {
			ObrerexLog.e("error", "tag xiti isnt present");
		}

	}

	@Override
	protected void onDetachedFromWindow() {

		// When the activity is finishing, the static references are cleared, the sensor listener is
		// disabled, and the player fragment is left in place.
		if (activity != null && activity.isFinishing()) {
			sChildFullScreen = null;
			sParentFullScreen = null;
			if (mOrientationEventListener != null) {
				mOrientationEventListener.disable();
			}

		} else if (activity != null && mPlayerFragment != null) {
			// Not finishing: the fragment is removed synchronously, so the placeholder is free
			// again before its id is reset to playerinternal and a later click can find it.
			FragmentTransaction trans = activity.getSupportFragmentManager()
					.beginTransaction();
			trans.remove(mPlayerFragment);
			trans.commitAllowingStateLoss();
			activity.getSupportFragmentManager().executePendingTransactions();
			View playerHolder = mView.findViewById(position);
			if (playerHolder != null) {
				playerHolder.setId(R.id.playerinternal);
			}
			mPlayerFragment = null;

			sChildFullScreen = null;
			sParentFullScreen = null;
			// Phones return to the fixed portrait lock, with the sensor listener disabled.
			if (activity!=null && !getContext().getResources().getBoolean(R.bool.isTablet)) {
				manageSmartphoneOrientation(false);
			}
		}

		super.onDetachedFromWindow();
	}

	@Override
	protected void pauseView() {
		// Same teardown as a non-finishing detach, but the player is reset first. Nothing happens
		// unless the container still carries the id position.
		if (activity != null && mPlayerFragment != null && mView.findViewById(position)!=null) {
			FragmentTransaction trans = activity.getSupportFragmentManager()
					.beginTransaction();

			mPlayerFragment.reset();
			trans.remove(mPlayerFragment);

			trans.commitAllowingStateLoss();
			activity.getSupportFragmentManager().executePendingTransactions();

			mView.findViewById(position).setId(R.id.playerinternal);
			mPlayerFragment = null;

			sChildFullScreen = null;
			sParentFullScreen = null;

			if (!getContext().getResources().getBoolean(R.bool.isTablet)) {
				manageSmartphoneOrientation(false);
			}
		}
	}

	/**
	 * Tablet fullscreen: moves the player container out of the item layout into the activity's
	 * fullScreenVideoDetail frame, filling it, and records both views in the static fields. Does
	 * nothing without a player.
	 */
	protected void detachAndFullScreenOnTablet() {
		if (mPlayerFragment != null) {
			sChildFullScreen = mView.findViewById(position);
			sParentFullScreen = ((RelativeLayout) mView
					.findViewById(R.id.viewTabletPlayer));
			sParentFullScreen.removeView(sChildFullScreen);

			((FrameLayout) activity.findViewById(R.id.fullScreenVideoDetail))
					.addView(sChildFullScreen, new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * true hands orientation to the sensor listener and unlocks the activity; false disables the
	 * listener and locks portrait. Skipped when the activity is absent or finishing.
	 */
	private void manageSmartphoneOrientation(boolean requestNoOrientation) {

		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (requestNoOrientation) {

				bindOrientationManager();
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
		else {

			if (mOrientationEventListener != null) {
				mOrientationEventListener.disable();
			}

			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

	}

	/**
	 * Builds a PlayerWatFragment for the media of data and swaps it into the container with id
	 * position. Nothing happens when the item has no media info. The transaction is committed
	 * allowing state loss and is not executed at once.
	 */
	private void initializePlayer() {

		MediaInfos infos = data.getMediaInfos();

		if (infos != null) {

			FragmentTransaction trans = activity.getSupportFragmentManager()
					.beginTransaction();
			mPlayerFragment = new PlayerWatFragment();
			mPlayerFragment
					.setApplicationName(CoreActivity.getPlayerApplicationName(getContext()));

			if (activity!=null && activity instanceof IPlayerActivity) {
				((IPlayerActivity) activity).onDetailVideoStarted();
			}

			String watid = data.getMediaInfos().getWatId();

			// Items without a WAT id fall back to this fixed id.
			if (watid == null) {
				watid = "L_TF1";
			}
			mPlayerFragment.setAutoplay(true);


			mPlayerFragment.setFullScreenEnabled(true);

			// With timestamps, the source is limited to the start to end range.
			if (infos.hasTimeStamps()) {

				mPlayerFragment.setSource(watid, infos.getStartTimestamp(),
						infos.getEndTimestamp());
			} else {

				mPlayerFragment.setSource(watid);
			}

			mPlayerFragment.setListener(new SimplePlayerListener() {

				// Tablet fullscreen state, toggled on each fullscreen change of this player: the
				// first change moves the player into the fullscreen frame, the second goes back
				// through the activity.
				private boolean fullscreen;

				@Override
				public void onPlayerEnded(Player player) {
					if (!getContext().getResources().getBoolean(R.bool.isTablet)) {
						onReduceClicked();
					}
					super.onPlayerEnded(player);
				}

				@Override
				public void onPlayerFullscreenChange(Player player) {
					super.onPlayerFullscreenChange(player);
					if (getContext().getResources().getBoolean(
							R.bool.isTablet)) {
						if (!fullscreen) {
							fullscreen = true;
							detachAndFullScreenOnTablet();

						} else {
							fullscreen = false;
							activity.onBackPressed();
						}
					} else {

						// On phones, the button swaps orientation based on the current one.
						if (mIsInPortrait) {
							onIncreaseClicked();
						} else {
							onReduceClicked();
						}
					}

				}
			});

			// Targets the id given to the placeholder in the click handler; before that rename, no
			// view carries it.
			trans.replace(position, mPlayerFragment);
			trans.commitAllowingStateLoss();
		}
	}

	private OrientationEventListener mOrientationEventListener;

	/**
	 * Cleared after a button forces landscape, as allowRotationPortrait is after it forces
	 * portrait, so the sensor does not undo the choice. Example: after onIncreaseClicked() a
	 * reading of 10 degrees leaves landscape in place; only after a reading in 225..314 sets the
	 * flag true again will a later portrait reading switch back.
	 */
	private boolean allowRotationLandscape = true;

	private boolean allowRotationPortrait = true;

	protected boolean mIsInPortrait;

	private boolean isFullscreen;


	private void onIncreaseClicked() {
		changeOrientationToLandscape(false);
		allowRotationLandscape = false;
	}

	private void onReduceClicked() {
		changeOrientationToPortrait();
		allowRotationPortrait = false;
	}

	/**
	 * The fixed request picks the side; the sensor-landscape request that follows is the one left
	 * in effect.
	 */
	private void changeOrientationToLandscape(boolean reverse) {

		if (!reverse) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}

		mIsInPortrait = false;
		setPlayerToLandscapeFullScreen();
	}

	private void changeOrientationToPortrait() {

		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

		mIsInPortrait = true;
		setPlayerToPortrait();
	}

	private void bindOrientationManager() {

		mIsInPortrait = true;
		// Each hand-over to the sensor creates a new listener that replaces any earlier one.
		mOrientationEventListener = new OrientationEventListener(activity) {

			@Override
			public void onOrientationChanged(int orientation) {

				// -1 is the unknown reading, reported for example when the device lies flat.
				if (orientation == -1) {
					return;
				}
				// Readings map to bands: 315..359 and 0..44 upright, 45..134 the reverse landscape
				// request, 135..224 treated like portrait, 225..314 landscape. A switch happens
				// only when the current mode differs and its allow flag is set.
				if (orientation >= 315 || orientation < 45) { // portrait

					if (!mIsInPortrait && allowRotationLandscape) {
						changeOrientationToPortrait();
					}
					allowRotationPortrait = true;

				} else if (orientation >= 45 && orientation < 135) {// reverse
																	// landscape

					if (mIsInPortrait && allowRotationPortrait) {
						changeOrientationToLandscape(true);
					}
					allowRotationLandscape = true;

				} else if (orientation >= 135 && orientation < 225) { // reverse
																		// portrait

					if (!mIsInPortrait && allowRotationLandscape) {
						changeOrientationToPortrait();
					}
					allowRotationPortrait = true;

				} else if (orientation >= 225 && orientation < 315) { // landscape

					if (mIsInPortrait && allowRotationPortrait) {
						changeOrientationToLandscape(false);
					}
					allowRotationLandscape = true;
				}
			}
		};

		// Enabled only where the device can report orientation; otherwise the sensor never rotates
		// the screen.
		if (mOrientationEventListener.canDetectOrientation()) {
			mOrientationEventListener.enable();
		}
	}

	private void setPlayerToLandscapeFullScreen() {
	}

	private void setPlayerToPortrait() {
	}

}
