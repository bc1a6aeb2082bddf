/*
 * Maps <applications>, whose <application> children sit directly inside it with no wrapper
 * element. getApplications returns the parsed list as is, with no copy and no null check.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("applications")
public class Applications extends TF1Object {

	private static final long serialVersionUID = 4630916236051739152L;

	@XStreamImplicit(itemFieldName = "application")
	private List<Application> applications;

	public List<Application> getApplications() {
		return applications;
	}

	@Override
	public String toString() {
		return "Applications [applications=" + applications + "]";
	}

}
