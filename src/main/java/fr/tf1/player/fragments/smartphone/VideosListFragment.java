/*
 * Lists a programme's playlists (leanbacks) and videos under the quick-return bar and starts
 * playback when one is picked. onDataLoaded or onProgramCategoryLoaded supplies the category,
 * loadLeanbacks fetches the playlists, and onLeanbacksLoaded stores them and calls loadAllVideos,
 * which fetches the videos; each answer rebuilds the adapter through setListAdapter from whatever
 * is cached so far. The four s-fields are that cache: once a part is set it is not requested
 * again. Picks go through selectVideoOrPlaylist, which asks the host activity to play the item and
 * marks it in the adapter.
 */
package fr.tf1.player.fragments.smartphone;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import fr.tf1.connect.basetype.timeslot.Program;
import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.core.lib.datamodel.Category;
import fr.tf1.core.lib.datamodel.Leanback;
import fr.tf1.core.lib.datamodel.Leanbacks;
import fr.tf1.core.lib.datamodel.Link;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.datamodel.Videos;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.adapters.OpeSpeVideosSmartphoneAdapter;
import fr.tf1.player.smartphone.IProgramCategoryLoaded;
import fr.tf1.player.smartphone.IProgramDataLoaded;
import fr.tf1.player.smartphone.SmartphoneMainActivity;
import fr.tf1.player.utils.tasks.GetLeanbacksTask;
import fr.tf1.player.utils.tasks.ILeanbacksLoaded;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * Affichage de la liste des vidéos/playlists
 * 
 */
public class VideosListFragment extends QuickReturnFragment implements IProgramDataLoaded, ILeanbacksLoaded, IProgramCategoryLoaded {
	private OpeSpeVideosSmartphoneAdapter mVideosAdapter;
	/**
	 * This fragment's programme data: once set, later onDataLoaded calls rebuild the list from it
	 * and skip the network loads. A new fragment (another programme) loads its own.
	 */
	private TimeSlot sResult;
	/**
	 * Set from the host activity or onProgramCategoryLoaded; its links give the playlist and video
	 * URLs.
	 */
	private Category sProgramCategory;
	/**
	 * Null until the playlist answer arrives; while null and a category is known, onDataLoaded
	 * starts a load instead of only rebuilding.
	 */
	private Leanbacks sLeanbacks;
	/**
	 * Once set, loadAllVideos rebuilds from it instead of requesting again.
	 */
	private Videos sVideos;

	@Override
	public void onDataLoaded(final TimeSlot result, final boolean isTwitterEnable, final boolean isActiveOperationEnable) {
		// The activity posts this; it may come after the fragment is detached.
		if (getActivity() == null) {
			return;
		}
		super.onDataLoaded(result, isTwitterEnable, isActiveOperationEnable);
		sResult = result;
		// The host must be a SmartphoneMainActivity; its category replaces the stored one, and
		// when it is null the list is only rebuilt from the cache.
		sProgramCategory = ((SmartphoneMainActivity) getActivity()).getCategoryForProgramConnect();

		if (sLeanbacks == null && sProgramCategory != null) {
			loadLeanbacks();
		} else {
			setListAdapter();
		}

		// The click listener is replaced on every call; the positions it receives count the header
		// row.
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
				selectVideoOrPlaylist(position);

			}
		});
	}

	@Override
	protected void setListAdapter() {
		// Missing playlists or videos become empty lists, so the adapter is built even before any
		// answer.
		List<Leanback> leanbacks;

		if (sLeanbacks != null) {
			if (sLeanbacks.getLeanbacks() == null) {
				leanbacks = new ArrayList<Leanback>();
			} else {
				leanbacks = sLeanbacks.getLeanbacks();
			}
		} else {
			leanbacks = new ArrayList<Leanback>();
		}

		List<Video> videos;
		if (sVideos == null || sVideos.getVideos() == null) {
			videos = new ArrayList<Video>();
		} else {
			if (sVideos.getVideos() == null) {
				videos = new ArrayList<Video>();
			} else {
				videos = sVideos.getVideos();
			}
		}

		if (getActivity() != null) {
			changeProgressBarVisibility(View.GONE);
			final Object[] data = OpeSpeVideosSmartphoneAdapter.prepareDataForList(getActivity().getApplicationContext(), sResult, leanbacks,
					videos);
			// The old adapter's played-video index only decides auto-selection: if none was played
			// and the player is open, the first item is selected.
			String previousIndex = "";
			if (mVideosAdapter != null) {
				previousIndex = mVideosAdapter.getCurrentlyPlayedVideoIndex();
			}
			mVideosAdapter = new OpeSpeVideosSmartphoneAdapter(getActivity(), data);
			getListView().setAdapter(mVideosAdapter);
			if (SmartphoneMainActivity.playerOpen && TextUtils.isEmpty(previousIndex)) {
				selectFirstVideo();
			}
			reinitList();
		}

	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_program_videos;
	}

	/**
	 * Sélection du premier élément de la liste, sauf s'il s'agit d'une playlist
	 */
	public void selectFirstVideo() {
		if (mVideosAdapter != null && mVideosAdapter.getCount() > 0) {
			final Object item = mVideosAdapter.getItem(0);
			// A String first entry shifts the candidate list position from 1 to 2; the candidate
			// is checked at its adapter index, one less. A playlist or a missing item is never
			// auto-selected.
			if (item instanceof String) {
				Object item2 = getItemFromVideoAdapter(1);
				if (!(item2 instanceof Leanback)) {
					if (item2 != null) {
						selectVideoOrPlaylist(2);
					}
				}
			} else {
				Object item2 = getItemFromVideoAdapter(0);
				if (!(item2 instanceof Leanback)) {
					if (item2 != null) {
						selectVideoOrPlaylist(1);
					}
				}
			}
		}
	}

	/**
	 * Returns null when the adapter cannot give an item at index, since any exception is
	 * swallowed.
	 */
	private Object getItemFromVideoAdapter(int index) {
		Object item2 = null;
			try {
				item2 = mVideosAdapter.getItem(index);
			} catch (Exception e) {
			}
		return item2;
	}

	/**
	 * Selection dans la liste d'une vidéo ou d'une playlist
	 */
	public void selectVideoOrPlaylist(int position) {
		// List positions count the header row added by the parent, so one is subtracted: a tap on
		// the first row after the header, position 1, reads adapter item 0.
		position = position - 1;
	    Log.d("CDM", "Position: " + position);
		if (mVideosAdapter != null) {
			Object item = null;
			// id stays empty unless a video, a playlist with a "self" link, or a programme entry
			// is found.
			String id = "";
			try {
				item = mVideosAdapter.getItem(position);
				// selection d'une vidéo
				if (item instanceof Video) {
					final Video video = (Video) item;

					((GenericConnectActivity) getActivity()).selectVideo(video.getWatId(), false);
					id = video.getWatId();

				} // Selection d'une playlist
				else if (item instanceof Leanback) {	
					Link link;
					final Leanback leanback = (Leanback) item;
					link = leanback.getLinkWithIdentifier("self");

					if(link != null) {
						id = link.getHref();
					}

					((GenericConnectActivity) getActivity()).selectVideo(id, true);
				} else if (item instanceof Program) {
					((GenericConnectActivity) getActivity()).selectVideo("L_TF1", false);
					id = "L_TF1";
				}

			} catch (final Exception e) {
				e.printStackTrace();
			}
			// Playlists and String entries stop here; any other item, including none, scrolls the
			// list to the top, tells the activity the scroll is 0, and marks id as playing.
			if (item == null || !(item instanceof Leanback)) {
				if (item == null || !(item instanceof String)) {
					getListView().smoothScrollToPosition(0);
					((SmartphoneMainActivity) getActivity()).onScroll(0);
					mVideosAdapter.setCurrentlyPlayedVideo(id);
				}
			}
		}

	}

	/**
	 * chargement des playlists, puis de la liste de vidéos
	 */
	private void loadLeanbacks() {
		try {

			// With playlists already cached, only the videos are fetched.
			if (sLeanbacks != null) {
				loadAllVideos();
			} else {
				changeProgressBarVisibility(View.VISIBLE);
				final GetLeanbacksTask leanbacksTask = new GetLeanbacksTask();
				leanbacksTask.addListener(VideosListFragment.this);
				// The URL is read through the category's links; a missing link throws and is
				// caught below.
				final String callUrl = sProgramCategory.getVideos().getLeanbacks().getLink().getHref();
				Log.d("CDM", "Leanbacks url: " + callUrl);
				// The answer comes back through onLeanbacksLoaded.
				leanbacksTask.getLeanbacks(getActivity(), callUrl);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	private void changeProgressBarVisibility(final int visibility) {
		// Does nothing before the view exists or after it is gone.
		if (getView() != null) {
			getView().findViewById(R.id.mProgressBar).setVisibility(visibility);
		}
	}

	private void loadAllVideos() {
		// Cached videos are shown at once without a request.
		if (sVideos != null) {
			changeProgressBarVisibility(View.GONE);
			setListAdapter();
		} else {
			final String callUrl = sProgramCategory.getVideos().getAll().getLink().getHref();
			TF1NetworkFactory.getInstance(getActivity()).getTF1NetworkInstance()
					.getVideos(callUrl, new TF1RequestListener<Videos>() {

						@Override
						public void onSuccess(final Videos resultObject, final boolean isCache) {
							sVideos = resultObject;
							setListAdapter();
						}

						// On error the list is still rebuilt, with whatever playlists are cached
						// and no videos.
						@Override
						public void onError(final TF1Error error) {
							VideosListFragment.this.onError(error);
							setListAdapter();
						}

						// Cached and fresh results are handled alike, so one request may rebuild
						// the list twice.
						@Override
						public void onCachedDataRetrieved(final Videos resultObject) {
							sVideos = resultObject;
							setListAdapter();
						}
					}, (String[]) null);
		}

	}

	@Override
	public void onLeanbacksLoaded(final Leanbacks leanbacks) {
		// The answer may come after the fragment is detached.
		if (getActivity() == null) {
			return;
		}
		// Only when no playlists are stored yet and this answer has at least one, and the
		// programme is not known to be on air, is the first playlist's self link, prefixed with
		// "playlist:", handed to the activity without starting playback.
		if (sLeanbacks == null && leanbacks != null && leanbacks.getLeanbacks() != null && !leanbacks.getLeanbacks().isEmpty()) {
			if (sResult == null || sResult.get_embedded() == null || sResult.get_embedded().getProgram() == null
					|| !sResult.get_embedded().getProgram().isOnAir()) {
				final String finalId = "playlist:" + ((Leanback) leanbacks.getLeanbacks().get(0)).getLinkWithIdentifier("self").getHref();
				((GenericConnectActivity) getActivity()).propagatePlaylistWithoutLaunch(finalId);
			}
		}
		// Any answer, even an empty one, is stored; the list is rebuilt with the playlists at
		// once, then the videos are requested or taken from the cache.
		sLeanbacks = leanbacks;
		setListAdapter();
		loadAllVideos();
	}

	@Override
	public void onError(final TF1Error error) {
		if (error != null) {
			Log.d("CDM", "Error: " + error.getErrorMessage());
		}
		// Hides the progress bar whether or not an error object is given.
		changeProgressBarVisibility(View.GONE);
	}

	@Override
	public void onProgramCategoryLoaded(final Category category) {
		// Only the first category is kept; later ones are ignored while this fragment's one is set.
		if (category != null && sProgramCategory == null) {
			sProgramCategory = category;
			// loadLeanbacks needs the category just stored to build its URL.
			loadLeanbacks();
		}

	}

}
