/*
 * Shows a replay video in an embedded PlayerFragment, with program details, a logo, a banner and
 * share and close buttons. With no URL argument, the content shows at once and the logo and banner
 * come from the current time slot; with a URL, a TimeSlot is fetched first and the program name
 * and credits are shown, or the screen closes on error. Playback is started from onStart and again
 * on each player ready-state change while mStarted is true, which it is only between onStart and
 * onStop; startPlayer sets a source only when the player's ready state is 0.
 */
package fr.tf1.player.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import fr.obrerex.network.RequestListener;
import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.connect.network.TF1DataManager;
import fr.tf1.core.lib.CoreActivity;
import fr.tf1.core.lib.widget.TextViewAvantGarde;
import fr.tf1.player.Constants;
import fr.tf1.player.IPlayerActivity;
import fr.tf1.player.R;
import fr.tf1.player.WebviewActivity;
import fr.tf1.player.tablet.TabletMainActivity;
import fr.tf1.player.utils.tasks.CurrentTimeSlotRefreshTask;
import fr.tf1.player.views.utils.images.ImageId;
import fr.tf1.player.views.utils.images.ImageViewPager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.wat.playersdk.Player;
import tv.wat.playersdk.PlayerFragment;
import tv.wat.playersdk.SimplePlayerListener;

public class InstantReplayFragment extends Fragment {

	/**
	 * Optional argument keys: an empty URL selects the no-fetch mode, and the player ID, when
	 * present, must be a decimal long.
	 */
	public static final String EXTRA_INSTANT_URL = "fr.tf1.player.EXTRA_INSTANT_URL";
	public static final String EXTRA_INSTANT_PLAYERID = "fr.tf1.player.EXTRA_INSTANT_PLAYERID";

	private PlayerFragment mPlayer;

	private View mMainView;
	/**
	 * Gates the ready-state callback so playback is never started while the fragment is stopped.
	 */
	private boolean mStarted;
	private String mInstantUrl;
	private String mInstantPlayerID;
	private ImageViewPager mLogoView;
	private View mInstantReplayView;
	private ProgressBar mLoadingBar;
	private ImageViewPager mBanniereView;
	private TextViewAvantGarde mBuzzText;
	private TextViewAvantGarde mCreditText;
	private View mShareButton;
	private TextView mPlayerTitle;
	private View mCloseView;

	/**
	 * Covers a player that becomes ready after onStart: each ready-state change while started
	 * retries startPlayer.
	 */
	private SimplePlayerListener mPlayerListener = new SimplePlayerListener() {
		@Override
		public void onPlayerReadyStateChange(Player player) {
			if (mStarted) {
				startPlayer();
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Notify the activity that a detail video started
		if(getActivity() != null && getActivity() instanceof IPlayerActivity){
			((IPlayerActivity)getActivity()).onDetailVideoStarted();
		}
		
		
		mMainView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_instant_replay, null);
		// Setting a null listener still makes the root clickable, so touches stop at it and don't
		// reach views behind it.
		mMainView.setOnClickListener(null);
		mCloseView = mMainView.findViewById(R.id.close);
		// An IPlayerActivity is told no detail video plays any more; any other activity gets a
		// back press.
		mCloseView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Activity activity = getActivity();
				if(activity != null && activity instanceof IPlayerActivity){
					((IPlayerActivity)activity).onNoMoreDetailVideoPlayed();
				}else{
					getActivity().onBackPressed();
				}
			}
		});
		mLogoView = (ImageViewPager) mMainView.findViewById(R.id.logo);
		mBanniereView = (ImageViewPager) mMainView.findViewById(R.id.banir);
		mLoadingBar = (ProgressBar) mMainView.findViewById(R.id.progressBar);
		mInstantReplayView = mMainView.findViewById(R.id.instantReplayView);
		mBuzzText = (TextViewAvantGarde) mMainView.findViewById(R.id.buzz);
		mCreditText = (TextViewAvantGarde) mMainView.findViewById(R.id.creditText);
		mPlayerTitle = (TextView) mMainView.findViewById(R.id.select);

		// A new player fragment is made for each view, given the application name as both host and
		// adAppName, and put in R.id.player_instant; commitAllowingStateLoss avoids an exception
		// if the state is already saved.
		mPlayer = new PlayerFragment();
		String playerApplicationName = CoreActivity.getPlayerApplicationName(getActivity());
		mPlayer.setAttribute("host", playerApplicationName);
		mPlayer.setAttribute("adAppName", playerApplicationName);

		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.player_instant, mPlayer);
		transaction.commitAllowingStateLoss();
		mPlayer.setListener(mPlayerListener);

		mShareButton = mMainView.findViewById(R.id.item_footer_img_share);

		mInstantUrl = getArguments().getString(EXTRA_INSTANT_URL, null);
		mInstantPlayerID = getArguments().getString(EXTRA_INSTANT_PLAYERID, null);

		// No URL: the content shows now and the ads load from the current time slot. With a URL: a
		// loading bar is shown until displayCreationView runs.
		if (TextUtils.isEmpty(mInstantUrl)) {
			mLoadingBar.setVisibility(View.GONE);
			mCreditText.setVisibility(View.GONE);
			mInstantReplayView.setVisibility(View.VISIBLE);
			loadView();

		} else {
			// Start loading
			mLoadingBar.setVisibility(View.VISIBLE);
			mCreditText.setVisibility(View.VISIBLE);
			mInstantReplayView.setVisibility(View.GONE);
			loadInstantReplayFromWs();
		}

		if (getActivity() != null && getActivity() instanceof TabletMainActivity) {
			((TabletMainActivity) getActivity()).gonifyTwitter();
		}

		return mMainView;
	}

	/**
	 * Cached and fresh results both fill the view, with producer and credits joined as one string;
	 * if both arrive the view is filled twice. An error passes null, which closes the screen.
	 */
	private void loadInstantReplayFromWs() {
		Log.e("Debug", "mInstantUrl : " + mInstantUrl);
		Log.e("Debug", "mInstantPlayerID : " + mInstantPlayerID);
		new TF1DataManager(getActivity()).getWebservicesContent(mInstantUrl, TimeSlot.class, new RequestListener<TimeSlot>() {
			@Override
			public void onCachedDataRetrieved(TimeSlot data) {
				displayCreationView(data.get_embedded().getProgram().getName(), data.getProducer() + data.getCredits());
			}

			@Override
			public void onSuccess(TimeSlot result, boolean fromCache) {
				displayCreationView(result.get_embedded().getProgram().getName(), result.getProducer() + result.getCredits());
			}

			@Override
			public void onError(fr.obrerex.network.Error error) {
				displayCreationView(null, null);
			}
		});
	}

	/**
	 * Runs on the UI thread through runOnUiThread and does nothing if the fragment has no
	 * activity. A null name closes the screen: a back press on tablets, finish on phones.
	 */
	private void displayCreationView(final String name, final String text) {

		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (name != null) {
						initButtons();
						mLoadingBar.setVisibility(View.GONE);
						mCreditText.setVisibility(View.VISIBLE);
						mInstantReplayView.setVisibility(View.VISIBLE);
						mBuzzText.setText(name);
						mPlayerTitle.setText(getString(R.string.instant_replay_see_extrat));
						mCreditText.setText(text);
					} else {
						if (getResources().getBoolean(R.bool.isTablet)) {
							getActivity().onBackPressed();
						} else {
							getActivity().finish();
						}
					}
				}
			});
		}
	}

	/**
	 * Buttons are wired before the try, so they work even if the time slot is missing; any
	 * exception below is printed and leaves the images unloaded.
	 */
	private void loadView() {

		initButtons();

		try {

			final TimeSlot current = CurrentTimeSlotRefreshTask.getInstance().getCurrentTimeSlot();

			// The bearer is "wifi" only when the active network's type name is "WIFI"; no network
			// or any exception gives "3g".
			String type = "3g";
			try{
				  ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				  if (cm.getActiveNetworkInfo() == null) {
					  type = "3g";  
				  } else if (cm.getActiveNetworkInfo().getTypeName().equals("WIFI")) {
					  type = "wifi";
				  } else {
					  type = "3g";
				  }
			} catch (Exception e) {
			}

			// Fills the --BEARER-- and --NUMBER-- placeholders in the ad URL; NUMBER gets a fresh
			// random integer from 0 to 2000000000 for each URL. Example: on Wi-Fi,
			// "x?b=--BEARER--&n=--NUMBER--" becomes "x?b=wifi&n=" followed by the random number.
			fillImageView(mLogoView, current.get_embedded().getProgram().getOasTag().getInstantReplayLogo().replace("--BEARER--", type).replace("--NUMBER--", ""+Math.round(Math.random()*2000000000)));
			fillImageView(mBanniereView, current.get_embedded().getProgram().getOasTag().getInstantReplayBanner().replace("--BEARER--", type).replace("--NUMBER--", ""+Math.round(Math.random()*2000000000)));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Fetches the ad as text and takes the first src="…" as the image and the first href="…" as
	 * the click target, case-insensitively and stopping at the first closing quote. Example: <a
	 * href="h"><img src="i.png"></a> gives image "i.png" and click "h".
	 */
	private void fillImageView(final ImageViewPager imgview, String url) {

		AQuery aq = new AQuery(getActivity());

		// for image URL string
		aq.ajax(url, String.class, new AjaxCallback<String>() {

			@Override
			public void callback(String url, String html, AjaxStatus status) {

				// A failed request leaves the image view as it was.
				if (html == null) {
					return;
				}

				String regex = "src=\"(.*?)\"";
				String click = "";
				String img = "";
				Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
				Matcher matcher = pattern.matcher(html);

				if (matcher.find()) {
					img = matcher.group(1);
				}

				matcher = Pattern.compile("href=\"(.*?)\"", Pattern.CASE_INSENSITIVE).matcher(html);
				if (matcher.find()) {
					click = matcher.group(1);
				}

				// An empty.gif anywhere in the response clears both values, so the image gets an
				// empty id and no click.
				if (img.contains("empty.gif") || html.contains("empty.gif")) {
					img = "";
					click = "";
				}

				final String clickfinal = click;

				imgview.setImageId(new ImageId(img), true, -1);
				// The image is clickable only when a link was found; it then opens the link in
				// WebviewActivity.
				if (TextUtils.isEmpty(click)) {
					imgview.setOnClickListener(null);
				} else {
					imgview.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(getActivity(), WebviewActivity.class);
							intent.putExtra("EXTRA_URL", clickfinal);
							startActivity(intent);
						}
					});
				}

			}
		});
	}

	/**
	 * The back and bar-icon views exist only in some layouts, so each is checked before it
	 * finishes the activity. The share link comes from the player; a null link or a failure while
	 * sharing shows an error toast.
	 */
	private void initButtons() {
		if (mMainView.findViewById(R.id.back) != null) {
			mMainView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}

		if (mMainView.findViewById(R.id.barProgramIcon) != null) {
			mMainView.findViewById(R.id.barProgramIcon).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}

		if (mShareButton != null) {
			mShareButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					String url = mPlayer.getInstantReplaySharingURL();
					if (url != null) {
						TimeSlot current = CurrentTimeSlotRefreshTask.getInstance().getCurrentTimeSlot();
						try {
							Constants.shareIR(getActivity(), url, current.get_embedded().getProgram().getName());
						} catch (Exception e) {
							Toast.makeText(getActivity(), "Une erreur est survenue, veuillez réessayer plus tard. Merci.", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(getActivity(), "Une erreur est survenue, veuillez réessayer plus tard. Merci.", Toast.LENGTH_LONG).show();
					}
				}
			});
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (getActivity() != null && getActivity() instanceof TabletMainActivity) {
			((TabletMainActivity) getActivity()).makeVisibleTwitter();
		}

	}

	/**
	 * Without a player ID, the instant-replay source is used. With one, it is parsed as the start,
	 * and start + 30 is passed as the end. Example: ID "1000" gives setSource("L_TF1", 1000, 1030,
	 * true). A non-numeric ID makes parseLong throw.
	 */
	private void startPlayer() {
		if (mPlayer.getReadyState() == 0) {
			String watID = "L_TF1";
			if (mInstantPlayerID == null) {
				mPlayer.setInstantReplaySource(watID);
			} else {
				mPlayer.setSource(watID, Long.parseLong(mInstantPlayerID), Long.parseLong(mInstantPlayerID) + 30,true);
			}

		}

	}

	@Override
	public void onStart() {
		super.onStart();
		// The flag is set before the first attempt, so a player that is not ready yet can still
		// start from the ready-state callback.
		mStarted = true;
		startPlayer();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Clearing the flag stops ready-state changes from starting playback while the fragment is
		// stopped.
		mStarted = false;

	}

}
