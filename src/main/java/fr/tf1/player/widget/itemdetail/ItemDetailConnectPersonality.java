/*
 * Shows one personality. success does all the work inline: it inflates the portrait layout, sets
 * picture and title, fills biography, team name and profession from the media infos, and hides
 * each of those fields that has nothing to show. The subtitle passed to the inherited build is
 * only the publish time. sendXiti sends the tag when data is present; otherwise it sets sendtag,
 * which success clears and sends after build.
 */
package fr.tf1.player.widget.itemdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.detail.personality.Personality;
import fr.tf1.core.lib.utils.SendTag;
import fr.tf1.player.Constants;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.views.utils.images.ImageViewSync;

import obrerex.lib.utils.ObrerexLog;

public class ItemDetailConnectPersonality extends ItemDetailConnectWidget
{
    private Personality data;
    /**
     * Pending-tag flag, raised by sendXiti before data exists and cleared when success sends the
     * tag.
     */
    private boolean sendtag = false;

    public ItemDetailConnectPersonality(Context context)
    {
        super(context);
    }

    @Override
    protected void success(AbstractTF1DataModel result)
    {
        data = (Personality) result;

        // Any failure while building only prints a stack trace; build is then not called and a
        // pending tag stays unsent.
        try
        {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_detail_connect_personality, null);

            Personality personality = (Personality) result;

            ImageViewSync imageView = (ImageViewSync) v.findViewById(R.id.personalityPicture);
            imageView.setImageId(personality.getPictureUrl().getOverlay(), R.drawable.waiting_portrait);

            applyText(v, R.id.personalityTitle, personality.getTitle());

            if (personality.getMediaInfos() != null)
            {
                applyText(v, R.id.personalityBiography, personality.getMediaInfos().getBiography());
                applyText(v, R.id.personalityTeamName, personality.getMediaInfos().getTeamName());
                applyText(v, R.id.personalityProfession, personality.getMediaInfos().getProfession());

                // Text is applied first and the row hidden afterwards, so an empty or null value
                // collapses its row with GONE instead of leaving a blank line. When media infos
                // are null, the else branch hides all three rows.
                if (TextUtils.isEmpty(personality.getMediaInfos().getBiography()))
                    ((TextView) v.findViewById(R.id.personalityBiography)).setVisibility(GONE);

                if (TextUtils.isEmpty(personality.getMediaInfos().getTeamName()))
                    ((TextView) v.findViewById(R.id.personalityTeamName)).setVisibility(GONE);

                if (TextUtils.isEmpty(personality.getMediaInfos().getProfession()))
                    ((TextView) v.findViewById(R.id.personalityProfession)).setVisibility(GONE);
            }
            else
            {
                ((TextView) v.findViewById(R.id.personalityBiography)).setVisibility(GONE);
                ((TextView) v.findViewById(R.id.personalityTeamName)).setVisibility(GONE);
                ((TextView) v.findViewById(R.id.personalityProfession)).setVisibility(GONE);
            }

            // No author is appended here; the subtitle is the formatted publish time alone.
            String subtitle = Constants.getTime(((Personality) result).getPublishedAtTimestamp());

            build(subtitle, ((Personality) result).getShareLink(), ((Personality) result).getTitle(), v);

            if (sendtag)
            {
                sendtag = false;
                sendTag(data);
            }
        }
        catch (Exception e)
        {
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

    private void sendTag(Personality article)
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
