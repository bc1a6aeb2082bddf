// Replacement for the Haxe 3 runtime: Haxe's JSON printer.
package haxe.format;

import haxe.lang.Function;
import haxe.lang.IHxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

public class JsonPrinter
{
	private final StringBuilder buf = new StringBuilder();

	private final Function replacer;

	private final String indent;

	private int nind;

	private JsonPrinter(Function replacer, String space)
	{
		this.replacer = replacer;
		this.indent = space;
	}

	public static String print(Object o, Function replacer, String space)
	{
		JsonPrinter printer = new JsonPrinter(replacer, space);
		printer.write("", o);
		return printer.buf.toString();
	}

	private void newline()
	{
		if (this.indent == null)
			return;
		this.buf.append('\n');
		for (int i = 0; i < this.nind; i++)
			this.buf.append(this.indent);
	}

	private void write(Object k, Object v)
	{
		if (this.replacer != null)
			v = this.replacer.__hx_invoke2_o(0.0, k, 0.0, v);
		// Enum values fall to the last branch and are quoted as text, where Haxe's printer writes
		// an enum's index as a number; fields holding functions are written too, where Haxe skips
		// them.
		if (v == null)
			this.buf.append("null");
		else if (v instanceof String)
			this.quote((String) v);
		else if (v instanceof Boolean)
			this.buf.append(v.toString());
		else if (v instanceof Number)
		{
			double d = ((Number) v).doubleValue();
			this.buf.append(Double.isNaN(d) || Double.isInfinite(d) ? "null" : Runtime.toString(v));
		}
		else if (v instanceof Array)
		{
			Array a = (Array) v;
			this.buf.append('[');
			this.nind++;
			for (int i = 0; i < a.length; i++)
			{
				if (i > 0)
					this.buf.append(',');
				this.newline();
				this.write(i, a.__get(i));
			}
			this.nind--;
			if (a.length > 0)
				this.newline();
			this.buf.append(']');
		}
		else if (v instanceof IHxObject)
		{
			Array<String> fields = new Array<String>();
			((IHxObject) v).__hx_getFields(fields);
			this.buf.append('{');
			this.nind++;
			for (int i = 0; i < fields.length; i++)
			{
				String f = fields.__get(i);
				if (i > 0)
					this.buf.append(',');
				this.newline();
				this.quote(f);
				this.buf.append(this.indent == null ? ":" : ": ");
				this.write(f, Runtime.getField(v, f, false));
			}
			this.nind--;
			if (fields.length > 0)
				this.newline();
			this.buf.append('}');
		}
		else
			this.quote(Runtime.toString(v));
	}

	private void quote(String s)
	{
		this.buf.append('"');
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '"': this.buf.append("\\\""); break;
				case '\\': this.buf.append("\\\\"); break;
				case '\n': this.buf.append("\\n"); break;
				case '\r': this.buf.append("\\r"); break;
				case '\t': this.buf.append("\\t"); break;
				case '\b': this.buf.append("\\b"); break;
				case '\f': this.buf.append("\\f"); break;
				default:
					if (c < 0x20)
						this.buf.append(String.format("\\u%04x", (int) c));
					else
						this.buf.append(c);
			}
		}
		this.buf.append('"');
	}
}
