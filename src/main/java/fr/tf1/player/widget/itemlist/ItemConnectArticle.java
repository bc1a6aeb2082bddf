/*
 * Renders an article card inside the shared item widget. buildWidget inflates the article layout
 * once, keeps its image, title and description views, and hands the element and that view to the
 * inherited buildView. updateContent fills those views from the current mItem, always passing
 * false up to the parent, and shows the header separator.
 */
package fr.tf1.player.widget.itemlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.player.R;
import fr.tf1.player.views.utils.images.ImageId;
import fr.tf1.player.views.utils.images.ImageViewSync;

public class ItemConnectArticle extends ItemConnectWidget {

    private ImageViewSync mImage;
    private TextView mImageTitle;

    private TextView mDescriptionText;

    private View mContentView;

    public ItemConnectArticle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemConnectArticle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemConnectArticle(Context context) {
        super(context);
    }

    @Override
    public void buildWidget(Elemants androidPublisherConnectFeeds) {
        // The layout is inflated only on the first call. Later calls reuse the same root and child
        // references, so rebuilding with another element changes content but not view structure.
        if (mContentView == null) {
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_connect_article, null);
            mImage = (ImageViewSync) mContentView.findViewById(R.id.imageViewPager);
            mImageTitle = (TextView) mContentView.findViewById(R.id.imgTitle);
            mDescriptionText = (TextView) mContentView.findViewById(R.id.descriptiontext);
        }
        buildView(androidPublisherConnectFeeds, mContentView);
    }

    @Override
    protected void updateContent(boolean addTitleInHeader) {
        // The argument is ignored and false is always passed up. The title goes into this card's
        // own title view below.
        super.updateContent(false);
        // Nothing is filled until buildWidget has inflated the layout and an item is set. The big
        // picture URL is used for the main image.
        if (mContentView != null && mItem != null) {
            mImage.setImageId(new ImageId(mItem.getPictureUrl().getBig()), R.drawable.waiting_cache);
            mImageTitle.setText(mItem.getTitle());
            mDescriptionText.setText(mItem.getDescription());
        }
        if (mHeaderSeparator != null) {
            mHeaderSeparator.setVisibility(View.VISIBLE);
        }
    }
}
