/*
 * Fragment that lists top videos for the novelty ranking. `onCreateView` inflates the layout and
 * shows the spinner, then requests the videos. On success, the list gets a header with a banner
 * and a decorative image, plus a `NoveltyListAdapter` over the result. On error, it gets a
 * banner-only header and an error adapter.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.os.Bundle;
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

public class SmartPhoneReplayNoveltyPageActivity extends CoreFragment {
    private static final int ITEM_LIMIT = 25;
    private View view;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the tag string the base fragment uses for this page.
        tagXiti = getString(R.string.TagReplayNoveltyClassement);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The request starts with each view creation, so a recreated view loads the list again.
        view = inflater.inflate(R.layout.activity_replay_programmesbytop, null);
        loadData();
        return this.view;
    }

    private void loadData() {
        // The spinner is shown while the content area keeps its space but stays hidden until a
        // result arrives.
        view.findViewById(R.id.loading_spinner).setVisibility(View.VISIBLE);
        view.findViewById(R.id.replaycontent).setVisibility(View.INVISIBLE);
        loadDataNovely();
    }

    private void loadDataNovely() {
       

        // The "program" argument is passed as is to `getTopVideos`. Results arrive through the
        // listener below.
        TF1NetworkFactory.getInstance(getActivity()).getTF1NetworkInstance().getTopVideos(new TF1RequestListener<Videos>() {
            @Override
            public void onSuccess(Videos videos, boolean fromCache) {

            	
            	// Views are updated directly in this callback, with no `getActivity()` check or
            	// UI-thread post, unlike `displayNoDataPage`.
            	view.findViewById(R.id.loading_spinner).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.replaycontent).setVisibility(View.VISIBLE);

                ListView l = (ListView) view.findViewById(R.id.list);
                Banniere banniere = new Banniere(getActivity());
                banniere.buildView(ConstantePub.REPLAY_NOVELTY_PAGE, getActivity(),ConstantePub.BANNIERE);
                // A vertical layout stacks the banner above the image, and the whole block becomes
                // a single list header.
                LinearLayout linear = new LinearLayout(getActivity());
                linear.setOrientation(LinearLayout.VERTICAL);
                linear.addView(banniere);
                ImageView im = new ImageView(getActivity());
                im.setBackgroundResource(R.drawable.background_up_direct);
                // The image spans the list's width and takes its own height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                linear.addView(im,params);
                // The header is added before `setAdapter`, which older `ListView` versions
                // require.
                l.addHeaderView(linear);
                // The transparent selector removes the visible highlight on touched rows.
                l.setSelector(R.drawable.transparent);
                l.setAdapter(new NoveltyListAdapter(getActivity(), videos));
            }

            @Override
            public void onError(TF1Error error) {
                // Any request error swaps the list for the error adapter.
                displayNoDataPage();
            }

			@Override
			public void onCachedDataRetrieved(Videos cachedData) {
			}
        }, "program"
        );
    }


    private void displayNoDataPage() {

        // A detached fragment has no activity, so the error page is skipped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The error header holds only the banner, without the image used on success.
                ListView list = (ListView) view.findViewById(R.id.list);
                Banniere banniere = new Banniere(getActivity());
                banniere.buildView(ConstantePub.REPLAY_NOVELTY_PAGE, getActivity(), ConstantePub.BANNIERE);
                LinearLayout linear = new LinearLayout(getActivity());
                linear.addView(banniere);
                list.addHeaderView(linear);
                list.setAdapter(new ETF1_ListViewAdapterDataError(getActivity()));
                view.findViewById(R.id.loading_spinner).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.replaycontent).setVisibility(View.VISIBLE);
            }
        });

    }
}
