package tv.wat.playersdk.constants;

/**
 * ISO 639-2 codes (upper case, as given by Locale.getISO3Language()) of the languages the SDK
 * knows.
 */
public interface LanguageConstants
{
	/**
	 * Both French codes are recognised; the second one is checked separately in Language.fromIso.
	 */
	String ISO_FRENCH  = "FRA";
	String ISO_FRENCH_B = "FRE";
	String ISO_ENGLISH = "ENG";
}
