package fr.tf1.core.lib.utils;

import android.content.Context;

import com.atinternet.tag.ATParams;
import com.atinternet.tag.ATTag;

import fr.tf1.core.lib.R;

import obrerex.lib.utils.ObrerexLog;

public class SendTag {

	private static ATTag attag = null;

	/**
	 * Sends a page tag.
	 * @param ctx the activity context
	 * @param tag the string you want to track
	 * @param level2 the level2 id
	 * @param isConnect true to tag on the Connect site id
	 */
	public static void SendTag(Context ctx, String tag, String level2, boolean isConnect) {
		// A null tag sends nothing. The tag is URL-encoded before it is logged and sent.
		if (tag != null) {
			String utag = tag;

			utag = DecoderUrl.encode(utag);

			ObrerexLog.custom("xiti", "s2 " + level2 + " tag " + utag);
			// init is called before each tag
			attag = ATTag.init(ctx, ctx.getString(R.string.XitiSubDomain_Android), isConnect ? "<XITI_SITE_ID_CONNECT>" : "<XITI_SITE_ID>", level2);
			ATParams params = new ATParams();
			params.setPage(utag);
			params.xt_sendTag();
		}
	}
}
