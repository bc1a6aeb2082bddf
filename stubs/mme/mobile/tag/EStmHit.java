// Stand-in for the eStat stream-tagging SDK: a stream hit.
package mme.mobile.tag;

import java.util.Map;

class EStmHit extends EHit {

	EStmHit(Map<String, String> deviceData, EStmTagData tagData, EHttpSender httpSender, ELogger logger) {
		super(deviceData, tagData, httpSender, logger);
	}
}
