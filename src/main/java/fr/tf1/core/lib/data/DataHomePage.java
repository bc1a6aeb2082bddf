/*
 * Holds the home page content: carousel pictures, news items, an optional OpeSpe block and a
 * habillage URL. Two flags tell whether those extras are present. Setting the OpeSpe or the URL to
 * a non-null value also raises the matching flag.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.Actu;
import fr.tf1.core.lib.data.basetype.OpeSpe;
import fr.tf1.core.lib.data.basetype.PictureCarroussel;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataHomePage extends Data {

    /**
     * Null until setOpespe is called; check hasCornerOpeSpe or null before use.
     */
    private OpeSpe opespe;

    private ArrayList<PictureCarroussel> listCaroussel = new ArrayList<PictureCarroussel>();

    private ArrayList<Actu> listActu = new ArrayList<Actu>();

    private String habillageOpeSpeUrl = "";

    private boolean hasCornerOpeSpe = false;

    private boolean hasHabillageOpeSpe = false;

    public boolean isHasHabillageOpeSpe() {
        return hasHabillageOpeSpe;
    }

    public void setHasHabillageOpeSpe(boolean hasHabillageOpeSpe) {
        this.hasHabillageOpeSpe = hasHabillageOpeSpe;
    }

    public ArrayList<PictureCarroussel> getListCaroussel() {
        return listCaroussel;
    }

    public void setListCaroussel(ArrayList<PictureCarroussel> listCaroussel) {
        this.listCaroussel = listCaroussel;
    }

    public ArrayList<Actu> getListActu() {
        return listActu;
    }

    public void setListActu(ArrayList<Actu> listActu) {
        this.listActu = listActu;
    }

    public String getHabillageOpeSpeUrl() {
        return habillageOpeSpeUrl;
    }

    public void setHabillageOpeSpeUrl(String habillageOpeSpeUrl) {
        // Any non-null URL, even "", raises the flag. Null stores null and leaves the flag as it
        // was, so only setHasHabillageOpeSpe(false) lowers it.
        if (habillageOpeSpeUrl != null) {
            hasHabillageOpeSpe = true;
        }
        this.habillageOpeSpeUrl = habillageOpeSpeUrl;
    }

    public boolean isHasCornerOpeSpe() {
        return hasCornerOpeSpe;
    }

    public void setHasCornerOpeSpe(boolean hasCornerOpeSpe) {
        this.hasCornerOpeSpe = hasCornerOpeSpe;
    }

    public OpeSpe getOpespe() {
        return opespe;
    }

    public void setOpespe(OpeSpe opespe) {
        // Same rule as the habillage URL: a non-null value raises hasCornerOpeSpe, and null keeps
        // the flag's current value.
        if (opespe != null) {
            hasCornerOpeSpe = true;
        }
        this.opespe = opespe;
    }

	@Override
	public boolean isEmpty() {
		// Only the carousel counts, so news items without carousel pictures still report empty.
		return listCaroussel.isEmpty();
	}

}
