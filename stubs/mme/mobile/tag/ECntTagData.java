// Stand-in for the eStat tagging SDK: the data of a page-count tag.
package mme.mobile.tag;

class ECntTagData extends ETagData {

	ECntTagData(String serial) {
		super(serial);
	}

	void copy(ECntTagData other) {
		setHost(other.getHost());
	}
}
