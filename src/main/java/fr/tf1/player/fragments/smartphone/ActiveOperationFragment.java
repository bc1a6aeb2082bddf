/*
 * Tab page that shows the image of the program's active operation. The host calls onDataLoaded,
 * which stores the link URL, the image URL and whether login is needed. Tapping the image calls
 * launchDetail, which opens the URL in WebviewActivity. If login is needed and the token is fully
 * expired, it opens CoreOauthActivity instead and sets needToLoad, so onResume can open the detail
 * after the user comes back.
 */
package fr.tf1.player.fragments.smartphone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.tf1.connect.basetype.timeslot.ActiveOperation;
import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.core.lib.ChangeLog;
import fr.tf1.core.lib.CoreOauthActivity;
import fr.tf1.core.lib.oauth.OAuthUtils;
import fr.tf1.player.R;
import fr.tf1.player.WebviewActivity;
import fr.tf1.player.fragments.WebviewFragment;
import fr.tf1.player.smartphone.IProgramDataLoaded;
import fr.tf1.player.smartphone.IScrollListener;
import fr.tf1.player.smartphone.ITabListener;
import fr.tf1.player.smartphone.SmartphoneProgramsMainActivity;
import fr.tf1.player.views.utils.images.ImageViewSync;
import fr.tf1.player.widget.ScrollViewListenable;
import fr.tf1.player.widget.TabBar;

public class ActiveOperationFragment extends Fragment implements IProgramDataLoaded{

	private ImageViewSync mImage;
	/**
	 * Stays null until onDataLoaded receives a non-empty operation URL, and launchDetail does
	 * nothing until then.
	 */
	private String url;
	private TabBar mTabBar;
	private String urlImage;
	/**
	 * Set when the user is sent to log in, and cleared on the next onResume whatever the outcome,
	 * so the retry happens at most once.
	 */
	private boolean needToLoad;
	private boolean needToLogin;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_fifth_coach, null);

		ScrollViewListenable svList = ((ScrollViewListenable) view .findViewById(R.id.scroll));
		// The host activity must implement IScrollListener and ITabListener, or these casts throw
		// ClassCastException.
		svList.setActivity((IScrollListener) getActivity());

		mTabBar = ((TabBar)view.findViewById(R.id.sticky));
		// FRAGMENT_POSITION defaults to 0 when absent.
		mTabBar.setSelectedTab(getArguments().getInt("FRAGMENT_POSITION"));
		mTabBar.setListener((ITabListener) getActivity());

		mImage = ((ImageViewSync) view.findViewById(R.id.imagefitfh)) ;
		mImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				launchDetail();
			}
		});

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Back from the login screen: open the detail if the token is now usable, otherwise just
		// redraw the image.
		if(needToLoad && needToLogin ){
			needToLoad = false;
			if( !OAuthUtils.getInstance().isTokenCompletelyExpired(getActivity()) ){
				launchDetail();
			} else {
				mImage.setImageId(urlImage,R.drawable.waiting_portrait);
			}
		}else {
			// urlImage is still null before the first onDataLoaded.
			mImage.setImageId(urlImage,R.drawable.waiting_portrait);
		}
	}

	@Override
	public void onDataLoaded(TimeSlot result, boolean isTwitterEnable, boolean isActiveOperationEnable) {
		try {
			// Any null link in this chain, including a null result, throws and falls back to not
			// needing login.
			needToLogin = result.get_embedded().getProgram().getActiveOperation().isNeedsLogin();
		} catch (Exception e) {
			needToLogin = false;
		}
		
		try {
			mTabBar.setTabItem(isTwitterEnable, isActiveOperationEnable, isProgramActivity());
			// State is only stored when the URL is non-empty. Otherwise the title is cleared and
			// any earlier url is kept. An exception part-way through, such as a null picture URL,
			// is only logged, which can leave url set without an image.
			if (result != null
					&& result.get_embedded() != null
					&& result.get_embedded().getProgram() != null
					&& result.get_embedded().getProgram().getActiveOperation() != null
					&& !TextUtils.isEmpty(result.get_embedded().getProgram().getActiveOperation().getUrl())) {
				ActiveOperation tmp = result.get_embedded().getProgram().getActiveOperation();
				url = tmp.getUrl();
				urlImage = tmp.getPictureUrl().getPreview();
				mImage.setImageId(urlImage,R.drawable.waiting_portrait);
				mTabBar.setActiveOperationTitle(tmp.getLabel());
			} else {
				mTabBar.setActiveOperationTitle("");
			}
		} catch (Exception e) {
			Log.d("Player", "Failed to get a non-empty URL for active operation");
		}
	}

	public void launchDetail() {

		// Login is only forced when the operation asks for it and the token has fully expired.
		if( needToLogin && OAuthUtils.getInstance().isTokenCompletelyExpired(getActivity()) ){
			Intent intent = new Intent(getActivity(), CoreOauthActivity.class);
			intent.putExtra("function", "ops");
			startActivity(intent);
			needToLoad = true;
		} else {
			if (url != null) {
				Intent intent = new Intent(getActivity(), WebviewActivity.class);
				// The query separator depends on what is already there. A URL without "?" becomes
				// url + "?version=V&position=BIG", and one with "?" gets
				// "&version=V&position=BIG".
				intent.putExtra(WebviewFragment.EXTRA_URL, url + ((url.contains("?") ? "&" : "?"))
						+ "version=" + new ChangeLog(getActivity()).getThisVersion() + "&position=BIG");
				startActivity(intent);
			}
		}
	}

	private boolean isProgramActivity() {
		return (getActivity() instanceof SmartphoneProgramsMainActivity);
	}

}
