/*
 * Renders an external-article card: the same structure as the plain article card, plus a second
 * image for a partner logo. buildWidget inflates the extended layout once and caches its two
 * images, title and description. It then calls the inherited buildView. updateContent fills them
 * from mItem, passing false to the parent regardless of its argument, and makes the header
 * separator visible.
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

public class ItemConnectArticleExt extends ItemConnectWidget {

    private ImageViewSync mImage;
    private ImageViewSync mImagePartenaire;

    private TextView mImageTitle;

    private TextView mDescriptionText;

    private View mContentView;

    public ItemConnectArticleExt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemConnectArticleExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemConnectArticleExt(Context context) {
        super(context);
    }

    @Override
    public void buildWidget(Elemants androidPublisherConnectFeeds) {
        // The layout is inflated once and the view references are cached. Repeat calls only rebind
        // content through buildView.
        if (mContentView == null) {
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_connect_article_ext, null);
            mImage = (ImageViewSync) mContentView.findViewById(R.id.imageViewPager);
            mImageTitle = (TextView) mContentView.findViewById(R.id.imgTitle);
            mImagePartenaire = (ImageViewSync) mContentView.findViewById(R.id.imageViewPartenaire);
            mDescriptionText = (TextView) mContentView.findViewById(R.id.descriptiontext);
        }
        buildView(androidPublisherConnectFeeds, mContentView);
    }

    @Override
    protected void updateContent(boolean addTitleInHeader) {
        // False is forced whatever the caller passes, because the title has its own view in this
        // layout.
        super.updateContent(false);
        if (mContentView != null && mItem != null) {
            mImage.setImageId(new ImageId(mItem.getPictureUrl().getBig()), R.drawable.waiting_cache);
            // The partner image comes from the media infos' external picture URL rather than the
            // picture URL object. It shares the waiting placeholder with the main image.
            mImagePartenaire.setImageId(new ImageId(mItem.getMediaInfos().getExternalPictureUrl()), R.drawable.waiting_cache);
            mDescriptionText.setText(mItem.getDescription());
            mImageTitle.setText(mItem.getTitle());
        }
        if (mHeaderSeparator != null) {
            mHeaderSeparator.setVisibility(View.VISIBLE);
        }
    }
}
