// Replacement for the Haxe 3 runtime: Haxe's JSON parser. Objects become DynamicObjects, arrays haxe.root.Arrays,
// whole numbers in int range Integers and other numbers Doubles.
package haxe.format;

import haxe.lang.DynamicObject;
import haxe.lang.HaxeException;
import haxe.root.Array;

public class JsonParser
{
	private final String str;

	private int pos;

	public JsonParser(String str)
	{
		this.str = str;
		this.pos = 0;
	}

	private int next()
	{
		return this.pos < this.str.length() ? this.str.charAt(this.pos++) : -1;
	}

	private HaxeException invalid()
	{
		return new HaxeException("Invalid char " + (this.pos <= this.str.length() ? String.valueOf(this.str.charAt(this.pos - 1)) : "EOF") + " at position " + (this.pos - 1));
	}

	private void skipSpaces()
	{
		while (this.pos < this.str.length() && " \t\r\n".indexOf(this.str.charAt(this.pos)) >= 0)
			this.pos++;
	}

	private void expect(String word)
	{
		if (!this.str.startsWith(word, this.pos))
		{
			this.pos++;
			throw this.invalid();
		}
		this.pos += word.length();
	}

	public Object parseRec()
	{
		this.skipSpaces();
		int c = this.next();
		switch (c)
		{
			case '{':
			{
				DynamicObject obj = new DynamicObject();
				this.skipSpaces();
				if (this.pos < this.str.length() && this.str.charAt(this.pos) == '}')
				{
					this.pos++;
					return obj;
				}
				while (true)
				{
					this.skipSpaces();
					if (this.next() != '"')
						throw this.invalid();
					String key = this.parseString();
					this.skipSpaces();
					if (this.next() != ':')
						throw this.invalid();
					obj.__hx_setField(key, this.parseRec(), false);
					this.skipSpaces();
					int d = this.next();
					if (d == '}')
						return obj;
					if (d != ',')
						throw this.invalid();
				}
			}
			case '[':
			{
				Array<Object> arr = new Array<Object>();
				this.skipSpaces();
				if (this.pos < this.str.length() && this.str.charAt(this.pos) == ']')
				{
					this.pos++;
					return arr;
				}
				while (true)
				{
					arr.push(this.parseRec());
					this.skipSpaces();
					int d = this.next();
					if (d == ']')
						return arr;
					if (d != ',')
						throw this.invalid();
				}
			}
			case '"':
				return this.parseString();
			case 't':
				this.expect("rue");
				return true;
			case 'f':
				this.expect("alse");
				return false;
			case 'n':
				this.expect("ull");
				return null;
			default:
				if (c == '-' || (c >= '0' && c <= '9'))
					return this.parseNumber();
				throw this.invalid();
		}
	}

	private Object parseNumber()
	{
		int start = this.pos - 1;
		// Only Double.parseDouble checks the number, so a leading zero ("01") parses as 1 here,
		// where Haxe's parser throws.
		while (this.pos < this.str.length() && "0123456789+-.eE".indexOf(this.str.charAt(this.pos)) >= 0)
			this.pos++;
		String s = this.str.substring(start, this.pos);
		double f;
		try
		{
			f = Double.parseDouble(s);
		}
		catch (NumberFormatException e)
		{
			throw new HaxeException("Invalid number " + s + " at position " + start);
		}
		int i = (int) f;
		return (i == f) ? (Object) i : (Object) f;
	}

	private String parseString()
	{
		StringBuilder sb = new StringBuilder();
		while (true)
		{
			int c = this.next();
			if (c == -1)
				throw new HaxeException("Unclosed string");
			if (c == '"')
				return sb.toString();
			if (c != '\\')
			{
				sb.append((char) c);
				continue;
			}
			c = this.next();
			switch (c)
			{
				case 'n': sb.append('\n'); break;
				case 'r': sb.append('\r'); break;
				case 't': sb.append('\t'); break;
				case 'b': sb.append('\b'); break;
				case 'f': sb.append('\f'); break;
				case '/': case '\\': case '"': sb.append((char) c); break;
				case 'u':
					if (this.pos + 4 > this.str.length())
						throw this.invalid();
					sb.append((char) Integer.parseInt(this.str.substring(this.pos, this.pos + 4), 16));
					this.pos += 4;
					break;
				default:
					throw this.invalid();
			}
		}
	}
}
