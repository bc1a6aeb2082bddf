/*
 * Renders a generic card that shows only an image. buildWidget inflates the generic layout once,
 * caches the image view and hands the root to buildView. updateContent calls the parent with true
 * and loads the big picture when it is present. It then hides both the footer and header
 * separators.
 */
package fr.tf1.player.widget.itemlist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.player.R;
import fr.tf1.player.views.utils.images.ImageId;
import fr.tf1.player.views.utils.images.ImageViewSync;

public class ItemConnectOther extends ItemConnectWidget {

    private ImageViewSync mImage;
    private View mContentView;


    public ItemConnectOther(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemConnectOther(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemConnectOther(Context context) {
        super(context);
    }

    @Override
    public void buildWidget(Elemants androidPublisherConnectFeeds) {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_connect_other, null);
            mImage = (ImageViewSync) mContentView.findViewById(R.id.imageViewPager);
        }
        buildView(androidPublisherConnectFeeds, mContentView);
    }

    @Override
    protected void updateContent(boolean addTitleInHeader) {
        // True is passed whatever the argument is.
        super.updateContent(true);
        // Three conditions must all hold before the image is set: the layout is inflated, an item
        // is set, and a non-empty big picture URL exists. Otherwise the image view keeps its
        // previous content.
        if (mContentView != null && mItem != null && mItem.getPictureUrl() != null) {
            if (!TextUtils.isEmpty(mItem.getPictureUrl().getBig())) {
                mImage.setImageId(new ImageId(mItem.getPictureUrl().getBig()), R.drawable.waiting_cache);
            }
        }
        // Both separators are hidden, which no other card in this package does for the header.
        if (mFooterSeparator != null) {
            mFooterSeparator.setVisibility(View.GONE);
        }
        if (mHeaderSeparator != null) {
            mHeaderSeparator.setVisibility(View.GONE);
        }
    }
}
