/*
 * Base page for a program's mini-site. On the first resume it resolves the program id from the
 * extras or from the data URI; for a link it fills in the missing extras from the program feed.
 * load() then reads the skin, hands it to loadMiniSiteHabillage for subclasses, and may fetch the
 * program again to refresh the skin. The favourite helpers update the global
 * NavigationController.hasFavoris and the static needtorefresh flag, and that flag makes the next
 * resumed page restart itself with the same extras.
 */
package fr.tf1.core.lib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import fr.tf1.core.lib.datamodel.Program;
import fr.tf1.core.lib.datamodel.Programs;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.Videos;
import fr.tf1.core.lib.favoris.FavorisManager;
import fr.tf1.core.lib.favoris.FavorisResponseListener;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;
import fr.tf1.core.lib.utils.SydeZaTask;
import fr.tf1.core.lib.utils.NavigationController;

import obrerex.lib.utils.ObrerexLog;

/**
 * Activité permettant d'afficher une page mini-site
 *
 */
public class CoreMiniSitePageActivity extends CoreActivity {

	public static final String PROGSLIDESID = "PROGSLIDESID";
	public static final String PROG_NAME = "TheProgramName";
	public static final String PROGID = "PROGID";
	public static final String EXTRA_SKIN = "EXTRA_SKIN";
	public static final String EXTRA_MEDIA_ID = "EXTRA_MEDIA_ID";
	/**
	 * When this extra is true, load() fetches the program from the address under EXTRA_URL to
	 * refresh the skin.
	 */
	public static final String EXTRA_CACHE = "cache";
	public static final String EXTRA_URL = "utlprogram";

	protected String programName;
	protected long programmeid;

	/**
	 * Raised in onCreate and lowered on the first onResume, so the program is resolved once per
	 * instance, not on every resume.
	 */
	private boolean needtogetprogramid = false;

	/**
	 * Static, so all mini-site pages share it; a successful favourite change raises it.
	 */
	public static boolean needtorefresh = false;

	/**
	 * Skin from the extras, replaced by the fetched one when a fresh copy arrives.
	 */
	protected Skin mDatahabillage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		needtogetprogramid = true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (needtogetprogramid) {
			needtogetprogramid = false;
			this.getProgramId();
		}
		// Restart: the same class is started with the same extras and this instance finishes, so
		// the new page loads from scratch.
		if (needtorefresh) {
			ObrerexLog.e("tag", "message refresh");
			needtorefresh = false;
			Intent intent = new Intent(this, this.getClass());
			Bundle b = getIntent().getExtras();
			if (b != null) {
				intent.putExtras(b);
			}
			startActivity(intent);

			finish();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch is handed to SydeZaTask before normal dispatch, including touches the
		// views consume.
		SydeZaTask.getInstance().dispachTouch(ev);

		return super.dispatchTouchEvent(ev);
	}

	
	private void getProgramName() {
		programName = getIntent().getStringExtra(PROG_NAME);

		load();

	}

	private void getProgramId() {

		// -1 means no id. The fallback reads the first path segment of the data URI, for example
		// segment "42" gives 42. A non-numeric segment or an empty path gives no id.
		programmeid = getIntent().getLongExtra(PROGID, -1);
		if (programmeid == -1) {
			Uri uri = getIntent().getData();
			if (uri != null) {
				try {
					// parseInt also rejects values beyond int range: segment "3000000000" throws
					// NumberFormatException and gives -1.
					programmeid = Integer.parseInt(uri.getPathSegments()
							.get(0));
				} catch (NumberFormatException e) {
					programmeid = -1;
				} catch (IndexOutOfBoundsException e) {
					programmeid = -1;
				}
				// Only a link id goes through the feed lookup; an id from the extras goes straight
				// to getProgramName.
				if (programmeid != -1) {
					loadProgramOfLink();
					return;
				}
			}
		}
		if (programmeid != -1) {
			getProgramName();
		} else {
			ObrerexLog.e("CoreMiniSite", "can not load programId");
		}
	}

	/**
	 * A link names the program by its id only: its name, skin and videos addresses, which the
	 * extras give otherwise, are taken from the programs feed.
	 */
	private void loadProgramOfLink() {
		TF1NetworkFactory.getInstance(this).getTF1NetworkInstance()
				.getPrograms(new TF1RequestListener<Programs>() {

					public void onSuccess(Programs result, boolean fromCache) {
						// With no matching id the extras stay as they were; getProgramName runs
						// after success and after error. With duplicate ids the last match wins.
						for (Program program : result.getPrograms()) {
							if (program.getId() == programmeid) {
								getIntent().putExtra(PROG_NAME, program.getTitle());
								getIntent().putExtra(EXTRA_SKIN, program.getSkin());
								// its videos and leanbacks addresses, "" where it has none, as the
								// menu gives them
								Videos videos = program.getVideos();
								getIntent().putExtra(CoreMiniSiteVideoPageActivity.EXTRA_VIDEO_URLS,
										videos != null && videos.getAll() != null && videos.getAll().getLink() != null
												? videos.getAll().getLink().getHref() : "");
								getIntent().putExtra(CoreMiniSiteVideoPageActivity.EXTRA_LEANBACKS_VIDEO_URLS,
										videos != null && videos.getLeanbacks() != null && videos.getLeanbacks().getLink() != null
												? videos.getLeanbacks().getLink().getHref() : "");
							}
						}
						getProgramName();
					}

					public void onError(TF1Error error) {
						getProgramName();
					}

					public void onCachedDataRetrieved(Programs result) {
					}
				});
	}

	private void load() {

		// The skin may be null when the extra is absent; it is passed on as is.
		mDatahabillage = (Skin) getIntent().getSerializableExtra(EXTRA_SKIN);
		loadMiniSiteHabillage(mDatahabillage);

		if (getIntent().getBooleanExtra(EXTRA_CACHE, false)) {
			TF1NetworkFactory
					.getInstance(this)
					.getTF1NetworkInstance()
					.getProgram(getIntent().getStringExtra(EXTRA_URL),
							new TF1RequestListener<Program>() {
								
								public void onSuccess(Program result,
										boolean fromCache) {
									// Only a network copy replaces the skin; a failure inside,
									// such as a null result, is ignored and the old skin kept.
									if (!fromCache) {
										try {
											reloadHabillage(result.getSkin());
											mDatahabillage = result.getSkin();
										} catch (Exception e) {
										}
									}

								}
								
								public void onError(TF1Error error) {
								}
								
								public void onCachedDataRetrieved(Program result) {									
								}
							});
		}

	}

	/**
	 * Hook for subclasses to redraw with a refreshed skin; the default does nothing.
	 */
	protected void reloadHabillage(Skin skin) {
		// nothing to do
	}

	/**
	 * CoreMiniSiteNotifPageActivity calls this first, so the global flag holds the stored state
	 * for programmeid before it reads it.
	 */
	protected void loadMiniSiteHabillage(final Skin data) {
		// check favoris;
		NavigationController.hasFavoris = FavorisManager.isFavorite(this, programmeid);
	}
	
	public ETF1_CoreUIUtils createNavigation(){
		return null;
	}

	/**
	 * The result is handled on the UI thread. On success the page is marked for refresh and the
	 * global flag set; fAction runs either way before the toast, and forceToFinish closes the page
	 * even on failure.
	 */
	protected void addAsFavorite(final boolean forceToFinish,
			final IFavoriteAction fAction) {
		FavorisManager.addFavoris(CoreMiniSitePageActivity.this, programmeid,
				"", new FavorisResponseListener() {
					
					public void onFinishAction(final boolean success) {
						runOnUiThread(new Runnable() {
							
							public void run() {
								String display = getString(R.string.favoris_add_no_success);
								if (success) {
									display = getString(R.string.favoris_add_success);
									needtorefresh = true;
									NavigationController.hasFavoris = true;
								}
								if (fAction!=null) {
									fAction.onFavoriteActionOver();
								}
								Toast.makeText(CoreMiniSitePageActivity.this,
										display, Toast.LENGTH_LONG).show();
								if (forceToFinish) {
									finish();
								}

							}
						});
					}
				});
	}

	/**
	 * Mirror of addAsFavorite: on success it clears the global flag and marks pages for refresh;
	 * the callback, toast and optional finish follow the same order.
	 */
	protected void removeFromFavorite(final boolean forceToFinish,
			final IFavoriteAction fAction) {
		FavorisManager.deleteFavrois(CoreMiniSitePageActivity.this, programmeid,
				new FavorisResponseListener() {
					
					public void onFinishAction(final boolean success) {
						runOnUiThread(new Runnable() {
							
							public void run() {
								String display = getString(R.string.favoris_remove_no_success);
								if (success) {
									display = getString(R.string.favoris_remove_success);
									needtorefresh = true;
									NavigationController.hasFavoris = false;
								}
								
								if (fAction!=null) {
									fAction.onFavoriteActionOver();
								}
								
								Toast.makeText(CoreMiniSitePageActivity.this,
										display, Toast.LENGTH_LONG).show();
								if (forceToFinish) {
									finish();
								}
							}
						});
					}
				});
	}
	
	/**
	 * Called after an add or remove finishes, whether or not it succeeded, before the toast.
	 */
	public abstract interface IFavoriteAction {

		public abstract void onFavoriteActionOver();
	}
}
