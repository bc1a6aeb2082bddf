// Stand-in for the eStat tagging SDK: a page-count hit.
package mme.mobile.tag;

import java.util.Map;

class ECntHit extends EHit {

	ECntHit(Map<String, String> deviceData, ECntTagData tagData, EHttpSender httpSender, ELogger logger) {
		super(deviceData, tagData, httpSender, logger);
	}
}
