package fr.tf1.core.lib.utils;

/**
 * Url text formatter
 */
public class DecoderUrl { 
	/**
	 * convert passed text into a lowercase url part without spaces, quotes and accents
	 * @param URL string to convert
	 * @return String the encoded url
	 * */
	public static String encode(String URL) {
		if (URL == null)
			return "";

		// Dashes are collapsed in one pass after spaces and quotes, so "L'été " gives "l-ete-" and
		// "a - b" gives "a--b".
		return URL.toLowerCase().replaceAll(" ", "-").replaceAll("'", "-")
				.replaceAll("\"", "-").replaceAll("--", "-").replaceAll("é", "e")
				.replaceAll("è", "e").replaceAll("ê", "e")
				.replaceAll("à", "a").replaceAll("ô", "o")
				.replaceAll("â", "a").replaceAll("ç", "c")
				.replaceAll("ù", "u").replaceAll("û", "u").toLowerCase();
	}
}
