/*
 * Mini-site page whose only override passes skin loading straight to its parent.
 */
package fr.tf1.core.lib;

import fr.tf1.core.lib.datamodel.Skin;

/**
 * Manages Mini site ACTU
 * 
 */
public class CoreMiniSiteActuPageActivity extends CoreMiniSitePageActivity {

	@Override
	protected void loadMiniSiteHabillage(Skin data) {
	    super.loadMiniSiteHabillage(data);
	}

}
