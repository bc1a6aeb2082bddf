package fr.tf1.player.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.halfbit.pinnedsection.PinnedSectionListView;

import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.core.lib.datamodel.Category;
import fr.tf1.core.lib.datamodel.Item;
import fr.tf1.core.lib.datamodel.Items;
import fr.tf1.core.lib.datamodel.Showcase;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.Videos;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.adapters.OpeSpePinnedSectionAdapter;
import fr.tf1.player.utils.tasks.CurrentTimeSlotRefreshTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment qui affiche les categories (caroussels et rubriques) dans la page accueil tablette
 *
 */

public class TabletOpeSpeHomeFragment extends Fragment implements TF1RequestListener<Items> {

	private PinnedSectionListView mOpeSpeListView;
	private OpeSpePinnedSectionAdapter mListAdapter;
	// le contenu de la categorie a afficher
	private Category mDisplayedCategory;
	
	/**
	 * Starts empty, so the first header load at 571 sets the playing item.
	 */
	private String mCurrentPlayingItemID = "";

	
	private List<TimeSlot> mCurrentTimeSlots;
	
    private ArrayList<Showcase> mShowcases = new ArrayList<Showcase>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// layout for fragment
		View rootView = inflater.inflate(R.layout.fragment_opespe_home, container, false);
		
		// get the header ListView
		mOpeSpeListView = (PinnedSectionListView) rootView.findViewById(R.id.listViewCategoriesAndVideos);

		// The adapter starts with this fragment's showcase list.
		mListAdapter = new OpeSpePinnedSectionAdapter((GenericConnectActivity) getActivity(),mShowcases);
		mListAdapter.setCurrentPlayingItemID(mCurrentPlayingItemID);
		mOpeSpeListView.setAdapter(mListAdapter);
		
		// Applies any category or timeslots set before the view existed.
		updateView();
		
		return rootView;
	}

	/**
	 * update the showcase ListView
	 */
	protected void updateShowcasesView() {
		// display the IPTV showcases of the displayed category
		if(mDisplayedCategory != null && isAdded()) {
			Videos videos=mDisplayedCategory.getVideos();
			if(videos != null) {
				List<Showcase> showcases = videos.getIptv();
				mListAdapter.setShowcases(showcases);
			}
		}
	}
	
	/**
	 * update the time slots of the ListView
	 */
	protected void updateTimeSlotsView() {
		if(mListAdapter != null) {
			mListAdapter.setTimeSlots(mCurrentTimeSlots);
		}
	}

	/**
	 *  when we received the "mise en avant" items, we display them in the header
	 */
	protected void updateHeaderItems(Items items) {
		mListAdapter.setHeaderItems(items.getItems());
	}

	/**
	 *  load "mise en avant" items of the current category for the header
	 */
	protected void loadHeaderVideosAndPlaylists() {
		if(mDisplayedCategory != null) {
			try {
				// Any missing link in this chain throws; the catch below drops it silently, and no
				// header request is made.
				String callUrl =mDisplayedCategory.getVideos().getHomePremium().getLink().getHref() ;
				TF1NetworkFactory.getInstance(getActivity())
					.getTF1NetworkInstance()
					.getShowcaseItemsById(callUrl, this, "video,leanback");
			} catch (Throwable e) {}
		}
	}

    public void updateView(){
        updateTimeSlotsView();
        updateShowcasesView();
        loadHeaderVideosAndPlaylists();
    }
	/*
	 * SETTERS / GETTERS
	 */
	
	public void setCategory(Category category) {
		// Setting the same category again still refreshes the showcases and reloads the header.
		if(category != mDisplayedCategory) {
			mDisplayedCategory = category;
		}
		updateShowcasesView();
		loadHeaderVideosAndPlaylists();
	}
	
	public void setGTVTimeSlots(List<TimeSlot> timeSlots){
		
		// Always exactly three entries, padded with null: one timeslot gives [slot, null, null],
		// and a null list gives three nulls.
		mCurrentTimeSlots = new ArrayList<TimeSlot>();
		int sizeOfDisplayedItems = 3;
		for(int i = 0; i < sizeOfDisplayedItems; i++){
			if(timeSlots != null && i < timeSlots.size()){
				mCurrentTimeSlots.add(timeSlots.get(i));
			}else{
				mCurrentTimeSlots.add(null);
			}
		}
		updateTimeSlotsView();
	}


    public String getCurrentPlayingItemID() {
        return mListAdapter != null ? mListAdapter.getCurrentPlayingItemID() : mCurrentPlayingItemID;
    }

    public void setCurrentPlayingItemID(String currentPlayingItemID) {
        mCurrentPlayingItemID = currentPlayingItemID;
        if(mListAdapter != null) {
            mListAdapter.setCurrentPlayingItemID(mCurrentPlayingItemID);
        }
    }

	@Override
	public void onCachedDataRetrieved(Items items) {
		// mise en avant loaded: display the title and the linked video / playlist info for each item
		updateHeaderItems(items);
	}

	@Override
	public void onError(TF1Error error) {}

	@Override
	public void onSuccess(Items items, boolean fromCachedData) {
		// mise en avant loaded: display the title and the linked video / playlist info for each item
		updateHeaderItems(items);

		if(getActivity() != null && items != null && items.getItems() != null && !items.getItems().isEmpty()) {
			// we send playlist of the first Item to Home Activity to pass to the player or player fragment.
			Item myItem = items.getItems().get(0);
			String watId = null;
			// A video id is preferred over a leanback id, which is prefixed "playlist:". With
			// neither, a null id is propagated.
			if(myItem.getLink().getVideo()!= null) {
				watId = myItem.getLink().getVideo().getWatId();
			}else if(myItem.getLink().getLeanback()!= null) {
				watId = "playlist:"+myItem.getLink().getLeanback().getId();
			}
			
			TimeSlot timeslot = CurrentTimeSlotRefreshTask.getInstance().getCurrentTimeSlot();
			// A current timeslot whose program is on air overrides the item id with "L_TF1".
			if (timeslot!=null && timeslot.get_embedded()!=null && timeslot.get_embedded().getProgram()!=null && timeslot.get_embedded().getProgram().isOnAir()) {
				watId = "L_TF1";
			}
			((GenericConnectActivity) getActivity()).propagatePlaylist(watId);
			
			// Only the first load sets the playing item; later loads do not replace a choice
			// already made.
			if(TextUtils.isEmpty(mCurrentPlayingItemID)) {
				setCurrentPlayingItemID(watId);
			}

		}
		
	}
}
