/*
 * Hosts one DetailFragment in connectDetailsMainView, built from an optional "arg_position" extra
 * or reused after recreation, and links it to the layout's bar fragment. The back view and the bar
 * icon both finish the activity. On rotation it moves the video view held in
 * ItemDetailConnectVideo's static fields: landscape moves it into fullScreenVideoDetail, any other
 * orientation moves it back.
 */
package fr.tf1.player.smartphone;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import fr.tf1.player.R;
import fr.tf1.player.fragments.DetailFragment;
import fr.tf1.player.fragments.smartphone.BarSphFragment;
import fr.tf1.player.widget.itemdetail.ItemDetailConnectVideo;

public class ConnectDetailsActivity extends FragmentActivity {

	private DetailFragment mDetailsFragment;
	/**
	 * Stays 0 when the intent has no "arg_position" extra; it only reaches a newly created
	 * fragment.
	 */
	int mPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connect_details);
		if (getIntent().hasExtra("arg_position")) {
			mPosition = getIntent().getExtras().getInt(
					"arg_position");
		}

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction trans = fm.beginTransaction();

		// After recreation the manager already holds the earlier fragment in this container, so it
		// is reused rather than stacked under a second one.
		boolean restored = fm.findFragmentById(R.id.connectDetailsMainView) instanceof DetailFragment;
		if (restored) {
			mDetailsFragment = (DetailFragment) fm.findFragmentById(R.id.connectDetailsMainView);
		} else {
			mDetailsFragment = new DetailFragment();
			Bundle args = new Bundle();
			args.putInt("arg_position", mPosition);
			mDetailsFragment.setArguments(args);
		}

		// Done on both paths, so a restored fragment is also linked to this layout's bar.
		mDetailsFragment.setBarSphFragment((BarSphFragment) getSupportFragmentManager().findFragmentById(R.id.barFragment));
		
		if (!restored) {
			trans.add(R.id.connectDetailsMainView, mDetailsFragment);
		}

		// With a restored fragment the transaction is empty; the commit still runs after saved
		// state without throwing.
		trans.commitAllowingStateLoss();

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		findViewById(R.id.barProgramIcon).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait, square and undefined orientations all take the minimize path.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			makeFullscreen();
		} else {
			makeMinimized();
		}
	}

	/**
	 * minimize activity
	 */
	public void makeMinimized() {
		if (ItemDetailConnectVideo.sParentFullScreen == null || ItemDetailConnectVideo.sChildFullScreen == null) {
			return;
		}
		// Returning when already home keeps addView off a view that still has a parent, which
		// would throw IllegalStateException.
		if (ItemDetailConnectVideo.sChildFullScreen.getParent() == ItemDetailConnectVideo.sParentFullScreen) {
			return;
		}
		((FrameLayout) findViewById(R.id.fullScreenVideoDetail)).removeView(ItemDetailConnectVideo.sChildFullScreen);
		ItemDetailConnectVideo.sParentFullScreen.addView(ItemDetailConnectVideo.sChildFullScreen, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	
	
	/**
	 * Fullscreen activity
	 */
	public void makeFullscreen() {
		if (ItemDetailConnectVideo.sParentFullScreen == null || ItemDetailConnectVideo.sChildFullScreen==null) {
			return;
		}
		// Mirrors makeMinimized: the view is detached from its parent first, since a view can have
		// only one parent.
		if (ItemDetailConnectVideo.sChildFullScreen.getParent() == findViewById(R.id.fullScreenVideoDetail)) {
			return;
		}
		ItemDetailConnectVideo.sParentFullScreen.removeView(ItemDetailConnectVideo.sChildFullScreen);
		((FrameLayout) findViewById(R.id.fullScreenVideoDetail)).addView(ItemDetailConnectVideo.sChildFullScreen, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

}
