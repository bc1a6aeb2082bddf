/*
 * Maps <programs>, whose <program> children sit directly inside it; setPrograms lets a caller
 * replace the whole list.
 */
package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("programs")
public class Programs extends TF1Object {

	private static final long serialVersionUID = -2297405387127718650L;

	@XStreamImplicit(itemFieldName = "program")
	private List<Program> programs;

	public List<Program> getPrograms() {
		return programs;
	}

	/**
	 * Replaces the list reference; no copy is made.
	 */
	public void setPrograms(List<Program> programs) {
		this.programs = programs;
	}

	@Override
	public String toString() {
		return "Programs [programs=" + programs + "]";
	}

}
