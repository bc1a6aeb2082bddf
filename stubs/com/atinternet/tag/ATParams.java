// Stand-in for AT Internet's tag parameters: holds a page or click and hands it to the stand-in tracker on send.
package com.atinternet.tag;

import java.util.HashMap;
import java.util.Map;

public class ATParams {

	public enum clicType {
		action
	}

	private String mPage;
	private final Map<String, String> mCustomCriteria = new HashMap<String, String>();
	private String mClickLevel2;
	private String mClickName;
	private clicType mClickType;

	public void setPage(String page) {
		mPage = page;
	}

	public void setCustomCritera(String id, String value) {
		mCustomCriteria.put(id, value);
	}

	public void xt_click(String level2, String name, clicType type) {
		mClickLevel2 = level2;
		mClickName = name;
		mClickType = type;
	}

	/** Records this tag on the tracker ATTag.init set up last; without one, nothing happens. */
	public void xt_sendTag() {
		ATTag tag = ATTag.getInstance();
		if (tag != null)
			tag.record(this);
	}
}
