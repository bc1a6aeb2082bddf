/*
 * Renders a video card with a thumbnail and a formatted duration. buildWidget inflates the video
 * layout once, caches the thumbnail view and passes the root to buildView. updateContent calls the
 * parent with true. It loads the big picture if present and, when media infos carry a duration,
 * parses it as an integer and writes the formatted result into the time text. It finally hides the
 * footer separator.
 */
package fr.tf1.player.widget.itemlist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.core.lib.widget.TextViewReader;
import fr.tf1.player.R;
import fr.tf1.player.views.utils.images.ImageId;
import fr.tf1.player.views.utils.images.ImageViewSync;

import obrerex.lib.utils.ObrerexLog;

public class ItemConnectVideo extends ItemConnectWidget {

    private ImageViewSync mImage;

    private View mContentView;


    public ItemConnectVideo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemConnectVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemConnectVideo(Context context) {
        super(context);
    }

    @Override
    public void buildWidget(Elemants androidPublisherConnectFeeds) {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_connect_video, null);
            mImage = (ImageViewSync) mContentView.findViewById(R.id.imageViewPager);
        }
        buildView(androidPublisherConnectFeeds, mContentView);
    }

    @Override
    protected void updateContent(boolean addTitleInHeader) {
        super.updateContent(true);
        // The thumbnail is set only when the layout exists, an item is set and the big picture URL
        // is non-empty. Otherwise the previous image stays.
        if (mContentView != null && mItem != null && mItem.getPictureUrl() != null) {
            if (!TextUtils.isEmpty(mItem.getPictureUrl().getBig())) {
                mImage.setImageId(new ImageId(mItem.getPictureUrl().getBig()), R.drawable.waiting_cache);
            }
        }
        // The duration block is guarded separately, so a missing picture does not prevent the time
        // from being shown.
        if (mContentView != null && mItem != null && mItem.getMediaInfos() != null) {
            if (!TextUtils.isEmpty(mItem.getMediaInfos().getDuration())) {
                // duration stays -1 when the string is not a plain integer, for example "2:30".
                // That -1 is what reaches both the log line and the formatter.
                int duration = -1;
                try {
                    duration = Integer.parseInt(mItem.getMediaInfos().getDuration());
                }catch(Exception e){
                    ObrerexLog.e("ItemConnectVideo", "duration wrong format : " + duration);
                }

                // The time view is looked up on every update instead of being cached at inflation
                // like the thumbnail.
                TextView vtpl = (TextView) mContentView.findViewById(R.id.timetext);
                vtpl.setText(TextViewReader.getFormatedDuration(duration));
            }
        }
        if (mFooterSeparator != null) {
            mFooterSeparator.setVisibility(View.GONE);
        }
    }
}
