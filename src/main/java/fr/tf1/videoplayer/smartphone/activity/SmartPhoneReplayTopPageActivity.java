/*
 * Fragment that lists top videos ranked by popularity. The flow matches the novelty ranking:
 * inflate, show the spinner, request with "program", then build a banner-and-image header over a
 * `PopularityListAdapter`. Errors show a banner-only header with an error adapter. The differences
 * are the tag, the banner placement constant and the adapter class.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.Videos;
import fr.tf1.core.lib.fragment.CoreFragment;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.pub.Banniere;
import fr.tf1.core.lib.widget.ETF1_ListViewAdapterDataError;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.ConstantePub;

public class SmartPhoneReplayTopPageActivity extends CoreFragment {

    private View view;
    private static final int ITEM_LIMIT = 25;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the popularity-ranking tag string the base fragment uses for this page.
        tagXiti = getString(R.string.TagReplayPopClassement);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_replay_programmesbytop, null);
        loadDataTop();
        return this.view;
    }

    private void loadDataTop() {
    	
    	// On affiche le loader
    	view.findViewById(R.id.loading_spinner).setVisibility(View.VISIBLE);
    	// The content area keeps its space but stays hidden until the request answers.
    	view.findViewById(R.id.replaycontent).setVisibility(View.INVISIBLE);
    	
    	loadDataPopularity();

    }


    private void loadDataPopularity() {
        
        // The callback updates views directly, without a `getActivity()` check or a UI-thread
        // post.
        TF1NetworkFactory.getInstance(getActivity()).getTF1NetworkInstance().getTopVideos(new TF1RequestListener<Videos>() {
            @Override
            public void onSuccess(Videos videos, boolean fromCache) {
            
            	Log.e("Debug", "onSuccess "+fromCache);
                view.findViewById(R.id.loading_spinner).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.replaycontent).setVisibility(View.VISIBLE);

                ListView l = (ListView) view.findViewById(R.id.list);
                Banniere banniere = new Banniere(getActivity());
                banniere.buildView(ConstantePub.REPLAY_TOP_PAGE, getActivity(),ConstantePub.BANNIERE);
                LinearLayout linear = new LinearLayout(getActivity());
                // Vertical orientation stacks the banner above the decorative image in one header.
                linear.setOrientation(LinearLayout.VERTICAL);
                linear.addView(banniere);
                ImageView im = new ImageView(getActivity());
                im.setBackgroundResource(R.drawable.background_up_direct);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                linear.addView(im,params);
                // The header must be added before `setAdapter` on older `ListView` versions.
                l.addHeaderView(linear);
                // The transparent selector hides row highlighting on touch.
                l.setSelector(R.drawable.transparent);
                // The adapter receives the whole `Videos` result. What it shows from it is decided
                // inside `PopularityListAdapter`.
                l.setAdapter(new PopularityListAdapter(getActivity(), videos));
            }

            @Override
            public void onError(TF1Error error) {
                displayNoDataPage();
            }

			@Override
			public void onCachedDataRetrieved(Videos cachedData) {
				
			}
        }, "program"
        );
    }


    private void displayNoDataPage() {

        // A late error after detach finds no activity and returns without touching views.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ListView list = (ListView) view.findViewById(R.id.list);
                Banniere banniere = new Banniere(getActivity());
                banniere.buildView(ConstantePub.REPLAY_TOP_PAGE, getActivity(), ConstantePub.BANNIERE);
                LinearLayout linear = new LinearLayout(getActivity());
                linear.addView(banniere);
                list.addHeaderView(linear);
                list.setAdapter(new ETF1_ListViewAdapterDataError(getActivity()));

                // The spinner is removed from the layout here (GONE), while the success path only
                // hides it.
                view.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
                view.findViewById(R.id.replaycontent).setVisibility(View.VISIBLE);
            }
        });

    }

}
