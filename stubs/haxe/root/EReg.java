// Replacement for the Haxe 3 runtime: Haxe's EReg on java.util.regex.
package haxe.root;

import haxe.lang.Function;
import haxe.lang.Runtime;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EReg
{
	private final Pattern pattern;

	private final boolean global;

	private Matcher matcher;

	public EReg(String r, String opt)
	{
		int flags = 0;
		for (char c : opt.toCharArray())
		{
			if (c == 'i')
				flags |= Pattern.CASE_INSENSITIVE;
			else if (c == 'm')
				flags |= Pattern.MULTILINE;
			else if (c == 's')
				flags |= Pattern.DOTALL;
		}
		this.pattern = Pattern.compile(r, flags);
		this.global = opt.indexOf('g') >= 0;
	}

	public boolean match(String s)
	{
		this.matcher = this.pattern.matcher(s);
		return this.matcher.find();
	}

	public String matched(int n)
	{
		if (this.matcher == null)
			throw haxe.lang.HaxeException.wrap("No string matched");
		return this.matcher.group(n);
	}

	/** s with each match (only the first unless "g" was given) replaced by f's result for it. */
	public String map(String s, Function f)
	{
		StringBuilder sb = new StringBuilder();
		this.matcher = this.pattern.matcher(s);
		int last = 0;
		while (this.matcher.find())
		{
			sb.append(s, last, this.matcher.start());
			sb.append(Runtime.toString(f.__hx_invoke1_o(0.0, this)));
			last = this.matcher.end();
			if (!this.global)
				break;
		}
		sb.append(s, last, s.length());
		return sb.toString();
	}
}
