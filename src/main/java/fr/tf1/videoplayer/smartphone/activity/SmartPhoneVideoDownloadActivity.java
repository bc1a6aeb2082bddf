/*
 * Shows the offline videos held by VideoDownloadManager in a fragment-style screen, with an edit
 * mode, a "read all" button and an empty-state panel. onCreateView inflates the layout, wires the
 * edit and OK buttons, then calls buildView. buildView fetches all videos on the calling thread
 * and posts the view changes to the activity's UI thread. The loaded DataOfflineVideo is shared by
 * the list adapter, the count label and the read-all button. When the list is empty at load time,
 * or the adapter later reports zero rows, loadNoDataToShowPager swaps the content panel for the
 * no-content panel.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.tf1.core.lib.datamodel.DataOfflineVideo;
import fr.tf1.core.lib.datamodel.ItemOfflineVideo;
import fr.tf1.core.lib.fragment.CoreVideoDownloadActivity;
import fr.tf1.core.lib.hlsdownload.VideoActivity;
import fr.tf1.core.lib.hlsdownload.VideoDownloadManager;
import fr.tf1.core.lib.widget.ButtonShapeColor;
import fr.tf1.marqueblanche.smartphone.R;

import java.util.ArrayList;

public class SmartPhoneVideoDownloadActivity extends CoreVideoDownloadActivity
{

    private ListView mListView;
    private ButtonShapeColor readTextView;
    private ButtonShapeColor okButton;
    private ButtonShapeColor editButton;
    /**
     * Created only in buildView when at least one video exists and null otherwise, which is why
     * the edit, OK and resume paths check it before use.
     */
    private VideoDownloadAdapter adapter;
    /**
     * Copied into the adapter on every toggle; each toggle shows one of the edit and OK buttons
     * and hides the other.
     */
    private boolean isInEditMode = false;
    private ProgressBar mProgressBar;
    private LinearLayout noContentLayout;
    private TextView noVideoTextView;
    private RelativeLayout contentLayout;
    /**
     * Snapshot taken by buildView and read again by the count label and the read-all button, so
     * both use the same object the adapter was built from.
     */
    private DataOfflineVideo mDataOfflineVideo;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.activity_video_download, null);
        mListView = (ListView) view.findViewById(R.id.list);
        readTextView = (ButtonShapeColor) view.findViewById(R.id.tv_read_all);
        editButton = (ButtonShapeColor) view.findViewById(R.id.btn_edit);
        okButton = (ButtonShapeColor) view.findViewById(R.id.btn_ok);
        mProgressBar = (ProgressBar) view.findViewById(R.id.loading_spinner);
        noContentLayout = (LinearLayout) view.findViewById(R.id.layout_no_content);
        contentLayout = (RelativeLayout) view.findViewById(R.id.layout_content);
        noVideoTextView = (TextView) view.findViewById(R.id.tv_no_video);
        // The spinner stays visible until buildView's UI runnable or loadNoDataToShowPager hides
        // it; if getActivity() is null in buildView, nothing hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        editButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Entering edit mode: the adapter gets the new flag and rebinds its rows. This is
                // skipped while no adapter exists yet, and the OK handler below reverses it the
                // same way.
                isInEditMode = true;
                editButton.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
                if (adapter != null)
                {
                    adapter.setInEditMode(isInEditMode);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                isInEditMode = false;
                editButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.GONE);
                if (adapter != null)
                {
                    adapter.setInEditMode(isInEditMode);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Runs after both listeners are attached, so the buttons respond as soon as the content
        // panel appears.
        buildView();
        return view;
    }

    private void buildView()
    {
        // Fetched on whatever thread calls buildView; only the view updates are moved to the UI
        // thread.
        mDataOfflineVideo = VideoDownloadManager.getInstance().getAllVideos();
        if (getActivity() != null)
        {
            getActivity().runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    // Content is shown only for a non-null list with at least one video; a null
                    // data object, a null list or an empty list all lead to the empty-state panel.
                    if (mDataOfflineVideo != null && mDataOfflineVideo.getmListOfVideo() != null
                            && mDataOfflineVideo.getmListOfVideo().size() > 0)
                    {
                        mProgressBar.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        noContentLayout.setVisibility(View.GONE);
                        adapter = new VideoDownloadAdapter(getActivity(), mDataOfflineVideo.getmListOfVideo(), new VideoDownloadAdapter.OnVideoNumberChangeListener()
                        {

                            @Override
                            public void onVideoNumerChange(int newVideosNumber)
                            {
                                // getString throws IllegalStateException once the fragment is no
                                // longer attached; the label update is then dropped silently.
                                try
                                {
                                    // The count comes from getDownloadedVideos() rather than
                                    // newVideosNumber or the list size. For example, with 5 listed
                                    // and 3 downloaded, the label is the read_all_videos text
                                    // followed by " (3)".
                                    readTextView.setText(getString(R.string.read_all_videos) + " (" + mDataOfflineVideo.getDownloadedVideos().size() + ")");
                                    // Once the adapter reports zero rows, the screen switches to
                                    // the empty-state panel.
                                    if (adapter.getCount() == 0)
                                    {
                                        loadNoDataToShowPager();
                                    }
                                }
                                catch (IllegalStateException i)
                                {

                                }
                            }
                        });
                        mListView.setAdapter(adapter);
                        readTextView.setText(getString(R.string.read_all_videos) + " (" + mDataOfflineVideo.getDownloadedVideos().size() + ")");
                        readTextView.setOnClickListener(new View.OnClickListener()
                        {

                            @Override
                            public void onClick(View v)
                            {
                                // Playback starts only for a non-null, non-empty playlist, which
                                // is passed to VideoActivity as the "playlist" extra.
                                ArrayList<ItemOfflineVideo> playlistItem = mDataOfflineVideo.getPlaylist();
                                if (playlistItem != null && playlistItem.size() > 0)
                                {
                                    Intent intent = new Intent(getActivity(), VideoActivity.class);
                                    intent.putExtra("playlist", mDataOfflineVideo.getPlaylist());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    else
                    {
                        loadNoDataToShowPager();
                    }
                }
            });
        }
    }

    /**
     * Switches to the empty-state panel: hides the spinner and the content layout, shows the
     * no-content layout and fills its text from an HTML string resource. It is posted to the UI
     * thread so buildView and the adapter callback can both call it; getActivity() must be
     * non-null here.
     */
    protected void loadNoDataToShowPager()
    {
        getActivity().runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                mListView.setSelector(R.drawable.transparent);
                mProgressBar.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                noContentLayout.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.VISIBLE);
                noVideoTextView.setText(Html.fromHtml(getString(R.string.no_video_label)));
            }
        });

    }

    @Override
    public void onResume()
    {
        // Rebinds the rows on return so they are redrawn from the current state of the shared
        // video list.
        super.onResume();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

}
