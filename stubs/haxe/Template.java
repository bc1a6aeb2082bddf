// Replacement for the Haxe 3 runtime: Haxe's Template, filling each ::name:: (a field path of the context) with its value.
package haxe;

import haxe.lang.Runtime;
import haxe.root.Reflect;

public class Template
{
	private final String template;

	public Template(String str)
	{
		this.template = str;
	}

	/**
	 * Unlike Haxe's Template, macros is ignored here, and ::if:: or ::foreach:: tags are read as
	 * plain field paths.
	 */
	public String execute(Object context, Object macros)
	{
		StringBuilder sb = new StringBuilder();
		int pos = 0;
		while (true)
		{
			int start = this.template.indexOf("::", pos);
			int end = start < 0 ? -1 : this.template.indexOf("::", start + 2);
			if (end < 0)
				break;
			sb.append(this.template, pos, start);
			Object v = context;
			for (String name : this.template.substring(start + 2, end).trim().split("\\."))
				v = v == null ? null : Reflect.field(v, name);
			sb.append(Runtime.toString(v));
			pos = end + 2;
		}
		sb.append(this.template.substring(pos));
		return sb.toString();
	}
}
