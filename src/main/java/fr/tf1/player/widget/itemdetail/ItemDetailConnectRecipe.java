package fr.tf1.player.widget.itemdetail;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.detail.recipe.Recipe;
import fr.tf1.core.lib.utils.SendTag;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.views.utils.images.ImageId;
import fr.tf1.player.views.utils.images.ImageViewSync;

import obrerex.lib.utils.ObrerexLog;

import java.util.Calendar;

public class ItemDetailConnectRecipe extends ItemDetailConnectWidget
{
    private Recipe data;
    private boolean sendtag = false;

    public ItemDetailConnectRecipe(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public ItemDetailConnectRecipe(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ItemDetailConnectRecipe(Context context)
    {
        super(context);
    }

    private void buildView(Recipe recipe)
    {
        String text = "";
        String share = "";
        String title = "";
        View viewInner = null;

        // With a null recipe nothing is inflated, and build gets empty strings and a null view.
        if (recipe != null)
        {
            viewInner = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_detail_connect_recipe, null);
            applyText(viewInner, R.id.title, recipe.getTitle());

            // Subtitle, share link and title are set only inside this branch, so without an
            // embedded recipe build receives empty strings next to a filled view.
            if (recipe.get_embedded() != null && recipe.get_embedded().getRecipe() != null)
            {

                StringBuilder builder = new StringBuilder();
                // The timestamp is in seconds and is scaled to milliseconds, e.g. 1400000000.5
                // becomes 1400000000500. DateUtils then phrases it relative to now with a
                // one-minute minimum resolution, so a time a few seconds old reads as zero minutes
                // ago.
                builder.append(DateUtils.getRelativeTimeSpanString((long) (recipe.getPublishedAtTimestamp() * 1000.0), Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS));

                if (recipe.get_embedded() != null && recipe.get_embedded().getRecipe() != null)
                {
                    if (!TextUtils.isEmpty(recipe.get_embedded().getRecipe().getAuthor()))
                        builder.append(" " + getContext().getString(R.string.by) + " " + recipe.get_embedded().getRecipe().getAuthor());
                }

                text = builder.toString();
                share = recipe.getShareLink();
                title = recipe.getTitle();

                applyText(viewInner, R.id.ingredients, recipe.get_embedded().getRecipe().getIngredients());
                // The instructions field shows the embedded recipe's content text.
                applyText(viewInner, R.id.instructions, recipe.get_embedded().getRecipe().getContentText());

                applyText(viewInner, R.id.txt_descp_body, recipe.get_embedded().getRecipe().getQuantities());
                applyText(viewInner, R.id.txt_descp_time, recipe.get_embedded().getRecipe().getDuration());
                applyText(viewInner, R.id.txt_descp_category, recipe.get_embedded().getRecipe().getType());

            }

            ImageViewSync imageView = (ImageViewSync) viewInner.findViewById(R.id.image);
            ImageId imageId = new ImageId(recipe.getPictureUrl().getOverlay());
            imageView.setImageId(imageId, R.drawable.waiting_cache);
            ((TextView) viewInner.findViewById(R.id.copyright)).setText("");

            // Sent after filling but before build; the flag is cleared first so the tag goes out
            // once.
            if (sendtag)
            {
                sendtag = false;
                sendTag(recipe);
            }
        }

        build(text, share, title, viewInner);
    }

    @Override
    protected void success(AbstractTF1DataModel result)
    {
        // data is set before buildView, so later sendXiti calls send the tag directly.
        data = (Recipe) result;

        buildView((Recipe) result);
    }

    /**
     * Cached results are ignored; only success builds the view.
     */
    @Override
    protected void cache(AbstractTF1DataModel result)
    {

    }

    @Override
    protected void sendXiti()
    {
        if (data != null)
        {
            sendTag(data);
        }
        else
        {
            sendtag = true;
        }
    }

    private void sendTag(Recipe article)
    {
        try
        {
            // Missing xiti data or a null connect type ends in the NullPointerException catch and
            // is only logged.
            SendTag.SendTag(getContext(), article.getXiti().getXtpage(), article.getXiti().getXtn2(),
                    GenericConnectActivity.getTypeOfConnect().equals(TypeConnect.CONNECT));
        }
        catch (NullPointerException e)
        {
            ObrerexLog.e("error", "tag xiti isnt present");
        }
    }
}
