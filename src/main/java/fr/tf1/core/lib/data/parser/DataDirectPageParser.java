/*
 * Supplies the live page data by making sure the TV grid for today is available. parser() asks
 * CoreProgrammeGrilleTvPageActivity for today's date string, then tries the grid saved under
 * "GrilleTVPage" plus that date. If nothing is saved, the saved grid has expired, or its date
 * differs from today's, a DataGrilleTvPageParser for that date fetches a new grid. When a needed
 * fetch returns null, parser() returns null; otherwise it returns a new DataDirectPage.
 */
package fr.tf1.core.lib.data.parser;

import android.content.Context;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.R;
import fr.tf1.core.lib.data.DataDirectPage;
import fr.tf1.core.lib.data.DataGrilleTvPage;
import fr.tf1.core.lib.data.DataVotPage;
import fr.tf1.core.lib.data.basetype.ItemDateListTV;
import fr.tf1.core.lib.data.basetype.ItemDirectGTV;
import fr.tf1.core.lib.data.basetype.ItemGrilleTv;
import fr.tf1.core.lib.fragment.CoreProgrammeGrilleTvPageActivity;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;
import obrerex.lib.wsaccess.SerializationDataUtils;

import java.util.ArrayList;

public class DataDirectPageParser extends DataParser {

    private Context mCtx;
    private static final int NBPROGRAM = 2;
    /**
     * Date string of the current day, set at the start of each parser() call and used for both the
     * cache key and the grid request.
     */
    private String mDate;

    public DataDirectPageParser(Context ctx) {
        mCtx = ctx;

    }

    public Data parser() {

        DataDirectPage data = new DataDirectPage();

        data.setExpireTime(-1);

        // Offset 0 selects the current day; the same string builds the cache key below, so a grid
        // saved for another day is never read.
        mDate = CoreProgrammeGrilleTvPageActivity.getDay(0);

        ObrerexLog.e("tag", "message date " + mDate);

        DataGrilleTvPage dhp = (DataGrilleTvPage) SerializationDataUtils.deserialiser("GrilleTVPage"
                + mDate);

        // Two ways lead to a network fetch: no saved grid, or a saved grid reported as expired; a
        // still-valid grid is reused as is.
        if (dhp != null) {
            if (dhp.isExpired()) {
                DataGrilleTvPage datagtv = (DataGrilleTvPage) new DataGrilleTvPageParser(mDate).parser();

                if (datagtv == null) {
                    return null;
                } else {
                    dhp = datagtv;
                }

            }
        } else {
            DataGrilleTvPage datagtv = (DataGrilleTvPage) new DataGrilleTvPageParser(mDate).parser();

            if (datagtv == null) {
                return null;
            } else {
                dhp = datagtv;
            }
        }

        // Even a freshly fetched grid is checked against today's date, and a mismatch triggers one
        // more request; a null result from it also makes the method return null.
        if (!mDate.equals(dhp.getItemDate().getDate())) {
            DataGrilleTvPage datagtv = (DataGrilleTvPage) new DataGrilleTvPageParser(mDate).parser();

            if (datagtv == null) {
                return null;
            } else {
                dhp = datagtv;
            }
        }

        ItemDateListTV array = dhp.getItemDate();

        int positionnow = -1;

        if (positionnow == -1) {
            data = new DataDirectPage();

        } else {

            ItemGrilleTv itemnow = (ItemGrilleTv) array.getGrilleTvList().get(positionnow);

            data.setDescription(itemnow.getPictureGrilleTv().getPictureDescription());

            data.setGenderName(itemnow.getGenderName());

            data.setHoraire(CoreProgrammeGrilleTvPageActivity.getHoraire(itemnow.getHoraire()));

            data.setWatId("");

            data.setName(itemnow.getPictureGrilleTv().getSecondTitle());

            data.setUrlPicture(itemnow.getPictureGrilleTv().getURL());

            ArrayList<ItemDirectGTV> list = data.getListOfPrograms();

            list.add(new ItemDirectGTV(CoreProgrammeGrilleTvPageActivity.getHoraire(itemnow.getHoraire()), itemnow
                    .getGenderName(), itemnow.getPictureGrilleTv().getSecondTitle(), itemnow.getObfuscation3GWifi()));

            int i = 0;
            int postemp = positionnow + 1;

            while (postemp < array.getGrilleTvList().size() && i < NBPROGRAM) {

                ItemGrilleTv itemtemp = (ItemGrilleTv) array.getGrilleTvList().get(postemp);

                list.add(new ItemDirectGTV(CoreProgrammeGrilleTvPageActivity.getHoraire(itemtemp.getHoraire()),
                        itemtemp.getGenderName(), itemtemp.getPictureGrilleTv().getSecondTitle(), itemtemp
                        .getObfuscation3GWifi()));

                i++;
                postemp++;

            }

	        /*
             * On set les data du vote si l'emission courrante est concern e par
			 * cela
			 */
            if (!mCtx.getString(R.string.tag_application).contains("tablet")
                    && Configuration.ID_FOR_VOTING.contains("" + itemnow.getProgramId())
                    && mCtx.getString(R.string.Activate_Voting).equalsIgnoreCase("TRUE")) {

                DataVotPageParser votparser = new DataVotPageParser(itemnow.getProgramId());

                DataVotPage datavot = (DataVotPage) votparser.parser();

                ObrerexLog.d("tag", "vote null :" + (datavot == null));

                data.setDatavote(datavot);
            }
        }

        return data;
    }

}
