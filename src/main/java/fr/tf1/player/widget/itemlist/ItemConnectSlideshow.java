/*
 * Renders a photo slideshow teaser with up to four thumbnails and a photo count. buildWidget
 * inflates the slideshow layout once into diapo, caches the four pager image views and the count
 * text, and passes diapo to buildView. updateContent calls the parent with true and fills
 * thumbnail slots from the media infos' preview list. It sets the count text and hides the footer
 * separator.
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
import fr.tf1.player.views.utils.images.ImageViewPager;

import java.util.List;

public class ItemConnectSlideshow extends ItemConnectWidget {

    private ImageViewPager mImage1;
    private ImageViewPager mImage2;
    private ImageViewPager mImage3;
    private ImageViewPager mImage4;

    private TextView mPhotosNumber;
    /**
     * Root of the inflated slideshow layout. It plays the role of the content view in the other
     * cards, and its null state gates inflation.
     */
    private View diapo;

    public ItemConnectSlideshow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemConnectSlideshow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemConnectSlideshow(Context context) {
        super(context);
    }

    @Override
    public void buildWidget(Elemants androidPublisherConnectFeeds) {
        if (diapo == null) {
            diapo = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_connect_diapo, null);
            mImage1 = (ImageViewPager) diapo.findViewById(R.id.imageViewSync1);
            mImage2 = (ImageViewPager) diapo.findViewById(R.id.imageViewSync2);
            mImage3 = (ImageViewPager) diapo.findViewById(R.id.imageViewSync3);
            mImage4 = (ImageViewPager) diapo.findViewById(R.id.imageViewSync4);
            mPhotosNumber = (TextView) diapo.findViewById(R.id.numbertext);
        }
        buildView(androidPublisherConnectFeeds, diapo);
    }

    /**
     * Public here, while the other cards keep this override protected.
     */
    @Override
    public void updateContent(boolean addTitleInHeader) {
        super.updateContent(true);
        // Only mItem is checked. The media infos and preview list are used directly.
        if (mItem != null) {
            List<String> previews = mItem.getMediaInfos().getPreviews();
            // Each slot is filled only if the preview list has an entry at its index. With 2
            // previews, slots 1 and 2 load and slots 3 and 4 become INVISIBLE, keeping their space
            // in the grid. Previews beyond the fourth are not shown.
            if (previews.size() > 0) {
                mImage1.setVisibility(View.VISIBLE);
                mImage1.setImageId(new ImageId(previews.get(0)), true, R.drawable.waiting_cache);
            } else {
                mImage1.setVisibility(View.INVISIBLE);
            }
            if (previews.size() > 1) {
                mImage2.setVisibility(View.VISIBLE);
                mImage2.setImageId(new ImageId(previews.get(1)), true, R.drawable.waiting_cache);
            } else {
                mImage2.setVisibility(View.INVISIBLE);
            }
            if (previews.size() > 2) {
                mImage3.setVisibility(View.VISIBLE);
                mImage3.setImageId(new ImageId(previews.get(2)), true, R.drawable.waiting_cache);
            } else {
                mImage3.setVisibility(View.INVISIBLE);
            }
            if (previews.size() > 3) {
                mImage4.setVisibility(View.VISIBLE);
                mImage4.setImageId(new ImageId(previews.get(3)), true, R.drawable.waiting_cache);
            } else {
                mImage4.setVisibility(View.INVISIBLE);
            }
            // The count comes from getPhotoCount, not from the preview list size, so it can exceed
            // the four thumbnails shown.
            mPhotosNumber.setText(mItem.getMediaInfos().getPhotoCount() + " " + getContext().getString(R.string.connect_diapo_photos));
        }
        // Only the footer separator is hidden. The header separator keeps the parent's setting.
        if (mFooterSeparator != null) {
            mFooterSeparator.setVisibility(View.GONE);
        }
    }
}
