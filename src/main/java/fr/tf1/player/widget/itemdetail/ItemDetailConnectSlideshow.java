/*
 * Shows a slideshow. success inflates the layout, sets the title and an HTML subtitle, then adds
 * an image and a caption to the slides container for each slide of the embedded diaporama. The
 * subtitle passed to the inherited build joins the publish time with the by-string and author when
 * present. Any exception is logged with the result and swallowed, and the widget is then not
 * built. sendXiti sends the tag when data is stored; otherwise it sets sendtag, which success
 * sends after build.
 */
package fr.tf1.player.widget.itemdetail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.detail.diaporama.Diaporama;
import fr.tf1.connect.basetype.detail.diaporama.Slide;
import fr.tf1.core.lib.utils.SendTag;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.player.Constants;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.views.utils.images.ImageViewSync;

import obrerex.lib.utils.ObrerexLog;

public class ItemDetailConnectSlideshow extends ItemDetailConnectWidget
{
    private Diaporama data;
    private boolean sendtag = false;

    public ItemDetailConnectSlideshow(Context context)
    {
        super(context);
    }

    @Override
    protected void success(AbstractTF1DataModel result)
    {
        data = (Diaporama) result;

        try
        {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_detail_connect_slideshow, null);

            Diaporama slideshow = (Diaporama) result;
            // Converted once before the loop and reused as each caption's top and bottom padding.
            int dp12 = Constants.dpToPx(getContext(), 12);

            ((TextView) v.findViewById(R.id.slideshowTitle)).setText(slideshow.getTitle());

            // The subtitle row shows only for a non-empty description, parsed as HTML; otherwise
            // it is removed with GONE.
            if (!TextUtils.isEmpty(slideshow.getDescription()))
            {
                ((TextView) v.findViewById(R.id.slideshowSubtitle)).setVisibility(VISIBLE);
                ((TextView) v.findViewById(R.id.slideshowSubtitle)).setText(Html.fromHtml(slideshow.getDescription()));
            }
            else
            {
                ((TextView) v.findViewById(R.id.slideshowSubtitle)).setVisibility(GONE);
            }

            LinearLayout font = (LinearLayout) v.findViewById(R.id.slidesContainer);

            // One image followed by its caption for each slide
            if (slideshow.get_embedded() != null && slideshow.get_embedded().getDiaporama() != null)
            for (Slide slide : slideshow.get_embedded().getDiaporama().getSlides())
            {
                // Each image spans the container's width, with its height following the content,
                // padded on all sides by padding_image over the background_image colour.
                ImageViewSync image = new ImageViewSync(getContext());

                image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                image.setImageId(slide.getVisual(), R.drawable.waiting_cache);

                int padding = (int) getResources().getDimension(R.dimen.padding_image);
                image.setPadding(padding, padding, padding, padding);
                image.setBackgroundColor(getResources().getColor(R.color.background_image));
                font.addView(image);

                // Caption views are created in code with 12 dp vertical padding and the detail
                // text colour. Each is added right after its image, so the container order matches
                // the slide list.
                TextViewArial secondtext = new TextViewArial(getContext());
                secondtext.setPadding(0, dp12, 0, dp12);
                secondtext.setTextColor(getContext().getResources().getColor(R.color.connect_item_details_text));
                LinearLayout.LayoutParams layout2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout2.setMargins(0, Constants.dpToPx(getContext(), 8), 0, Constants.dpToPx(getContext(), 16));
                secondtext.setText(slide.getCaption());

                font.addView(secondtext);
            }

            StringBuilder builder = new StringBuilder();
            builder.append(Constants.getTime(((Diaporama) result).getPublishedAtTimestamp()));
            // The space is always added, so without an author the text ends in a trailing space,
            // e.g. "<time> " versus "<time> <by-string> <author>".
            builder.append(" ");

            if (slideshow.get_embedded() != null && slideshow.get_embedded().getDiaporama() != null)
            {
                if (!TextUtils.isEmpty(slideshow.get_embedded().getDiaporama().getAuthor()))
                {
                    builder.append(getContext().getString(R.string.by));
                    builder.append(" ");
                    builder.append(slideshow.get_embedded().getDiaporama().getAuthor());
                }
            }

            build(builder.toString(), ((Diaporama) result).getShareLink(), ((Diaporama) result).getTitle(), v);

            // Sent after build; the flag is cleared first so the tag goes out once.
            if (sendtag)
            {
                sendtag = false;
                sendTag(data);
            }
        }
        catch (Exception e)
        {
            // A null slide list or picture URL lands here; the view is then not built and any
            // pending tag stays unsent.
            Log.e("TF1", "Cannot build view with data " + result.toString());
            e.printStackTrace();
        }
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

    private void sendTag(Diaporama article)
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
