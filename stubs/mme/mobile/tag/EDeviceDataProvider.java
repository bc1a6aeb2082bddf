// Stand-in for the eStat tagging SDK: gives the device facts a hit carries.
package mme.mobile.tag;

import java.util.Map;

interface EDeviceDataProvider {

	Map<String, String> getDeviceData(Object searchEngine);
}
