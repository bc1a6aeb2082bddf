/*
 * Renders a social post card with one picture and one text line. buildWidget inflates the post
 * layout once, caches the image and text views and passes them to buildView. updateContent binds
 * mItem into them after calling the parent with false. It then hides the footer separator and
 * shows the header separator.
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

public class ItemConnectFacebook extends ItemConnectWidget {

    private ImageViewSync mImage;

    private TextView mDescriptionText;
    private View mContentView;


    public ItemConnectFacebook(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemConnectFacebook(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemConnectFacebook(Context context) {
        super(context);
    }

    @Override
    public void buildWidget(Elemants androidPublisherConnectFeeds) {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_connect_facebook, null);
            mImage = (ImageViewSync) mContentView.findViewById(R.id.imageViewPager);
            mDescriptionText = (TextView) mContentView.findViewById(R.id.descriptiontext);
        }
        buildView(androidPublisherConnectFeeds, mContentView);
    }

    @Override
    protected void updateContent(boolean addTitleInHeader) {
        super.updateContent(false);
        if (mContentView != null && mItem != null) {
            // Uses the small variant of the picture URL, where the article cards use the big one.
            mImage.setImageId(new ImageId(mItem.getPictureUrl().getSmall()), R.drawable.waiting_cache);
            // The description view receives the item's title, not its description.
            mDescriptionText.setText(mItem.getTitle());
        }
        // The footer separator is hidden and the header separator shown. Each is touched only if
        // the parent has created it.
        if (mFooterSeparator != null) {
            mFooterSeparator.setVisibility(View.GONE);
        }
        if (mHeaderSeparator != null) {
            mHeaderSeparator.setVisibility(View.VISIBLE);
        }
    }
}
