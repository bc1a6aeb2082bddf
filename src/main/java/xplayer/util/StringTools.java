/*
 * Static text helpers: turning a label into a lowercase, accent-free slug, writing integers in a
 * custom digit alphabet and reading them back, reversing, zero-padding and dropping tags. The slug
 * method first applies the two paired character tables, then sends every character outside a small
 * allowed set through a regex callback that returns the separator. decode reverses encode for a
 * non-negative number and an alphabet without repeated characters, and encode relies on reverse to
 * put its digits in reading order. TimeTools uses leadingZero for its clock strings.
 */
package xplayer.util;

import haxe.lang.HxObject;

@SuppressWarnings(value={"rawtypes", "unchecked"})
public class StringTools extends HxObject
{
	public StringTools(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public StringTools()
	{
		xplayer.util.StringTools.__hx_ctor_xplayer_util_StringTools(this);
	}
	
	
	public static void __hx_ctor_xplayer_util_StringTools(xplayer.util.StringTools __temp_this_1)
	{
	}
	
	
	// Paired with NOT_ACCENTUATED_CHARACTERS by index: entry i here is replaced by entry i there,
	// so both arrays must keep the same length and order. Some replacements are two letters long,
	// such as æ to ae.
	public static haxe.root.Array<java.lang.String> ACCENTUATED_CHARACTERS;
	
	public static haxe.root.Array<java.lang.String> NOT_ACCENTUATED_CHARACTERS;
	
	
	// Example: "Çà va!" lowercases to "çà va!" and loses its accents as "ca va!". The space and
	// the exclamation mark each become the separator, giving "ca_va_" with the default. Each
	// disallowed character is replaced on its own, so runs are not merged.
	public static java.lang.String xiti(java.lang.String str, java.lang.String separator)
	{
		// A null separator becomes an underscore.
		separator = ( (separator == null) ? "_" : separator );
		java.lang.String __temp_separator_2 = separator;
		// The separator is boxed in an array so the replacement callback can return it for each
		// match.
		@SuppressWarnings(value={"rawtypes", "unchecked"})
		haxe.root.Array<java.lang.String> separatorContainer = new haxe.root.Array<java.lang.String>(new java.lang.String[]{__temp_separator_2});
		// Lowercasing comes first, so an uppercase letter such as À is already à when the tables
		// are applied.
		str = str.toLowerCase();
		{
			int _g_1 = 0;
			int _g = xplayer.util.StringTools.ACCENTUATED_CHARACTERS.length;
			while (( _g_1 < _g ))
			{
				int i = _g_1++;
				int i_1 = i;
				java.lang.String accentuatedCharacter = xplayer.util.StringTools.ACCENTUATED_CHARACTERS.__get(i_1);
				java.lang.String notAccentuatedCharacter = xplayer.util.StringTools.NOT_ACCENTUATED_CHARACTERS.__get(i_1);
				java.lang.String __str_3 = str;
				java.lang.String __del_4 = accentuatedCharacter;
				// Splitting on the accented character and joining with its plain form replaces
				// every occurrence, not just the first.
				haxe.root.Array<java.lang.String> str1 = haxe.lang.StringExt.split(__str_3, __del_4);
				java.lang.String __temp_delimiter_6 = notAccentuatedCharacter;
				java.lang.String __temp_thisString_7 = str1.join(__temp_delimiter_6);
				str = __temp_thisString_7;
			}
			
		}
		
		java.lang.String __temp_s_9 = str;
		// The allowed characters are lowercase ASCII letters, digits, underscore, colon, tilde,
		// slash and hyphen. The g flag makes map visit every other character.
		haxe.root.EReg illegalCharsRegex = new haxe.root.EReg(haxe.lang.Runtime.toString("[^a-z0-9_:~\\/-]"), haxe.lang.Runtime.toString("g"));
		java.lang.String __temp_r_10 = illegalCharsRegex.map(__temp_s_9, new xplayer.util.XitiReplaceFun(separatorContainer));
		return __temp_r_10;
	}
	
	
	public static java.lang.String cp437(java.lang.String s)
	{
		return s;
	}
	
	
	// Takes i modulo the alphabet length as the next digit, then divides i by that length, so
	// digits are collected least significant first and reversed at the end. Example with "01" and
	// 10: the digits 0, 1, 0, 1 are collected and reversed to "1010". The do-while makes 0 encode
	// as the alphabet's first character rather than as an empty string.
	public static java.lang.String encode(int i, java.lang.String base_chars)
	{
		java.lang.String r = "";
		do 
		{
			java.lang.String s = r;
			int index = ( i % base_chars.length() );
			java.lang.String __temp_thisString_2 = base_chars;
			java.lang.String substr = haxe.lang.StringExt.charAt(__temp_thisString_2, index);
			r = ( s + substr );
			double __temp___real_i_3 = ( ( ( (double) (i) ) / base_chars.length() ) );
			double i1 = java.lang.Math.floor(__temp___real_i_3);
			i = ((int) (i1) );
		}
		while (( i != 0 ));
		return xplayer.util.StringTools.reverse(r);
	}
	
	
	// Splits into single characters, reverses that array in place and joins it back together.
	public static java.lang.String reverse(java.lang.String s)
	{
		java.lang.String __str_1 = s;
		java.lang.String __del_2 = "";
		haxe.root.Array<java.lang.String> s1 = haxe.lang.StringExt.split(__str_1, __del_2);
		s1.reverse();
		java.lang.String __temp_delimiter_4 = "";
		java.lang.String __temp_thisString_5 = s1.join(__temp_delimiter_4);
		return __temp_thisString_5;
	}
	
	
	// Reads s from its last character, weighting each character's alphabet index by the alphabet
	// length raised to its position from the right. Example with "01" and "1010": 0·1 + 1·2 + 0·4
	// + 1·8 = 10. A character missing from the alphabet throws, a repeated alphabet character
	// counts at its first index, and an empty s gives 0.
	public static int decode(java.lang.String s, java.lang.String base_chars)
	{
		int r = 0;
		int i = 0;
		{
			int _g = ( s.length() - 1 );
			while (( _g >= 0 ))
			{
				int _g_1 = _g--;
				java.lang.String __temp_thisString_9 = s;
				java.lang.String c = haxe.lang.StringExt.charAt(__temp_thisString_9, _g_1);
				int i1 = haxe.lang.StringExt.indexOf(base_chars, c, null);
				if (( i1 == -1 ))
				{
					throw haxe.lang.HaxeException.wrap((("ERROR invalid input char for given base: " + c)));
				}
				
				int value = i1;
				int factor = i;
				i++;
				int factor1 = ((int) (java.lang.Math.floor((( ((double) ((value * java.lang.Math.pow(base_chars.length(), factor)))) )))) );
				r = ( r + factor1 );
			}
			
		}
		
		return r;
	}
	
	
	// Pads the decimal form of the first argument with zeros up to len characters and leaves
	// longer strings untouched. Example: (5, 2) gives "05" and (123, 2) gives "123".
	public static java.lang.String leadingZero(int zeroes, int len)
	{
		java.lang.String ret = haxe.root.Std.string(zeroes);
		{
			int _g = ( len - ret.length() );
			while (( _g > 0 ))
			{
				int i = _g--;
				java.lang.String s = "0";
				java.lang.String s1 = ret;
				ret = ( s + s1 );
			}
			
		}
		
		return ret;
	}
	
	
	// Keeps only the text after the first '>' in each chunk that follows a '<', so "a<b>c</b>d"
	// becomes "acd". A string with no '<' is returned as is.
	public static java.lang.String stripHtml(java.lang.String str)
	{
		java.lang.String __str_1 = str;
		java.lang.String __del_2 = "<";
		haxe.root.Array<java.lang.String> s = haxe.lang.StringExt.split(__str_1, __del_2);
		if (( s.length != 1 ))
		{
			haxe.root.Array<java.lang.String> s2 = new haxe.root.Array<java.lang.String>();
			{
				int _g = 0;
				while (( _g < s.length ))
				{
					java.lang.String s1 = s.__get(_g);
					++ _g;
					java.lang.String __str_4 = s1;
					java.lang.String __del_5 = ">";
					haxe.root.Array<java.lang.String> __temp_tmp_7 = haxe.lang.StringExt.split(__str_4, __del_5);
					// A chunk without a closing bracket (such as the text before the first tag) is kept whole
					java.lang.String tmp_8 = ( (__temp_tmp_7.length > 1) ? __temp_tmp_7.__get(1) : s1 );
					haxe.root.Array<java.lang.String> s3 = s2;
					s3.push(tmp_8);
				}
				
			}
			
			java.lang.String __temp_delimiter_11 = "";
			java.lang.String __temp_thisString_12 = s2.join(__temp_delimiter_11);
			str = __temp_thisString_12;
		}
		
		return str;
	}
	
	
	public static java.lang.Object __hx_createEmpty()
	{
		return new xplayer.util.StringTools(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	// The argument array is ignored.
	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.util.StringTools();
	}
	
	
	
	static
	{
		xplayer.util.StringTools.ACCENTUATED_CHARACTERS = new haxe.root.Array<java.lang.String>(new java.lang.String[]{"à", "â", "ä", "á", "ã", "å", "æ", "î", "ï", "ì", "í", "ô", "ö", "ò", "ó", "õ", "ø", "œ", "ù", "û", "ü", "ú", "é", "è", "ê", "ë", "ç", "ÿ", "ñ", "ý", "À", "Â", "Ä", "Á", "Ã", "Å", "Æ", "Î", "Ï", "Ì", "Í", "Ô", "Ö", "Ò", "Ó", "Õ", "Ø", "Œ", "Ù", "Û", "Ü", "Ú", "É", "È", "Ê", "Ë", "Ç", "Ý", "Ÿ", "Ñ", "Ð", "ð", "Þ", "þ", "ß", "Š", "š"});
		xplayer.util.StringTools.NOT_ACCENTUATED_CHARACTERS = new haxe.root.Array<java.lang.String>(new java.lang.String[]{"a", "a", "a", "a", "a", "a", "ae", "i", "i", "i", "i", "o", "o", "o", "o", "o", "o", "oe", "u", "u", "u", "u", "e", "e", "e", "e", "c", "y", "n", "y", "A", "A", "A", "A", "A", "A", "AE", "I", "I", "I", "I", "O", "O", "O", "O", "O", "O", "OE", "U", "U", "U", "U", "E", "E", "E", "E", "C", "Y", "Y", "N", "DH", "dh", "TH", "th", "ss", "S", "s"});
	}
}
