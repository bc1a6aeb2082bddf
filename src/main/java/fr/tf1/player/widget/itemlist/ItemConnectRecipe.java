/*
 * Renders a recipe card with picture, title, preparation time, serving count and an HTML
 * description. buildWidget inflates the recipe layout once, caches the five views and calls
 * buildView. updateContent passes false to the parent. It fills the image and title from mItem
 * and, when media infos exist, builds the time and servings lines from string resources. It hides
 * the header separator only when an item is bound.
 */
package fr.tf1.player.widget.itemlist;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.player.R;
import fr.tf1.player.views.utils.images.ImageId;
import fr.tf1.player.views.utils.images.ImageViewSync;

public class ItemConnectRecipe extends ItemConnectWidget {

    private ImageViewSync mImage;

    private TextView mImageTitle;

    private TextView mRecipeTime;

    private TextView mRecipePeole;

    private TextView mDescriptionText;

    private View mContentView;

    public ItemConnectRecipe(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemConnectRecipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemConnectRecipe(Context context) {
        super(context);
    }

    @Override
    public void buildWidget(Elemants androidPublisherConnectFeeds) {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_connect_recipe, null);
            mImage = (ImageViewSync) mContentView.findViewById(R.id.imageViewPager);
            mImageTitle = (TextView) mContentView.findViewById(R.id.imgTitle);
            mRecipeTime = (TextView) mContentView.findViewById(R.id.recipe_time);
            mRecipePeole = (TextView) mContentView.findViewById(R.id.recipe_people);
            mDescriptionText = (TextView) mContentView.findViewById(R.id.descriptiontext);
        }
        buildView(androidPublisherConnectFeeds, mContentView);
    }

    @Override
    protected void updateContent(boolean addTitleInHeader) {
        super.updateContent(false);
        if (mContentView != null && mItem != null) {
            // Unlike the plain article card, the picture URL object is checked before loading, so
            // a recipe without a picture leaves the image unchanged.
            if (mItem.getPictureUrl() != null) {
                mImage.setImageId(new ImageId(mItem.getPictureUrl().getBig()), R.drawable.waiting_cache);
            }
            mImageTitle.setText(mItem.getTitle());
            if (mItem.getMediaInfos() != null) {
                // The time line is the localized label, a space, then the raw duration string from
                // the feed.
                mRecipeTime.setText(getContext().getString(R.string.connect_recipe_time) + " " + mItem.getMediaInfos().getDuration());
                // nb stays -1 when the quantity is null, empty or not an integer. The servings
                // wording below then uses that -1.
                int nb = -1;
                try {
                    nb = Integer.valueOf(mItem.getMediaInfos().getQuantities());
                } catch (Exception ex) {

                }
                // The singular wording is chosen only for 0 or 1. For example, "1" gives nb 1 and
                // the singular string, "4" gives the plural, and an unparsable value keeps -1 and
                // also gets the plural. The raw quantities string, not nb, is what is shown.
                mRecipePeole.setText(getContext().getString(R.string.connect_recipe_person_for) + " " + mItem.getMediaInfos().getQuantities() + " "
                        + ((nb>=0&& nb<=1)  ?getContext().getString(R.string.connect_recipe_person_for_one):getContext().getString(R.string.connect_recipe_person_for_severals)));

                // The description comes from the media infos' content text rendered as HTML, not
                // from the item description.
                mDescriptionText.setText(Html.fromHtml(mItem.getMediaInfos().getContentText()));
                // On tablets the description is capped at 4 lines. Elsewhere the layout's own
                // limit applies.
                if (getResources().getBoolean(R.bool.isTablet)) {
                    mDescriptionText.setMaxLines(4);
                }
            }
            // This block sits inside the item check, so the header separator is hidden only when
            // content was bound. The footer separator is never changed here.
            if (mHeaderSeparator != null) {
                mHeaderSeparator.setVisibility(View.GONE);
            }
        }

    }
}
