/*
 * Shows the replay entries of the Category passed in the arguments as a list, under a header that
 * holds an ad banner and a decorative image. The banner is built once the fragment first becomes
 * menu-visible, which happens when it is the selected page of a pager. If visibility comes before
 * the view exists, onCreateView builds the banner. Otherwise setMenuVisibility builds it at once.
 * The bannerShown flag records this and is cleared when the view is destroyed.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import fr.tf1.core.lib.datamodel.Category;
import fr.tf1.core.lib.pub.Banniere;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.ConstantePub;

public class SmartphoneReplayGenderFragment extends Fragment {
	public static final String ARG_REPLAY_LIST = "replay_list";

	private ListView mListView;
	private ProgressBar mProgressBar;
	private Category replay;
	private boolean bannerShown;
	private Banniere banniere;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_program_grilletv_item_fragment, null);

		mListView = (ListView)v.findViewById(R.id.list);  
		mProgressBar = (ProgressBar)v.findViewById(R.id.loading_spinner);
		// The fragment must be created with arguments that hold a Category under ARG_REPLAY_LIST,
		// because getArguments() is used directly here.
		replay = (Category)getArguments().getSerializable(ARG_REPLAY_LIST); 
		banniere = new Banniere(getActivity());
		if (bannerShown) {
			addBanniere();
		}
		LinearLayout linear = new LinearLayout(getActivity());
		linear.setOrientation(LinearLayout.VERTICAL);
		// The banner joins the header with a zero width and height.
		linear.addView(banniere, new LinearLayout.LayoutParams(0,0));
		ImageView im = new ImageView(getActivity());

		im.setBackgroundResource(R.drawable.background_up_direct);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		linear.addView(im, params);
		// The header is added before setAdapter because older platform versions reject
		// addHeaderView once an adapter is set.
		mListView.addHeaderView(linear);  

		mListView.setAdapter(new ReplayListAdapter(getActivity(), replay));
		// The int -1 has all ARGB bits set, so the background is opaque white.
		mListView.setBackgroundColor(-1);

		mProgressBar.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);

		return v;
	}

	@Override
	public void setMenuVisibility(final boolean visible) {
		super.setMenuVisibility(visible);
		if (visible && !bannerShown) {
			bannerShown = true;
			if (banniere != null) {
				addBanniere();
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the flag means a recreated view waits for visibility again before it builds its
		// banner.
		bannerShown = false;
	}

	private void addBanniere() {
		banniere.buildView(ConstantePub.REPLAY_GENRE_PAGE, getActivity(), ConstantePub.BANNIERE);
	}

}
