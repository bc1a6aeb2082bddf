/*
 * Lists a program mini-site's videos. Once the skin arrives through loadMiniSiteHabillage, the
 * navigation bar is built and the inherited loadDatas is started. The loadList and
 * loadNoDataInPage hooks fill the page either way, each putting a banner header above the list,
 * hiding the spinner and showing the list. When the intent carries a media id containing
 * "leanback", a playlist player is opened after the list is shown.
 */
package fr.tf1.videoplayer.smartphone.activity.minisite;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import fr.tf1.core.lib.CoreMiniSiteVideoPageActivity;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.pub.Banniere;
import fr.tf1.core.lib.widget.ETF1_ListViewAdapterDataError;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.player.fragments.PlayerWatFragment;
import fr.tf1.videoplayer.smartphone.ConstantePub;
import fr.tf1.videoplayer.smartphone.NavigationBarMiniSite;

import java.util.List;

public class SmartPhoneMiniSiteVideosPageActivity extends CoreMiniSiteVideoPageActivity {

	/**
	 * Kept so onResume can refresh the rows when the page comes back to the front.
	 */
	MiniSiteCategoryVideoAdapter adapter;
	boolean mIsFromProgram = false;
	private String mMediaId = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mini_site_video);
		findViewById(R.id.loading_spinner).setVisibility(View.VISIBLE);

		// Only the presence of this extra is recorded, not its value.
		mIsFromProgram = getIntent().hasExtra("EXTRA_FROM_PROGRAM");
		if (getIntent().hasExtra("EXTRA_MEDIA_ID")) {
			// Media id from the extras; proceedMedia checks it once the list is loaded.
			mMediaId = getIntent().getStringExtra("EXTRA_MEDIA_ID");
		}
	}

	@Override
	protected void reloadHabillage(Skin skin) {
		NavigationBarMiniSite navigationBar = (NavigationBarMiniSite) findViewById(R.id.navigationBarMiniSite);
		navigationBar.reloadHabillage(skin);
	}

	@Override
	protected void loadMiniSiteHabillage(final Skin skin) {
		Log.e("Debug", "loadMiniSiteHabillage detail");
		super.loadMiniSiteHabillage(skin);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				NavigationBarMiniSite navigationBar = (NavigationBarMiniSite) findViewById(R.id.navigationBarMiniSite);
				navigationBar.buildView(SmartPhoneMiniSiteVideosPageActivity.this, skin, programmeid, programName,
						null);
				// Data loading starts only once the skin has arrived and the bar is built.
				loadDatas();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the rows from the existing adapter data each time the page resumes.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	private void displayNoDataPage() {
		// Runs on the UI thread: a banner header plus the error adapter replace the spinner with
		// an empty-state list.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ListView listView = (ListView) SmartPhoneMiniSiteVideosPageActivity.this.findViewById(R.id.list);
				Banniere banniere = new Banniere(SmartPhoneMiniSiteVideosPageActivity.this);
				banniere.buildView(ConstantePub.MINI_SITE_VIDEO_EMPTY + programName,
						SmartPhoneMiniSiteVideosPageActivity.this, ConstantePub.BANNIERE);
				LinearLayout linear = new LinearLayout(SmartPhoneMiniSiteVideosPageActivity.this);
				linear.addView(banniere);
				listView.addHeaderView(linear);
				listView.setAdapter(new ETF1_ListViewAdapterDataError(SmartPhoneMiniSiteVideosPageActivity.this));
				SmartPhoneMiniSiteVideosPageActivity.this.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	protected void loadList(List<Video> videolist) {
		// A null list leaves the page unchanged, with the spinner still visible.
		if (videolist != null) {
			ListView listView = (ListView) findViewById(R.id.list);
			Banniere banniere = new Banniere(this);
			// Same banner id rule as the detail page: the program name is appended unless
			// Activate_SFRPub is exactly "TRUE".
			banniere.buildView(ConstantePub.MINI_SITE_VIDEO_EMPTY + ((getString(R.string.Activate_SFRPub).equals("TRUE")) ? "" : programName),
					this, ConstantePub.BANNIERE);

			LinearLayout linear = new LinearLayout(this);
			linear.setOrientation(LinearLayout.VERTICAL);
			linear.addView(banniere);
			// Below the banner sits a full-width image showing the background_up_direct drawable.
			ImageView im = new ImageView(this);
			im.setBackgroundResource(R.drawable.background_up_direct);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			linear.addView(im, params);

			listView.addHeaderView(linear);
			adapter = new MiniSiteCategoryVideoAdapter(this, MiniSiteCategoryVideoAdapter.prepareObjects(this, videolist),
					mDatahabillage, programmeid, programName);
			listView.setAdapter(adapter);
			findViewById(R.id.loading_spinner).setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// Runs only after the list is visible, and only on the non-null path.
			proceedMedia();
		}
	}

	@Override
	protected void loadNoDataInPage() {
		displayNoDataPage();
	}

	/**
	 * Only a media id containing "leanback" is played: it gets a "playlist:" prefix if missing, so
	 * "leanback42" becomes "playlist:leanback42", and a playlist player fragment is created for
	 * it. Any other id, or none, does nothing.
	 */
	private void proceedMedia() {
		String media = null;
		if (mMediaId != null && mMediaId.contains("leanback")) {
			media = mMediaId;
			if (!media.startsWith("playlist:")) {
				media = "playlist:" + media;
			}
		}

		if (media != null && media.startsWith("playlist:")) {
			PlayerWatFragment.createPlayerFragmentForPlaylist(media, SmartPhoneMiniSiteVideosPageActivity.this);
		}
	}
}
