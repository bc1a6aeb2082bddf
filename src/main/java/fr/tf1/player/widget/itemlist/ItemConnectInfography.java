/*
 * Renders an infographic card holding a single image. buildWidget inflates the info layout once,
 * caches its image view and passes the root to buildView. updateContent calls the parent with
 * true, loads the big picture when one exists, and hides the footer separator.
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

public class ItemConnectInfography extends ItemConnectWidget {

    private ImageViewSync mImage;
    private View mContentView;


    public ItemConnectInfography(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemConnectInfography(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemConnectInfography(Context context) {
        super(context);
    }

    @Override
    public void buildWidget(Elemants androidPublisherConnectFeeds) {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_connect_info, null);
            mImage = (ImageViewSync) mContentView.findViewById(R.id.imageViewPager);
        }
        buildView(androidPublisherConnectFeeds, mContentView);
    }

    @Override
    protected void updateContent(boolean addTitleInHeader) {
        // Passes true regardless of the argument, unlike the article cards, which pass false.
        super.updateContent(true);
        // Nothing is loaded if the item, its picture URL object or the big URL is missing or
        // empty. In those cases the image view is not updated and keeps whatever it showed before.
        if (mContentView != null && mItem != null && mItem.getPictureUrl() != null) {
            if (!TextUtils.isEmpty(mItem.getPictureUrl().getBig())) {
                mImage.setImageId(new ImageId(mItem.getPictureUrl().getBig()), R.drawable.waiting_cache);
            }
        }
        // Only the footer separator is hidden. The header separator is left as the parent set it.
        if (mFooterSeparator != null) {
            mFooterSeparator.setVisibility(View.GONE);
        }
    }
}
