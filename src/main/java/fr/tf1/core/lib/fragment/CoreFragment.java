package fr.tf1.core.lib.fragment;

import com.atinternet.tag.ATParams;
import com.atinternet.tag.ATTag;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.R;
import fr.tf1.core.lib.utils.DecoderUrl;

import obrerex.lib.activity.ObrerexFragment;
import obrerex.lib.utils.ObrerexLog;

/**
 * Sends a page tag on every resume. Subclasses set tagXiti, and a null tag sends nothing.
 */
public class CoreFragment extends ObrerexFragment {

	private ATTag attag = null;
	
	protected String tagXiti = null;

	@Override
	public void onResume() {
		super.onResume();
		sendXitiTag(tagXiti);
	}
	
	public void sendXitiTag(String tag) {
		if (tag != null) {
			// The page name is sent URL-encoded.
			String tagfinal = DecoderUrl.encode(tag);

			// atInternet init command
			// 1st param : current activity
			// 2nd param : atlas subdomain
			// 3rd param : site identification number
			// 4th param : subsite identifier
			attag = ATTag.init(getActivity(), getString(R.string.XitiSubDomain_Android),
					getString(R.string.XitiSiteId_Android), getString(getString(R.string.tag_application).equals("android-smartphone") ? R.string.Xiti_subsite_sph : R.string.Xiti_subsite_tab));

			// atInternet send command ( page name )
			ATParams atp = new ATParams();
			ObrerexLog.custom("xiti",tagfinal);
			atp.setPage(tagfinal);
			
			// Custom criterion "2" is sent only when both flags are set: "2" with is4G, "1"
			// without.
			if (Configuration.isVODActive && Configuration.isBouyguesCampagneActive) {
				if (Configuration.is4G)
					atp.setCustomCritera("2", "2"); // 4g
				else
					atp.setCustomCritera("2", "1"); // non 4g
				 	
			}
			atp.xt_sendTag();
		}
	}
	
}
