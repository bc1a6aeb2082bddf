/*
 * Shows a flat array of mixed rows on phones: String entries become separator labels, and
 * Leanback, Video and Program entries become cells with a title, a badge, a thumbnail and a
 * playing marker. The static prepareDataForList builds that array from a time slot, playlists and
 * videos, in the order live program, replays, playlists, then other videos, each group after its
 * label. The playing value lives in a static field shared by every instance, and
 * setCurrentlyPlayedVideo refreshes only the instance it is called on. Views are recycled through
 * two holder types kept in the view tag, and a recycled view with the wrong holder is inflated
 * again.
 */
package fr.tf1.player.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fr.tf1.connect.basetype.timeslot.Program;
import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.core.lib.datamodel.Leanback;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.widget.TextViewReader;
import fr.tf1.player.R;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OpeSpeVideosSmartphoneAdapter extends BaseAdapter {

    /**
     * Caches the separator's TextView so that recycled label rows skip findViewById.
     */
    class HeaderViewHolder {
        TextView mSeparator;
    }

    /**
     * Caches the cell's subviews so that recycled video rows skip findViewById.
     */
    class VideoViewHolder {
        ImageViewSync mVideoImage;
        TextView mVideoTitle;
        TextView mSecondaryVideoTitle;
        TextView mThumbText;
        View inProgressLayout;
    }

    /**
     * These heights are in dp and are converted to pixels at bind time, on phones only.
     */
    private static final int SEPARATOR_HEIGHT = 48; //48dp
    private static final int CELL_HEIGHT = 100; //100dp
    private static final int THUMB_SIZE = 1024;
    /**
     * A reused buffer for the playlist badge text; it is cleared after each use so that text does
     * not carry into the next row.
     */
    StringBuilder mStringBuilder = new StringBuilder();

    private Object[] mData;
    LayoutInflater mInflater;

    /**
     * Because it is static, every instance shares one value. It is compared with a Video watId,
     * with "playlist:" plus a Leanback id, or with "L_TF1" for the live program.
     */
    static String mCurrentlyPlayedVideoIndex = "";

    /**
     * data must be non-null, because getCount reads its length on every call.
     */
    public OpeSpeVideosSmartphoneAdapter(Context context, Object[] data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public Object getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getViewTypeCount is not overridden, so ListView may hand back either kind of row; the
        // tag checks below inflate again when the holder type does not match.
        VideoViewHolder videoViewHolder;
        HeaderViewHolder headerViewHolder;
        Object object = getItem(position);
        if (object instanceof String) {
            String programVideosType = object.toString();
            if (convertView == null || convertView.getTag() instanceof VideoViewHolder) {
                headerViewHolder = new HeaderViewHolder();
                // The layout is inflated without a parent, so the root's XML layout params are not
                // applied; on phones, params are set explicitly at the end.
                convertView = mInflater.inflate(R.layout.item_program_videos_separator_sph, null);
                headerViewHolder.mSeparator = (TextView) convertView.findViewById(R.id.separator);
                convertView.setTag(headerViewHolder);
            } else {
                headerViewHolder = (HeaderViewHolder) convertView.getTag();
            }

            headerViewHolder.mSeparator.setText(programVideosType);
        } else {
            if (convertView == null || convertView.getTag() instanceof HeaderViewHolder) {
                videoViewHolder = new VideoViewHolder();
                convertView = mInflater.inflate(R.layout.item_program_videos_sph, null);
                videoViewHolder.mVideoImage = (ImageViewSync) convertView.findViewById(R.id.videoImage);
                videoViewHolder.mVideoTitle = (TextView) convertView.findViewById(R.id.videoTitle);
                videoViewHolder.mSecondaryVideoTitle = (TextView) convertView.findViewById(R.id.secondaryVideoTitle);

                videoViewHolder.inProgressLayout = convertView.findViewById(R.id.inProgressLayout);

                videoViewHolder.mThumbText = (TextView) convertView.findViewById(R.id.thumbText);
                convertView.setTag(videoViewHolder);
            } else {
                videoViewHolder = (VideoViewHolder) convertView.getTag();
            }

            // The marker is hidden first so a recycled cell does not keep it; each branch shows it
            // again only on a match.
            videoViewHolder.inProgressLayout.setVisibility(View.GONE);

            if (object instanceof Leanback) {
                Leanback leanback = (Leanback) object;
                videoViewHolder.mVideoTitle.setText(leanback.getDescription().getTitle());
                videoViewHolder.mSecondaryVideoTitle.setText("");
                // Builds the badge text: a playlist of 12 videos gives "12 " followed by the
                // videos string.
                mStringBuilder.append(leanback.getProperties().getNumberOfVideos());
                mStringBuilder.append(" ");
                mStringBuilder.append(mInflater.getContext().getString(R.string.videos));
                videoViewHolder.mThumbText.setText(mStringBuilder.toString());
                videoViewHolder.mThumbText.setBackgroundResource(R.color.program_videos_playlist_green);

                String thumbFullUrl = leanback.getDescription().getThumbnail();
                if (thumbFullUrl != null) {
                    videoViewHolder.mVideoImage.setImageId(new ImageId(thumbFullUrl, THUMB_SIZE, true, null, 0.5, 0.5), true, R.drawable.tf1default);
                }

                // Playlists match only when the played value is "playlist:" followed by this
                // Leanback's id.
                if (mCurrentlyPlayedVideoIndex.equals("playlist:" + leanback.getId()))
                    videoViewHolder.inProgressLayout.setVisibility(View.VISIBLE);

                mStringBuilder.setLength(0);
            } else if (object instanceof Video) {
                Video video = (Video) object;
                videoViewHolder.mVideoTitle.setText(video.getDescription().getTeaser());
                videoViewHolder.mSecondaryVideoTitle.setText("");
                videoViewHolder.mThumbText.setText(TextViewReader.getFormatedDuration((video.getProperties().getDuration().getValue())));
                videoViewHolder.mThumbText.setBackgroundResource(R.color.program_videos_playlist_green);

                String thumbFullUrl = video.getDescription().getThumbnail();
                if (thumbFullUrl != null) {
                    videoViewHolder.mVideoImage.setImageId(new ImageId(thumbFullUrl, THUMB_SIZE, true, null, 0.5, 0.5), true, R.drawable.tf1default);
                }

                if (mCurrentlyPlayedVideoIndex.equals(video.getWatId()))
                    videoViewHolder.inProgressLayout.setVisibility(View.VISIBLE);

            } else if (object instanceof Program) {
                Program program = (Program) object;

                videoViewHolder.mVideoTitle.setText(program.getOnAirLabel());
                videoViewHolder.mSecondaryVideoTitle.setText("");
                // Upper-casing with Locale.US keeps the result the same whatever the device locale
                // is.
                videoViewHolder.mThumbText.setText(mInflater.getContext().getString(R.string.direct).toUpperCase(Locale.US));
                videoViewHolder.mThumbText.setBackgroundResource(R.color.program_videos_playlist_red);

                String thumbFullUrl = program.getPictureUrl();
                if (thumbFullUrl != null) {
                    videoViewHolder.mVideoImage.setImageId(new ImageId(thumbFullUrl, THUMB_SIZE, true, null, 0.5, 0.5), true, R.drawable.tf1default);
                }

                // The live program row matches the same fixed id that the tablet adapter sets on a
                // time slot click.
                if (mCurrentlyPlayedVideoIndex.equals("L_TF1"))
                    videoViewHolder.inProgressLayout.setVisibility(View.VISIBLE);
            }
        }
        //adjust height for phone
        if (!mInflater.getContext().getResources().getBoolean(R.bool.isTablet)) {
            // For example, a 100 dp cell at a display density of 2.0 becomes 200 pixels tall.
            float height = (convertView.getTag() instanceof HeaderViewHolder) ? SEPARATOR_HEIGHT : CELL_HEIGHT;
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, mInflater.getContext().getResources().getDisplayMetrics())));
        }
        return convertView;
    }

    public void setCurrentlyPlayedVideo(String index) {
        // Setting the static value changes it for every instance, but only this adapter is
        // notified to rebind.
        mCurrentlyPlayedVideoIndex = index;
        notifyDataSetChanged();
    }

    public String getCurrentlyPlayedVideoIndex() {
        return mCurrentlyPlayedVideoIndex;
    }


    /**
     * Builds the list rows: the live program, replay videos, playlists and
     * then the other videos, each group preceded by its separator label.
     *
     * @return the rows to display
     */
    public static Object[] prepareDataForList(Context context, TimeSlot result, List<Leanback> leanbacks, List<Video> videos) {
        // Videos whose type equals the replay string, ignoring case, go to the replay group; all
        // others go to the bonus group.
        List<Video> dataVideosReplay = new ArrayList<Video>();
        List<Video> dataVideosExtraitsAndBonus = new ArrayList<Video>();
        for (Video video : videos) {
            if (video.getProperties().getType().equalsIgnoreCase(context.getString(R.string.replay))) {
                dataVideosReplay.add(video);
            } else {
                dataVideosExtraitsAndBonus.add(video);
            }
        }

        List<Object> programVideos = new ArrayList<Object>();
        String tmpSeparator;

        // The live section is added only when the time slot, its embedded data and its program are
        // all non-null and the program is on air.
        if (result != null && result.get_embedded() != null && result.get_embedded().getProgram() != null && result.get_embedded().getProgram().isOnAir()) {
            tmpSeparator = context.getString(R.string.direct);
            programVideos.add(tmpSeparator);
            programVideos.add(result.get_embedded().getProgram());
        }

        // Each label is added only when its group is non-empty, so empty groups leave no
        // separator.
        if (dataVideosReplay.size() > 0) {
            tmpSeparator = context.getString(R.string.replay);
            programVideos.add(tmpSeparator);
        }

        //add replay videos
        for (Video iv : dataVideosReplay) {
            programVideos.add(iv);
        }

        // playlists
        String playlistsLabel = context.getString(R.string.playlists);
        //add playlist videos
        if (!leanbacks.isEmpty()) {

            programVideos.add(playlistsLabel);

            for (Leanback leanback : leanbacks) {
                programVideos.add(leanback);
            }
        }

        if (dataVideosExtraitsAndBonus.size() > 0) {
            tmpSeparator = context.getString(R.string.bonus);
            programVideos.add(tmpSeparator);
        }

        //add some other videos
        for (Video iv : dataVideosExtraitsAndBonus) {
            programVideos.add(iv);
        }

        // For example, an on-air program, two replays, no playlists and one other video give seven
        // entries: the live label, the program, the replay label, two replays, the bonus label and
        // the video.
        return programVideos.toArray();
    }
}
